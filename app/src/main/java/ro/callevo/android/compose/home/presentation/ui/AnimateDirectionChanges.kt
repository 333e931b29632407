/*
 * Runs as a long-lived loop that turns constraint sets received from a channel into animated
 * transitions between two ends, until the channel closes. direction is the end that progress moves
 * toward next, either 1 or 0, and it flips after each animation.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

suspend fun animateDirectionChanges(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraintDelegate: MutableState<ConstraintSet>,
    endConstraintDelegate: MutableState<ConstraintSet>,
) {
    for (received in channel) {
        var constraintSet = received
        // Prefer the most recent pending constraint set, if one is already queued
        channel.tryReceive().getOrNull()?.let {
            constraintSet = it
        }
        // Compares against the set currently shown: start while direction is 1, end otherwise. An
        // equal set is skipped, with no animation and no listener call.
        if (constraintSet != if (direction.intValue == 1) startConstraintDelegate.value else endConstraintDelegate.value) {
            if (direction.intValue == 1) {
                endConstraintDelegate.value = constraintSet
            } else {
                startConstraintDelegate.value = constraintSet
            }
            // Suspends until the animation ends, so new sets wait in the channel. For example,
            // with direction 1, end is replaced and progress goes from 0 to 1, then direction
            // becomes 0.
            progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
            direction.intValue = if (direction.intValue == 1) 0 else 1
            finishedAnimationListener?.invoke()
        }
    }
}
