/*
 * Drives word searches and the word of the day, extending the shared library's WordManager. A
 * search is passed to the history manager, rejected if empty, then answered online through the
 * library when any network is up, or else from the local SQLite file through DBDefinitionManager.
 * Each outcome is reported as a broadcast intent: search success carries the Word, and failures
 * carry an ErrorManager code under EM_ERROR_EXTRA. The word-of-the-day request runs on a
 * background thread and is skipped when the last saved entry is dated today.
 */
package com.synerex.mobiledex.v1.business;

import android.content.Intent;
import android.text.TextUtils;

import com.synerex.dex.access.common.OnRequestCompleted;
import com.synerex.dex.data.Definition;
import com.synerex.dex.data.Word;
import com.synerex.dex.data.WordOfTheDay;
import com.synerex.mobiledex.v1.access.persistance.memory.DBWordOfTheDayManager;
import com.synerex.mobiledex.v1.access.persistance.memory.DBWordsHistoryManager;
import com.synerex.mobiledex.v1.access.persistance.storage.DBDefinitionManager;
import com.synerex.mobiledex.v1.application.DexMobileApplication;
import com.synerex.mobiledex.v1.business.error.ErrorManager;
import com.synerex.mobiledex.v1.business.offline.DownloadDbManager;

import java.util.Calendar;
import java.util.List;

import org.apache.http.client.methods.HttpRequestBase;

public class WordManager extends com.synerex.dex.business.WordManager {

    public static final String WM_SEARCH_SUCCEED_WORD_EXTRA = "wm.search.succeed.word.extra";

    public static final String WM_SEARCH_SUCCEED_INTENT = "wm.search.succeed.intent";
    public static final String WM_SEARCH_FAIL_INTENT = "wm.search.fail.intent";
    public static final String WM_GET_WORD_OF_THE_DAY_SUCCEED_INTENT = "wm.get.worOfTheDay.succeed.intent";
    public static final String WM_GET_WORD_OF_THE_DAY_FAIL_INTENT = "wm.get.worOfTheDay.fail.intent";

    private static WordManager mInstance;

    /**
     * Lazily created under the class lock, so concurrent first calls share one instance.
     */
    public static synchronized WordManager instance() {
        if (mInstance == null) {
            mInstance = new WordManager();
        }
        return mInstance;
    }

    private WordManager() {
    }

    public void search(String wordName) {
        // Called with the name before the empty check, so empty or null names are passed to the
        // history manager too.
        DBWordsHistoryManager.instance().updateWordsHistory(wordName);
        if(TextUtils.isEmpty(wordName)) {
            // Only the error code reaches listeners; DefinitionsReceived.onFailure ignores the
            // request and text arguments.
            new DefinitionsReceived().onFailure(null, null, ErrorManager.EMPTY_WORD);
        }
        else {
            Word word = new Word();
            word.setWord(wordName);
            // Any connection, Wi-Fi or mobile, sends the lookup online; the offline database is
            // used only when NetworkManager reports NONE.
            if (NetworkManager.instance().getNetworkType() != NetworkManager.NetworkType.NONE) {
                searchOnline(word);
            }
            else {
                searchOffline(word);
            }            
        }
    }

    private void searchOnline(Word word) {
        com.synerex.dex.business.WordManager.instance().requestWordDefinitions(word.getWord(), new DefinitionsReceived());
    }


    /**
     * Runs synchronously on the caller's thread, so the result broadcast is sent before search
     * returns.
     */
    private void searchOffline(Word word) {
        boolean thereIsOfflineDatabase = DownloadDbManager.getInstance().validateOfflineDatabaseFile();

        if (thereIsOfflineDatabase) {
            List<Definition> definitions = DBDefinitionManager.instance().getDefinitionsForWord(word);
            word.setDefinitions(definitions);
            // A word with no matching lexem still succeeds, with an empty definitions list.
            new DefinitionsReceived().onSuccess(word);
        }
        else {
            new DefinitionsReceived().onFailure(null, null, ErrorManager.NO_OFFLINE_DATABASE);
        }
    }

    public void getWordOfTheDay() {
        // A plain thread keeps the database read and the request off the caller's thread; it is
        // not tied to any lifecycle.
        new Thread() {

            @Override
            public void run() {
                WordOfTheDay wordOfTheDay = DBWordOfTheDayManager.instance().getLastWordOfTheDay();

                // Skip the request if the last saved word of the day is from today
                if (wordOfTheDay != null) {
                    Calendar currentDate = Calendar.getInstance();
                    Calendar previousWodDate = Calendar.getInstance();
                    previousWodDate.setTimeInMillis(wordOfTheDay.getDate());

                    // Same day means the same YEAR and DAY_OF_YEAR in the default time zone; for
                    // example, saved at 23:50 on day 120 and now 00:10 on day 121 differ, so a new
                    // request is made.
                    boolean currentDateEqualsToPreviousWodDate =
                            (currentDate.get(Calendar.YEAR) == previousWodDate.get(Calendar.YEAR) && currentDate
                                    .get(Calendar.DAY_OF_YEAR) == previousWodDate.get(Calendar.DAY_OF_YEAR));

                    if (currentDateEqualsToPreviousWodDate) {
                        return;
                    }
                }

                com.synerex.dex.business.WordManager.instance().requestWordOfTheDay(new WordOfTheDayReceived());
            };

        }.start();

    }

    /**
     * Turns results from both the library and the offline path into broadcasts sent through the
     * application context.
     */
    private class DefinitionsReceived implements OnRequestCompleted {

        @Override
        public void onSuccess(Object object) {
            Word word = (Word) object;

            Intent intent = new Intent(WM_SEARCH_SUCCEED_INTENT);
            intent.putExtra(WM_SEARCH_SUCCEED_WORD_EXTRA, word);
            DexMobileApplication.getContext().sendBroadcast(intent);
        }

        @Override
        public void onFailure(HttpRequestBase httpRequest, String errorText, int errorCode) {
            Intent intent = new Intent(WM_SEARCH_FAIL_INTENT);
            intent.putExtra(ErrorManager.EM_ERROR_EXTRA, errorCode);
            DexMobileApplication.getContext().sendBroadcast(intent);
        }
    }

    private class WordOfTheDayReceived implements OnRequestCompleted {

        @Override
        public void onSuccess(Object object) {
            // The success broadcast carries no payload; the received WordOfTheDay object is not
            // passed on.
            Intent intent = new Intent(WM_GET_WORD_OF_THE_DAY_SUCCEED_INTENT);
            DexMobileApplication.getContext().sendBroadcast(intent);
        }

        @Override
        public void onFailure(HttpRequestBase httpRequest, String errorText, int errorCode) {
            Intent intent = new Intent(WM_GET_WORD_OF_THE_DAY_FAIL_INTENT);
            intent.putExtra(ErrorManager.EM_ERROR_EXTRA, errorCode);
            DexMobileApplication.getContext().sendBroadcast(intent);
        }
    }
}
