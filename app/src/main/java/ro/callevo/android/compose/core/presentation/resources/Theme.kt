/*
 * Lists the selectable color themes, each pairing an id string and a display-name string resource
 * with colors from Color.kt. Primary colors come as separate light and dark values. Every entry
 * sets both secondary colors to Gray500, and gives surfaceVariantColor and
 * surfaceVariantLightColor the same value.
 */
package ro.callevo.android.compose.core.presentation.resources

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.Color

import ro.callevo.android.compose.R

/**
 * The id values are distinct lowercase strings, so each one picks out exactly one entry; theme
 * holds a string resource id, not the text itself.
 */
enum class Theme(
    val id: String,
    @StringRes val theme: Int,
    val primaryLightColor: Color,
    val primaryDarkColor: Color,
    val surfaceVariantColor: Color,
    val secondaryLightColor: Color,
    val secondaryDarkColor: Color,
    val surfaceVariantLightColor: Color,
) {
    /**
     * Default is the only entry whose light and dark primary colors are the same, Brown300.
     */
    Default(
        id = "default",
        theme = R.string.theme_dexonline,
        primaryLightColor = Brown300,
        primaryDarkColor = Brown300,
        surfaceVariantColor = Brown100,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500,
        surfaceVariantLightColor = Brown100,
    ),

    Christmas(
        id = "christmas",
        theme = R.string.theme_christmas,
        primaryLightColor = Red700,
        primaryDarkColor = Red300,
        surfaceVariantColor = Red100,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500,
        surfaceVariantLightColor = Red100,
    ),

    Spring(
        id = "spring",
        theme = R.string.theme_spring,
        primaryLightColor = Green700,
        primaryDarkColor = Green300,
        surfaceVariantColor = Green100,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500,
        surfaceVariantLightColor = Green100,
    ),

    Sky(
        id = "sky",
        theme = R.string.theme_sky,
        primaryLightColor = Blue700,
        primaryDarkColor = Blue300,
        surfaceVariantColor = Blue100,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500,
        surfaceVariantLightColor = Blue100,
    ),

    /**
     * MDC pairs yellow700 for light with yellow300 for dark, the same 700/300 split that
     * Christmas, Spring and Sky use.
     */
    MDC(
        id = "mdc",
        theme = R.string.theme_mdc,
        primaryLightColor = yellow700,
        primaryDarkColor = yellow300,
        surfaceVariantColor = yellow100,
        secondaryLightColor = Gray500,
        secondaryDarkColor = Gray500,
        surfaceVariantLightColor = yellow100,
    ),
}
