/*
 * Renders the home screen for its navigation destination and hands it the held controller.
 */
package ro.callevo.android.compose.core.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ro.callevo.android.compose.home.presentation.ui.HomeScreen

internal class HomeScreenRoute(private val navController: NavHostController) {
  @Composable
  operator fun invoke(it: NavBackStackEntry) {
    // This is the controller given at construction.
    HomeScreen(navController)
  }
}
