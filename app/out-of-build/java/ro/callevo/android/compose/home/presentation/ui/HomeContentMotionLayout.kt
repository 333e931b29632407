/*
 * Supplies the children of a motion layout, tagging each one with a layout id so that the parent's
 * constraint sets can find it: a header, a gradient band, secondary actions and a today's-word
 * area. It first writes the shared content tracker and may mark the composition source as content,
 * and only then emits the children. The today's-word slot shows a one-item lazy list when data
 * exists, or an empty-state screen when it does not.
 */
package ro.callevo.android.compose.home.presentation.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import ro.callevo.android.compose.core.presentation.components.EmptyScreen
import ro.callevo.android.compose.core.presentation.resources.dimenXLargeSize
import ro.callevo.android.compose.day.presentation.model.TodayWordUi
import ro.callevo.android.compose.R

/**
 * Home content used as the `content` slot of a [MotionLayout]: header,
 * middle gradient band, secondary actions and today's word.
 */
@SuppressLint("RestrictedApi")
@Composable
fun MotionLayoutScope.HomeContentMotionLayout(
    contentTracker: MutableState<Unit>,
    invalidationStrategy: InvalidationStrategy,
    compositionSource: Ref<CompositionSource>,
    onNavigate: (Any) -> Unit,
    todayWordUi: TodayWordUi?
) {
    // This runs on every composition of this content. The tracker belongs to the caller, which can
    // observe the write.
    contentTracker.value = Unit
    // The source is marked as Content only when it is still Unknown and the strategy has no
    // observed-state callback. Any other value already set is left unchanged.
    if (invalidationStrategy.onObservedStateChange == null &&
        compositionSource.value == CompositionSource.Unknown
    ) {
        // entering/running content block
        compositionSource.value = CompositionSource.Content
    }
    // Each layoutId string must match a reference in the parent's constraint sets, or that child
    // has no constraints.
    Header(
        modifier = Modifier.layoutId("header"),
        onNavigate = onNavigate
    )
    // The gradient offsets are in pixels from the box's top. The colour is solid primary above 20
    // and blends into the background colour up to 60.
    Box(
        modifier = Modifier
            .layoutId("middle")
            .fillMaxWidth()
            .height(
                dimenXLargeSize
            )
            .background(
                brush = Brush.verticalGradient(
                    colors = listOf(
                        MaterialTheme.colorScheme.primary,
                        MaterialTheme.colorScheme.background,
                    ),
                    startY = 20f,
                    endY = 60f,
                ),
            )
    )
    ActionsSecondary(
        modifier = Modifier.layoutId("actionsSecondary"),
        onNavigate = onNavigate
    )
    // Both branches share this modifier, so either one fills the "todayWord" slot.
    val modifier = Modifier.layoutId("todayWord")
    if (todayWordUi != null)
        // The content object is keyed on todayWordUi, so the same instance is reused until a
        // different value arrives.
        LazyColumn(
            modifier = modifier,
            content = remember(todayWordUi) { TodayWordItemsContent(todayWordUi = todayWordUi) }
        )
    else
        EmptyScreen(modifier = modifier, textResId = R.string.error_no_day_words)
}
