/*
 * Maps the error type of a Resource.Error to the string resource id of the message shown for it.
 */
package ro.callevo.android.compose.core.extensions

import androidx.annotation.StringRes
import ro.callevo.android.compose.R
import ro.callevo.dex.core.Resource

/**
 * The message shown for an error.
 */
@StringRes
fun Resource.Error<*>.getStringRes(): Int = when (errorType) {
    // With no else branch, any new ErrorType fails to compile until it gets a string here.
    Resource.ErrorType.NoNetwork -> R.string.error_network
    Resource.ErrorType.Access -> R.string.error_access
    Resource.ErrorType.ServerUnavailable -> R.string.error_server_unavailable
}
