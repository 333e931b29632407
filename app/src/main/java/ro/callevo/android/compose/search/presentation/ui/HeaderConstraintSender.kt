/*
 * Holds one header constraint set and, when invoked, offers it to the channel through trySend,
 * which never suspends the caller.
 */
package ro.callevo.android.compose.search.presentation.ui

import androidx.constraintlayout.compose.ConstraintSet
import kotlinx.coroutines.channels.Channel

class HeaderConstraintSender(
    private val channel: Channel<ConstraintSet>,
    private val constraintSet: ConstraintSet,
) : () -> Unit {

    override fun invoke() {
        channel.trySend(constraintSet)
    }

}
