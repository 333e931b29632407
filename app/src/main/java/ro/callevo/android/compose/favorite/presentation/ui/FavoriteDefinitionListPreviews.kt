/*
 * Two IDE previews of the favorites list, light and dark, built from the same two-item sample. The
 * window size class is computed from the preview's own constraints, so changing the preview's size
 * in the IDE passes the list a different class.
 */
package ro.callevo.android.compose.favorite.presentation.ui

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.DpSize
import ro.callevo.android.compose.core.presentation.resources.PreviewDarkAppTheme
import ro.callevo.android.compose.core.presentation.resources.PreviewLightAppTheme
import ro.callevo.dex.core.extensions.immutableListOf

// The window size class is derived from the preview's available space
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Preview
@Composable
private fun FavoriteDefinitionListLightPreview() {
    // BoxWithConstraints supplies maxWidth and maxHeight; without it there is no size to build the
    // class from.
    BoxWithConstraints {
        PreviewLightAppTheme {
            // The item is listed twice, the second under another id since rows are keyed by id, so
            // the preview shows more than one entry.
            FavoriteDefinitionList(
                immutableListOf(previewFavoriteDefinitionUi, previewFavoriteDefinitionUi.copy(id = "2")),
                WindowSizeClass.calculateFromSize(DpSize(maxWidth, maxHeight)),
            )
        }
    }
}

/**
 * Same content as the light preview; only the theme differs, so keep both in step.
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Preview
@Composable
private fun FavoriteDefinitionListDarkPreview() {
    BoxWithConstraints {
        // The theme wraps only the list, so the size class still comes from the outer box's
        // constraints, as in the light preview.
        PreviewDarkAppTheme {
            FavoriteDefinitionList(
                immutableListOf(previewFavoriteDefinitionUi, previewFavoriteDefinitionUi.copy(id = "2")),
                WindowSizeClass.calculateFromSize(DpSize(maxWidth, maxHeight)),
            )
        }
    }
}
