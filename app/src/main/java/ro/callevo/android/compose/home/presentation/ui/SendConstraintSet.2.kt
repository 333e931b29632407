package ro.callevo.android.compose.home.presentation.ui

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class SendConstraintSet(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet
) : () -> Unit {
    override fun invoke() {
        // trySend never suspends; if the channel is full or closed, this set is dropped and the
        // result is ignored.
        channel.trySend(constraintSet)
    }
}
