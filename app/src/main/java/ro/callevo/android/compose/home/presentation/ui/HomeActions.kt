/*
 * Draws the home screen's action buttons: a left-aligned row of primary navigation icons and a
 * full-width strip of two secondary icons held at its right edge. Navigation goes out through the
 * caller's onNavigate callback, except the theme button, which only flips local state to show a
 * dialog. The secondary strip matches children to constraints by the layout ids "database" and
 * "theme", so these strings must match in ActionsSecondary and actionSecondaryConstraintSet.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintSet
import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.components.NavDestination
import ro.callevo.android.compose.core.presentation.components.icon
import ro.callevo.android.compose.core.presentation.resources.dimenXLargeSize

@Composable
fun ActionsPrimary(
    modifier: Modifier = Modifier,
    onNavigate: (NavDestination) -> Unit,
) {
    // Array order sets the left-to-right order of the buttons; Search is sent with an empty string
    // argument.
    val navDestinations =
        arrayOf(NavDestination.DayWord, NavDestination.Favorites, NavDestination.Search(""))
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        for (navDestination in navDestinations) {
            // Each button gets the uniform medium container size and small square shape, and its
            // icon is tinted with onPrimary, unlike the secondary icons, which use primary.
            IconButton(
                onClick = {
                    onNavigate(navDestination)
                },
                modifier = Modifier.size(
                    IconButtonDefaults.mediumContainerSize(
                        IconButtonDefaults.IconButtonWidthOption.Uniform
                    )
                ),
                shape = IconButtonDefaults.smallSquareShape
            ) {
                Image(
                    painter = painterResource(navDestination.icon),
                    contentDescription = "",
                    modifier = Modifier.size(dimenXLargeSize),
                    colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onPrimary)
                )
            }
        }
    }
}

@Composable
fun ActionsSecondary(
    modifier: Modifier = Modifier,
    onNavigate: (NavDestination) -> Unit,
) {
    // Whether the theme dialog is open; dismissing it closes it.
    var isThemeDialogOpen by remember { mutableStateOf(false) }
    // fillMaxWidth makes parent.end the strip's right edge, so both icons end up on the right
    // instead of at the start.
    ConstraintLayout(
        modifier = modifier.fillMaxWidth(),
        constraintSet = actionSecondaryConstraintSet()
    ) {
        ActionSecondary(NavDestination.Database.icon, Modifier.layoutId("database")) {
            onNavigate(NavDestination.Database)
        }
        ActionSecondary(R.drawable.ic_theme, Modifier.layoutId("theme")) {
            isThemeDialogOpen = true
        }
    }
    // The dialog sits outside the ConstraintLayout; it opens as its own window, so its place in
    // this tree does not affect the strip's layout.
    if (isThemeDialogOpen) {
        Dialog(onDismissRequest = { isThemeDialogOpen = false }) {
            ThemeDialog()
        }
    }
}

@Composable
private fun ActionSecondary(@DrawableRes icon: Int, modifier: Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier) {
        Image(
            painter = painterResource(icon),
            contentDescription = "",
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
        )
    }
}

/**
 * Theme is pinned to the parent's end and database's end is linked to theme's start, so database
 * sits just left of theme; with no vertical links, both stay at the top.
 */
private fun actionSecondaryConstraintSet(): ConstraintSet = ConstraintSet {
    val actionDatabase = createRefFor("database")
    val actionTheme = createRefFor("theme")

    constrain(actionTheme) {
        end.linkTo(parent.end)
    }
    constrain(actionDatabase) {
        end.linkTo(actionTheme.start)
    }
}
