/*
 * Offers one fixed constraint set to the channel without suspending, and ignores the result of
 * trySend.
 */
package ro.callevo.android.compose.day.presentation.ui.day

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class DayWordCardHeaderSend(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet,
) : () -> Unit {

    override fun invoke() {
        channel.trySend(constraintSet)
    }
}
