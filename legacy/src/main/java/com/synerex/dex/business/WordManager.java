/*
 * Wraps the raw word requests with parsing. Each request method passes an inner callback to
 * WSWordAPIManager; on success the callback parses the body and forwards the result, and on
 * failure it forwards the error unchanged. Definitions become a Word through XmlParser. The
 * word-of-the-day feed becomes a list through RSSParser and is stored before it is reported. All
 * of this runs on the request's pool thread.
 */
package com.synerex.dex.business;

import com.synerex.dex.access.WSWordAPIManager;
import com.synerex.dex.access.common.OnRequestCompleted;
import com.synerex.dex.data.Word;
import com.synerex.dex.data.WordOfTheDay;
import com.synerex.mobiledex.v1.access.persistance.memory.DBWordOfTheDayManager;
import com.synerex.mobiledex.v1.business.error.ErrorManager;

import java.util.List;

import org.apache.http.client.methods.HttpRequestBase;

public class WordManager {

	private static WordManager mInstance;

	public synchronized static WordManager instance() {
		if (mInstance == null) {
			mInstance = new WordManager();
		}
		return mInstance;
	}

	public void requestWordDefinitions(final String word,
			final OnRequestCompleted onRequestCompleted) {
		WSWordAPIManager.instance().getDefinitions(word,
				new OnRequestCompleted() {

					@Override
					public void onSuccess(Object object) {
						// The raw layer delivers the body as a String, or as null when the body
						// was empty.
						processDefinitionsResponse((String) object,
								onRequestCompleted);
					}

					@Override
					public void onFailure(HttpRequestBase request,
							String result, int requestErrorId) {
						onRequestCompleted.onFailure(request, result,
								requestErrorId);

					}
				});
	}

	private void processDefinitionsResponse(String object,
			OnRequestCompleted onRequestCompleted) {

		try {
			Word wordResponse = XmlParser.instance().getWord(object);
			// onSuccess sits inside the try, so an exception thrown by the caller's callback is
			// also reported through onFailure.
			onRequestCompleted.onSuccess(wordResponse);
		} catch (Exception e) {
			onRequestCompleted.onFailure(null, null, ErrorManager.DEFINITIONS_PARSING_ERROR);
		}

	}

	public void requestWordOfTheDay(final OnRequestCompleted onRequestCompleted) {

		WSWordAPIManager.instance().getWordOfTheDay(new OnRequestCompleted() {

			@Override
			public void onSuccess(Object object) {
				processWordOfTheDayResponse((String) object,
						onRequestCompleted);
			}

			@Override
			public void onFailure(HttpRequestBase request, String result,
					int requestErrorId) {
				onRequestCompleted.onFailure(request, result, requestErrorId);

			}
		});

	}

	private void processWordOfTheDayResponse(String object,
			OnRequestCompleted onRequestCompleted) {
		try {
			List<WordOfTheDay> wordOfTheDayList = RSSParser.instance()
					.getWordOfTheDay(object);
			// The list is saved before success is reported. If saving throws, the caller gets
			// RSS_PARSING_ERROR instead.
			DBWordOfTheDayManager.instance().updateWordOfTheDayList(
					wordOfTheDayList);
			onRequestCompleted.onSuccess(wordOfTheDayList);
		} catch (Exception e) {
			onRequestCompleted.onFailure(null, null, ErrorManager.RSS_PARSING_ERROR);
		}

	}

}
