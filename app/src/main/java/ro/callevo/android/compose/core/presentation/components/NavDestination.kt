/*
 * Defines the Navigation 3 keys as a sealed set of serializable destinations, most of them
 * singletons.
 */
package ro.callevo.android.compose.core.presentation.components

import androidx.navigation3.runtime.NavKey
import kotlinx.serialization.Serializable

sealed interface NavDestination : NavKey {
  @Serializable data object Home : NavDestination

  /**
   * The only destination carrying data, a word string, so each word is its own key.
   */
  @Serializable data class Search(val word: String) : NavDestination

  @Serializable data object DayWord : NavDestination

  @Serializable data object Favorites : NavDestination

  @Serializable data object Database : NavDestination
}
