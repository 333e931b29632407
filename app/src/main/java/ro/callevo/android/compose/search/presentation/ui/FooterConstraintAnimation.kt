/*
 * Consumes footer constraint sets from the channel and moves progress back and forth between the
 * start and end slots. Each step suspends in animateTo, so sets sent during an animation wait in
 * the channel. The loop ends when the channel closes.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal suspend fun footerConstraintAnimation(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>,
) {
    for (constraintSet in channel) {
        var newConstraintSet = constraintSet
        // Takes at most one extra queued set, so a newer one replaces constraintSet.
        channel.tryReceive().getOrNull()?.let { newConstraintSet = it }
        // Skips a set equal to the one in the slot that progress currently rests on, so neither
        // the animation nor the listener runs.
        if (newConstraintSet == if (direction.intValue == 1) startConstraint.value else endConstraint.value) {
            continue
        }
        if (direction.intValue == 1) {
            endConstraint.value = newConstraintSet
        } else {
            startConstraint.value = newConstraintSet
        }

        // Example: direction 1 puts B in end, animates to 1, and flips direction to 0. The next
        // set, C, then fills start and progress returns to 0.
        progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
        direction.intValue = if (direction.intValue == 1) 0 else 1

        finishedAnimationListener?.invoke()
    }
}
