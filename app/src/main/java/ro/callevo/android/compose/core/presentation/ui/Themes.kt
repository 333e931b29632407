/*
 * Builds a Material color set from a Theme and wraps content in MaterialTheme, together with the
 * typography and the shapes. darkTheme follows the system setting unless it is passed in, and
 * theme defaults to Theme.Default. The preview wrappers force light or dark mode.
 */
package ro.callevo.android.compose.core.presentation.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable

@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme(), theme: Theme = Theme.Default, content: @Composable () -> Unit) {
    // Dark mode overrides only primary, secondary and error, so background and the other slots
    // keep the darkColors defaults.
    val colors = if (darkTheme) {
        darkColors(
            primary = theme.primaryDarkColor,
            secondary = theme.secondaryDarkColor,
            error = Red200
        )
    } else {
        // Light mode also sets the background to Gray200 and uses the darker Red800 for errors.
        lightColors(
            primary = theme.primaryLightColor,
            secondary = theme.secondaryLightColor,
            background = Gray200,
            error = Red800
        )
    }

    MaterialTheme(colors = colors, typography = themeTypography, shapes = shapes, content = content)
}

/**
 * Both preview wrappers keep Theme.Default, so previews show only its brown and gray palette.
 */
@Composable
fun PreviewLightAppTheme(content: @Composable () -> Unit) {
    AppTheme(darkTheme = false) {
        content()
    }
}

@Composable
fun PreviewDarkAppTheme(content: @Composable () -> Unit) {
    AppTheme(darkTheme = true) {
        content()
    }
}
