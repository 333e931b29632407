/*
 * Consumes constraint sets from the channel and animates between them, flipping direction after
 * each change. With direction 1, progress heads to 1 and the new set becomes the end target. With
 * direction 0, it becomes the start target, and the other side keeps the previous set.
 */
package ro.callevo.android.compose.day.presentation.ui.day

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

suspend fun dayWordCardHeaderAnimation(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraintDelegate: MutableState<ConstraintSet>,
    endConstraintDelegate: MutableState<ConstraintSet>,
) {
    // The loop suspends until an element arrives and exits only when the channel is closed, so
    // sets sent during animateTo wait here.
    for (constraintSet in channel) {
        // If three sets are queued, the second replaces the first below, and the third is handled
        // on the next pass.
        var newConstraintSet = constraintSet
        // conflate the channel sending events that happened during animation
        channel.tryReceive().getOrNull()?.let {
            newConstraintSet = it
        }
        val currentSet = if (direction.intValue == 1) {
            startConstraintDelegate.value
        } else {
            endConstraintDelegate.value
        }
        // A set equal to the current side has nothing to animate, so direction stays the same and
        // the listener is not called.
        if (newConstraintSet != currentSet) {
            if (direction.intValue == 1) {
                endConstraintDelegate.value = newConstraintSet
            } else {
                startConstraintDelegate.value = newConstraintSet
            }
            // The direction flips only after animateTo finishes, so the next set replaces the side
            // that was just left.
            progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
            direction.intValue = if (direction.intValue == 1) {
                0
            } else {
                1
            }
            finishedAnimationListener?.invoke()
        }
    }
}
