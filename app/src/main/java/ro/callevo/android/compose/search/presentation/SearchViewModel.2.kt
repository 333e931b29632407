package ro.callevo.android.compose.search.presentation

/**
 * Changing this string changes the key itself, not just the constant's name.
 */
private const val LAST_SEARCH_WORD = "LAST_SEARCH_WORD"
