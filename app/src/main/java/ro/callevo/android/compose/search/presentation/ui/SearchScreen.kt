package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import org.koin.compose.viewmodel.koinViewModel
import ro.callevo.android.compose.core.presentation.components.LoadingScreen
import ro.callevo.android.compose.core.presentation.components.TopBar
import ro.callevo.android.compose.core.presentation.ui.AppState
import ro.callevo.android.compose.core.presentation.ui.goBack
import ro.callevo.android.compose.core.presentation.ui.showSnackbar
import ro.callevo.android.compose.search.presentation.SearchViewModel
import ro.callevo.android.compose.search.presentation.WordSuggestionsViewModel
import ro.callevo.android.compose.R
import ro.callevo.dex.core.extensions.emptyImmutableList

@Composable
internal fun SearchScreen(appState: AppState, word: String = "") {
    val searchViewModel = koinViewModel<SearchViewModel>()
    val wordSuggestionsViewModel = koinViewModel<WordSuggestionsViewModel>()

    // Stays an empty list until the suggestions flow emits.
    val words by wordSuggestionsViewModel.data.collectAsState(emptyImmutableList())

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TopBar(title = R.string.title_search) {
            appState.goBack()
        }

        // Starts with the destination's word and is saved across recreation. The restored text
        // re-keys the effect below, so the search runs again.
        var text by rememberSaveable { mutableStateOf(word) }

        // Re-run the search whenever the query text changes
        LaunchedEffect(text) {
            // Keyed on text, so a new value cancels the previous run. It also runs once with the
            // starting word on first composition.
            searchViewModel.searchDefinitions(text)
        }

        SearchTextField(default = text, onValueChange = { text = it })

        val isLoading by searchViewModel.isLoading.collectAsState(false)
        // Starting at true shows the suggestions before the first emission, instead of an empty
        // definition list.
        val isEmpty by searchViewModel.isEmpty.collectAsState(true)
        // Each error is shown once, as it comes; a later search still shows its results.
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            searchViewModel.error.collect { appState.showSnackbar(context.getString(it)) }
        }

        // Branch order matters. Loading hides the suggestions, so only one state shows at a time.
        when {
            isLoading -> LoadingScreen()
            // Picking a suggestion changes text, which starts its search through the effect above.
            isEmpty -> WordSuggestionsContent(words) { text = it }

            else -> DefinitionListContent(windowSizeClass = appState.windowSizeClass)
        }
    }
}
