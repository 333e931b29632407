/*
 * Selectable color themes, each with a distinct lowercase id, a string resource for its display
 * name, and primary and secondary colors for light and dark mode. AppTheme reads one of the two
 * pairs, depending on whether dark mode is on.
 */
package ro.callevo.android.compose.core.presentation.ui

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color
import ro.callevo.android.compose.R

/**
 * Every entry sets both secondary colors to Gray500, so the themes differ only in their primary
 * colors.
 */
enum class Theme(
    val id: String,
    @StringRes val theme: Int,
    val primaryLightColor: Color,
    val primaryDarkColor: Color,
    val secondaryLightColor: Color,
    val secondaryDarkColor: Color,
) {
    /**
     * Default uses the same Brown300 primary in both modes. Each other entry uses a darker 700
     * shade for light mode and a lighter 300 shade for dark mode.
     */
    Default(
        id = "default",
        theme = R.string.theme_dexonline,
        primaryLightColor = Brown300,
        primaryDarkColor = Brown300,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500
    ),
    Christmas(
        id = "christmas",
        theme = R.string.theme_christmas,
        primaryLightColor = Red700,
        primaryDarkColor = Red300,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500
    ),
    Spring(
        id = "spring",
        theme = R.string.theme_spring,
        primaryLightColor = Green700,
        primaryDarkColor = Green300,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500
    ),
    Sky(
        id = "sky",
        theme = R.string.theme_sky,
        primaryLightColor = Blue700,
        primaryDarkColor = Blue300,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500
    ),
    MDC(
        id = "mdc",
        theme = R.string.theme_mdc,
        primaryLightColor = yellow700,
        primaryDarkColor = yellow300,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500
    ),
}
