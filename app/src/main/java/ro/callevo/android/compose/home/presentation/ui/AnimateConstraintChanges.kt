/*
 * Runs one animation per constraint set taken from a channel, moving the progress value between
 * start (0) and end (1). The direction value decides which side gets the new set and where
 * progress goes, and it flips after each completed animation.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

suspend fun animateConstraintChanges(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet?>,
    endConstraint: MutableState<ConstraintSet?>
) {
    for (constraints in channel) {
        // Skip to the most recent constraint set if more were queued meanwhile
        val newConstraints = channel.tryReceive().getOrNull() ?: constraints
        // The new set is skipped if it equals the set currently shown, which is start when the
        // direction is 1.
        if (newConstraints != if (direction.intValue == 1) startConstraint.value else endConstraint.value) {
            when (direction.intValue) {
                // For example, with direction 1 and progress 0, set B becomes end and progress
                // animates to 1. The direction then becomes 0, so the next set replaces start.
                1 -> endConstraint.value = newConstraints
                else -> startConstraint.value = newConstraints
            }
            // This call suspends until the animation finishes. If it is cancelled, the direction
            // flip and listener below do not run.
            progress.animateTo(
                direction.intValue.toFloat(),
                animateChangesSpec
            )
            direction.intValue = when (direction.intValue) {
                1 -> 0
                else -> 1
            }
            finishedAnimationListener?.let { it() }
        }
    }
}
