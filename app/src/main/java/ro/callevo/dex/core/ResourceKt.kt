package ro.callevo.dex.core

import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * IOException becomes NoNetwork; every other Throwable from body becomes Access, but a
 * cancellation is rethrown so the cancelled coroutine stops.
 */
suspend fun <T> apiResource(body: suspend () -> T): Resource<T> {
    return try {
        Resource.success(body())
    } catch (e: IOException) {
        Resource.error(Resource.ErrorType.NoNetwork)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Resource.error(Resource.ErrorType.Access)
    }
}
