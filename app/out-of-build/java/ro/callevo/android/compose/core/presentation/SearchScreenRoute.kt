package ro.callevo.android.compose.core.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ro.callevo.android.compose.search.presentation.SearchViewModel
import ro.callevo.android.compose.search.presentation.ui.SearchScreen

internal class SearchScreenRoute(private val navController: NavHostController, private val searchViewModel: SearchViewModel) {
  @Composable
  operator fun invoke(it: NavBackStackEntry) {
    // Searches only when the back stack entry carries a "word" argument; with none, the screen
    // opens without starting a new search.
    it.arguments?.getString("word")?.let { word ->
      searchViewModel.searchDefinitions(word)
    }

    SearchScreen(navController)
  }
}
