/*
 * Builds the footer row of a word card inside a ConstraintLayout scope, with a listen control
 * pinned to the start and copy and share controls pinned to the end, copy sitting just before
 * share. After each composition, a side effect snapshots the scope's constraints as a
 * ConstraintSet. The first snapshot seeds both the start and end states, and later snapshots are
 * offered on the channel for an animation consumer.
 */
package ro.callevo.android.compose.day.presentation.ui.day

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel
import ro.callevo.android.compose.core.presentation.components.Copy
import ro.callevo.android.compose.core.presentation.components.Listen
import ro.callevo.android.compose.core.presentation.components.Share
import ro.callevo.android.compose.day.presentation.model.DayWordUi

class DayWordCardFooterContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<ConstraintSet>,
    private val start: MutableState<ConstraintSet?>,
    private val end: MutableState<ConstraintSet?>,
    private val dayWordUi: DayWordUi,
) {

    @Composable
    operator fun invoke() {
        @Suppress("NAME_SHADOWING") val scope = scope
        // Writes the shared tracker state on every run of this content.
        contentTracker.value = Unit
        // Only an Unknown source is switched to Content; a source already set is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs drops references and constraints from the previous run, so
        // each composition builds its constraints from scratch.
        scope.reset()
        val dayCard = scope.createRefs()
        // Destructuring takes the first three references in order: listen, copy, share.
        val (listen, copy, share) = dayCard
        Listen(
            handleListen = dayWordUi.listen,
            modifier = scope.constrainAs(
                Modifier, listen
            ) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start)
            }
        )

        Copy(
            modifier = scope.constrainAs(Modifier, copy) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // Copy is linked end-to-start to share rather than to the parent, so it stays
                // directly left of share wherever share ends up.
                end.linkTo(share.start)
            }, copyText = dayWordUi.text
        )

        Share(
            modifier = scope.constrainAs(Modifier, share) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
            },
            shareText = dayWordUi.text
        )

        // Initializes both constraint sets on first run, afterwards hands new sets to the animation
        val side: () -> Unit = remember(scope, channel) {
            {
                // The clone captures the constraints as they are in this composition, so a later
                // reset of the scope does not change a set that has already been handed out.
                val state = scope.containerObject.clone()
                val constraintSet: ConstraintSet = RawConstraintSet(state)
                // Both states are null until the first run seeds them. From then on, every
                // snapshot is offered on the channel instead of being written directly.
                if (start.value != null && end.value != null) {
                    channel.trySend(constraintSet)
                } else {
                    start.value = constraintSet
                    // End receives the same instance as start, so the layout starts from a resting
                    // state with nothing to interpolate.
                    end.value = start.value
                }
            }
        }
        // SideEffect runs after a successful composition, so the snapshot already includes all
        // three constrainAs calls above.
        SideEffect(side)
    }
}
