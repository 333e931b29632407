/*
 * Renders the day words screen as a navigation destination and hands it the held controller.
 */
package ro.callevo.android.compose.core.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ro.callevo.android.compose.day.presentation.ui.day.DayWordsScreen

internal class DayWordsScreenRoute(private val navController: NavHostController) {
  @Composable
  operator fun invoke(it: NavBackStackEntry) {
    // The screen navigates through this controller.
    DayWordsScreen(navController)
  }
}
