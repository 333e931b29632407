/*
 * Builds the app's Material 3 theme. DexTheme picks a color scheme, then wraps content in
 * text-to-speech composition locals and a MaterialTheme with expressive motion. The two preview
 * helpers call it with light or dark mode forced.
 */
package ro.callevo.android.compose.core.presentation.resources

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MotionScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ro.callevo.android.compose.core.presentation.components.ProvideTextToSpeechCompositionLocals

@Composable
fun DexTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    theme: Theme = Theme.Default,
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    val context = LocalContext.current
    // The first matching branch wins. On Android 12+ with dynamicColor true, the wallpaper-based
    // scheme is used and the Theme colors are ignored. For example, on SDK 30 with darkTheme true,
    // primaryDarkColor and secondaryDarkColor are used.
    val colorScheme: ColorScheme = when {
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }

        // Only the light branch sets surfaceVariant from the theme, so dark mode keeps the library
        // default for it.
        darkTheme -> darkColorScheme(
            primary = theme.primaryDarkColor,
            secondary = theme.secondaryDarkColor,
        )

        else -> lightColorScheme(
            primary = theme.primaryLightColor,
            secondary = theme.secondaryLightColor,
            surfaceVariant = theme.surfaceVariantLightColor,
        )
    }

    // MaterialTheme sits inside the text-to-speech provider, so content can read both sets of
    // locals.
    ProvideTextToSpeechCompositionLocals {
        MaterialTheme(
            colorScheme = colorScheme,
            motionScheme = MotionScheme.expressive(),
            content = content,
        )
    }
}

@Composable
fun PreviewLightAppTheme(content: @Composable () -> Unit) {
    DexTheme(darkTheme = false, content = content)
}

@Composable
fun PreviewDarkAppTheme(content: @Composable () -> Unit) {
    DexTheme(darkTheme = true, content = content)
}
