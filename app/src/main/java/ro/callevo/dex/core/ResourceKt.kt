package ro.callevo.dex.core

import java.io.IOException

/**
 * IOException becomes NoNetwork; every other Throwable from body becomes Access.
 */
suspend fun <T> apiResource(body: suspend () -> T): Resource<T> {
    return try {
        Resource.success(body())
    } catch (e: IOException) {
        Resource.error(Resource.ErrorType.NoNetwork)
    } catch (e: Throwable) {
        Resource.error(Resource.ErrorType.Access)
    }
}
