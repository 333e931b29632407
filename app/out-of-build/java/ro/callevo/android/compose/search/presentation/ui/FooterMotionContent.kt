/*
 * Draws the footer's listen, favorite, copy and share controls inside a MotionLayout scope,
 * tagging each with a layout id that the constraint sets use to place it. Before drawing, it
 * writes the caller's tracker state and may mark the composition source as content. Copy and share
 * both take the definition's text.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ExperimentalMotionApi
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import ro.callevo.android.compose.core.presentation.components.Copy
import ro.callevo.android.compose.core.presentation.components.Favorite
import ro.callevo.android.compose.core.presentation.components.Listen
import ro.callevo.android.compose.core.presentation.components.Share
import ro.callevo.android.compose.search.presentation.model.DefinitionUi

@OptIn(ExperimentalMotionApi::class)
@Composable
internal fun FooterMotionContent(
    scope: MotionLayoutScope,
    contentTracker: MutableState<Unit>,
    invalidationStrategy: InvalidationStrategy,
    compositionSource: Ref<CompositionSource>,
    definitionUi: DefinitionUi,
    onFavoriteClick: (() -> Unit)?,
) = with(scope) {
    contentTracker.value = Unit
    // Sets the source to Content only when the strategy has no observed-state callback and the
    // source is still Unknown, so a source set elsewhere is kept.
    if (invalidationStrategy.onObservedStateChange == null && compositionSource.value == CompositionSource.Unknown) {
        compositionSource.value = CompositionSource.Content
    }

    Listen(
        isListening = definitionUi.listen,
        modifier = Modifier.layoutId("listen"),
    )

    Favorite(
        isFavorite = definitionUi.isFavorite,
        modifier = Modifier.layoutId("favorite"),
        onClick = remember(onFavoriteClick) { FooterFavoriteClick(onFavoriteClick) },
    )

    Copy(
        text = definitionUi.text,
        modifier = Modifier.layoutId("copy"),
    )

    Share(
        text = definitionUi.text,
        modifier = Modifier.layoutId("share"),
    )
}
