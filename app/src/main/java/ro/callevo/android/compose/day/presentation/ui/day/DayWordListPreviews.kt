/*
 * Supplies two preview bodies for the words-of-the-day list: one in the ambient theme that
 * measures its own box, and one in the dark preview theme that relies on the caller's
 * BoxWithConstraints. Both show the same sample item twice and pass the list a WindowSizeClass
 * derived from the measured width and height, so the list uses the layout it would choose at that
 * size.
 */
package ro.callevo.android.compose.day.presentation.ui.day

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize

import ro.callevo.android.compose.core.presentation.resources.PreviewDarkAppTheme
import ro.callevo.dex.core.extensions.immutableListOf

/**
 * Held as object-level lambdas, so each preview body is created once and reused.
 */
internal object DayWordListPreviews {
    /**
     * Measures its own bounds, so it can be called without an enclosing BoxWithConstraints.
     */
    val wordListPreview: @Composable () -> Unit = {
        BoxWithConstraints {
            // get the usable space for the current screen
            val width = maxWidth
            // Both bounds feed calculateFromSize below, so resizing the preview changes the size
            // class the list receives.
            val height = maxHeight
            // A 400×800 dp box gives Compact width and Medium height.
            DayWordList(
                immutableListOf(previewDayWordUi, previewDayWordUi),
                WindowSizeClass.calculateFromSize(DpSize(width, height))
            )
        }
    }

    /**
     * Needs a BoxWithConstraints receiver from the caller, which supplies maxWidth and maxHeight.
     */
    val darkWordListPreview: @Composable BoxWithConstraintsScope.() -> Unit = {
        // get the usable space for the current screen
        val width = maxWidth
        val height = maxHeight
        PreviewDarkAppTheme {
            // Same two items as the light preview, so both themes show identical data.
            DayWordList(
                immutableListOf(
                    previewDayWordUi,
                    previewDayWordUi,
                ),
                WindowSizeClass.calculateFromSize(DpSize(width, height))
            )
        }
    }
}
