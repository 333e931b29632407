/*
 * Drives header constraint changes the same way as footerConstraintAnimation. Each set received
 * fills the slot that progress is heading toward, then progress animates there and the direction
 * flips. Sets are handled one at a time until the channel closes.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

internal suspend fun headerConstraintAnimation(
    channel: Channel<ConstraintSet>,
    direction: MutableIntState,
    progress: Animatable<Float, AnimationVector1D>,
    animateChangesSpec: AnimationSpec<Float>,
    finishedAnimationListener: (() -> Unit)?,
    startConstraint: MutableState<ConstraintSet>,
    endConstraint: MutableState<ConstraintSet>,
) {
    for (constraintSet in channel) {
        // Prefer a set that is already queued
        var newConstraintSet = constraintSet
        channel.tryReceive().getOrNull()?.let { newConstraintSet = it }

        // Animation
        if (newConstraintSet == if (direction.intValue == 1) startConstraint.value else endConstraint.value) {
            continue
        }
        if (direction.intValue == 1) {
            endConstraint.value = newConstraintSet
        } else {
            startConstraint.value = newConstraintSet
        }

        // animateTo returns only after the animation finishes, so the direction flips only after a
        // full animation.
        progress.animateTo(direction.intValue.toFloat(), animateChangesSpec)
        direction.intValue = if (direction.intValue == 1) 0 else 1

        // Runs once per completed animation, not for skipped sets.
        finishedAnimationListener?.invoke()
    }
}
