/*
 * Supplies Compose previews with sample definition data.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.ui.tooling.preview.datasource.CollectionPreviewParameterProvider
import ro.callevo.android.compose.search.presentation.model.DefinitionUi

/**
 * Each of the three list entries, all previewDefinitionUi, is handed to a preview as its own
 * parameter value.
 */
internal class DefinitionUiProvider : CollectionPreviewParameterProvider<DefinitionUi>(
    listOf(previewDefinitionUi, previewDefinitionUi, previewDefinitionUi)
)
