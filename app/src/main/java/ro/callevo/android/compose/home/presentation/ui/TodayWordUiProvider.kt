/*
 * Supplies Compose preview parameters for TodayWordUi, so a preview annotated with this provider
 * renders once per listed value.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import ro.callevo.android.compose.day.presentation.model.TodayWordUi

/**
 * All three entries are the same sample object, so the three rendered previews show identical
 * content.
 */
class TodayWordUiProvider : CollectionPreviewParameterProvider<TodayWordUi>(
    listOf(previewTodayWordUi, previewTodayWordUi, previewTodayWordUi)
)
