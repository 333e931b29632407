package ro.callevo.android.compose.core.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ro.callevo.android.compose.search.presentation.SearchViewModel
import ro.callevo.android.compose.search.presentation.ui.SearchScreen

internal class SearchScreenRoute(private val navController: NavHostController, private val searchViewModel: SearchViewModel) {
  @Composable
  operator fun invoke(it: NavBackStackEntry) {
    // Searches only when the back stack entry carries a "word" argument; with none, the screen
    // opens without starting a new search. The entry searches its word once, not on each
    // recomposition or return to it.
    it.arguments?.getString("word")?.let { word ->
      var searched by rememberSaveable { mutableStateOf(false) }
      LaunchedEffect(word) {
        if (!searched) {
          searched = true
          searchViewModel.searchDefinitions(word)
        }
      }
    }

    SearchScreen(navController)
  }
}
