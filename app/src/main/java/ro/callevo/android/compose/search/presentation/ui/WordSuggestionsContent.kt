/*
 * Shows word suggestions as tappable chips under a centered title, and draws nothing when there
 * are no suggestions. WordSuggestionsContent checks for an empty list, then passes the list and
 * click callback to Content, which builds the column. Each chip reports its own text to the
 * caller. The two preview functions render Content in light and dark preview themes.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

import ro.callevo.android.compose.R
import ro.callevo.android.compose.core.presentation.components.Chip
import ro.callevo.android.compose.core.presentation.resources.dimenLargeSize
import ro.callevo.android.compose.core.presentation.resources.dimenSmallSize
import ro.callevo.android.compose.core.presentation.resources.dimenXLargeSize
import ro.callevo.android.compose.core.presentation.resources.PreviewDarkAppTheme
import ro.callevo.android.compose.core.presentation.resources.PreviewLightAppTheme

/**
 * Public entry point. An empty list emits no composables at all, so neither the title nor the
 * padded column takes up space.
 */
@Composable
fun WordSuggestionsContent(suggestions: ImmutableList<String>, onSuggestionClick: (String) -> Unit) {
    if (suggestions.isNotEmpty()) {
        Content(suggestions = suggestions, onClick = onSuggestionClick)
    }
}

/**
 * Only called with a non-empty list from the entry point, though the previews also call it
 * directly.
 */
@Composable
private fun Content(suggestions: ImmutableList<String>, onClick: (String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = dimenSmallSize, vertical = dimenXLargeSize),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title's padding adds to the column's own padding, so its sides are indented by
        // dimenSmallSize twice.
        Text(
            text = stringResource(id = R.string.title_word_suggestions),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimenSmallSize, vertical = dimenLargeSize),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )

        // FlowRow wraps chips onto new lines when the width runs out, and the Box keeps those rows
        // centered at the top.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopCenter) {
            FlowRow {
                // Each click lambda captures its own value, so tapping "Chip 3" calls
                // onClick("Chip 3"). Duplicate strings produce separate chips that report the same
                // text.
                suggestions.forEach { value ->
                    Chip(
                        text = value,
                        onClick = {
                            onClick(value)
                        }
                    )
                }
            }
        }

    }
}


/**
 * Calls Content directly, skipping the empty check, with eight sample chips and a no-op click
 * handler.
 */
@Composable
private fun PreviewContentLight() {
    PreviewLightAppTheme {
        Content(
            suggestions = persistentListOf(
                "Chip 1",
                "Chip 2",
                "Chip 3",
                "Chip 4",
                "Chip 5",
                "Chip 6",
                "Chip 7",
                "Chip 8"
            ),
            onClick = {}
        )
    }
}

/**
 * Same as the light preview but uses the dark theme and four chips.
 */
@Composable
private fun PreviewContentDark() {
    PreviewDarkAppTheme {
        Content(
            suggestions = persistentListOf("Chip 1", "Chip 2", "Chip 3", "Chip 4"),
            onClick = {}
        )
    }
}
