package ro.callevo.android.compose.home.presentation.ui

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

/**
 * Pushes a [ConstraintSet] to the shared [channel]; the coroutine iterating the
 * channel then animates the motion layout to that constraint set.
 */
class SendConstraintSet(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        // trySend never suspends; if the channel is full or closed, this set is dropped without
        // notice.
        channel.trySend(constraintSet)
    }
}
