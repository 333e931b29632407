/*
 * Feeds three copies of the same previewDayWordUi sample to Compose previews as a parameter
 * collection.
 */
package ro.callevo.android.compose.day.presentation.ui.day

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider

import ro.callevo.android.compose.day.presentation.model.DayWordUi

class DayWordUiProvider : CollectionPreviewParameterProvider<DayWordUi>(
    listOf(previewDayWordUi, previewDayWordUi, previewDayWordUi),
)
