/*
 * Maps the numeric error codes carried in failure broadcasts to localized messages from the app's
 * string resources.
 */
package com.synerex.mobiledex.v1.business.error;

import com.synerex.mobiledex.v1.R;
import com.synerex.mobiledex.v1.application.DexMobileApplication;

public class ErrorManager {
    public static final String EM_ERROR_EXTRA = "em.error.extra";

    public static final int DEFAULT_ERROR = 1001;

    public static final int NO_OFFLINE_DATABASE = 1001;
    public static final int EMPTY_WORD = 1002;
    public static final int WORD_WITHOUT_DEFINITION = 1003;
    public static final int DEFINITIONS_PARSING_ERROR = 1004;
    public static final int RSS_PARSING_ERROR = 1005;

    private static ErrorManager mInstance = new ErrorManager();

    public static ErrorManager instance() {
        return mInstance;
    }

    private ErrorManager() {
    }

    /**
     * Only NO_OFFLINE_DATABASE, EMPTY_WORD and WORD_WITHOUT_DEFINITION get their own message; any
     * other code, including the two parsing errors, gets the generic error_occurred text.
     */
    public String handleError(int code) {
        int resourceID;
        switch (code) {
        case NO_OFFLINE_DATABASE:
            resourceID = R.string.no_offline_database;
            break;
        case EMPTY_WORD:
            resourceID = R.string.nothink_to_search;
            break;
        case WORD_WITHOUT_DEFINITION:
            resourceID = R.string.no_definitions;
            break;
        default:
            resourceID = R.string.error_occurred;
            break;
        }

        // Needs the application context that DexMobileApplication sets in onCreate.
        return DexMobileApplication.getContext().getString(resourceID);
    }
}
