/*
 * Draws a screen header with a bold, centered title read from a string resource and a back arrow
 * that calls onBack, optionally followed by a faint divider. The app bar is given zero window
 * insets, so it adds no status-bar padding of its own. The default onBack does nothing, so the
 * arrow still shows but has no effect unless the caller passes a handler.
 */
package ro.callevo.android.compose.core.presentation.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.resources.dimenMediumSize
import ro.callevo.android.compose.core.presentation.resources.dimenZeroSize

/**
 * Opacity applied to the primary color for the divider, so the line stays faint over any theme's
 * primary.
 */
private const val DividerAlpha = 0.12f


/**
 * The divider is emitted after the app bar as a sibling rather than inside it, so it only sits
 * underneath when the caller places TopBar in a vertical layout such as a Column.
 */
@Composable
fun TopBar(
    @StringRes title: Int,
    showBottomBorder: Boolean = true,
    onBack: () -> Unit = {},
) {
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = stringResource(title),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall,
            )
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                // The localized content description lets screen readers announce the arrow.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = stringResource(R.string.common_back)
                )
            }
        },
        windowInsets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp),
    )

    // The padding is 10dp on the left and right and zero on the top and bottom, so the divider
    // stops short of both screen edges.
    if (showBottomBorder)
        HorizontalDivider(
            modifier = Modifier.padding(dimenMediumSize, dimenZeroSize, dimenMediumSize, dimenZeroSize),
            color = MaterialTheme.colorScheme.primary.copy(
                alpha = DividerAlpha
            )
        )
}
