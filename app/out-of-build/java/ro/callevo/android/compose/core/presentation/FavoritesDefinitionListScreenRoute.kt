/*
 * Renders the favorites definition list screen when its navigation destination is shown, passing
 * along the controller.
 */
package ro.callevo.android.compose.core.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ro.callevo.android.compose.favorite.presentation.ui.FavoritesDefinitionListScreen

internal class FavoritesDefinitionListScreenRoute(private val navController: NavHostController) {
  /**
   * The operator lets an instance be called like a composable function.
   */
  @Composable
  operator fun invoke(it: NavBackStackEntry) {
    FavoritesDefinitionListScreen(navController)
  }
}
