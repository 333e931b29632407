/*
 * Maps each navigation destination to a drawable resource id for its icon.
 */
package ro.callevo.android.compose.core.presentation.components

import ro.callevo.android.compose.R

/**
 * Exhaustive over the sealed interface, so a new destination without an icon fails to compile.
 */
val NavDestination.icon: Int
  get() =
    when (this) {
      is NavDestination.Home -> R.drawable.ic_launcher
      is NavDestination.Search -> R.drawable.ic_search
      is NavDestination.DayWord -> R.drawable.ic_hastag
      is NavDestination.Favorites -> R.drawable.ic_heart_fill
      is NavDestination.Database -> R.drawable.ic_database
    }
