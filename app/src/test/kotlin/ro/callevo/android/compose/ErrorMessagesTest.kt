/*
 * Checks that apiResource turns thrown exceptions into errors whose getStringRes picks the
 * message: an IOException gives the network message, an IllegalStateException the access message,
 * and the ServerUnavailable type its own message.
 */
package ro.callevo.android.compose

import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ro.callevo.android.compose.core.extensions.getStringRes
import ro.callevo.dex.core.Resource
import ro.callevo.dex.core.apiResource

class ErrorMessagesTest {

    @Test
    fun failuresBecomeErrorTypesAndTheirMessages() = runBlocking {
        val offline = apiResource { throw IOException("offline") } as Resource.Error
        val refused = apiResource { throw IllegalStateException("bad answer") } as Resource.Error

        assertEquals(R.string.error_network, offline.getStringRes())
        assertEquals(R.string.error_access, refused.getStringRes())
        assertEquals(R.string.error_server_unavailable, Resource.error<Any>(Resource.ErrorType.ServerUnavailable).getStringRes())
    }
}
