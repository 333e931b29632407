/*
 * Turns word lookups into asynchronous GET requests on the dictionary service. Each method takes a
 * URL from Config, gets a handler bound to the caller's callback from the shared client, and
 * starts it. The call returns at once, and the callback fires later on a pool thread.
 */
package com.synerex.dex.access;

import com.synerex.dex.access.common.OnRequestCompleted;
import com.synerex.dex.access.common.WSDexAPIClient;
import com.synerex.dex.access.common.WSMethod;
import com.synerex.dex.access.common.WSRequestHandler;
import com.synerex.dex.application.Config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WSWordAPIManager {

	private static WSWordAPIManager sInstance;

	public static synchronized WSWordAPIManager instance() {
		if (sInstance == null) {
			sInstance = new WSWordAPIManager();
		}
		return sInstance;
	}

	public void getDefinitions(String word,
			OnRequestCompleted onRequestCompleted) {

		try {
			// Form encoding turns a space into "+" and other unsafe characters into
			// percent-escaped UTF-8 bytes before they fill %s.
			String encodedWord = URLEncoder.encode(word, "UTF-8");
			String url = String.format(Config.DEFINITIONS_URL, encodedWord);

			WSRequestHandler requestHandler = WSDexAPIClient.instance()
					.getRequestHandler(url, WSMethod.GET, onRequestCompleted);

			requestHandler.executeRequest();

		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public void getWordOfTheDay(OnRequestCompleted onRequestCompleted) {

		String url = Config.WORD_OF_THE_DAY_URL;

		WSRequestHandler requestHandler = WSDexAPIClient.instance()
				.getRequestHandler(url, WSMethod.GET, onRequestCompleted);

		requestHandler.executeRequest();
	}
}
