/*
 * Declares theme storage: a Resource-wrapped stream of the theme id and a suspending change by id.
 */
package ro.callevo.dex.theme.domain.repository

import kotlinx.coroutines.flow.Flow
import ro.callevo.dex.core.Resource

interface ThemeRepository {
    fun getThemeId(): Flow<Resource<String>>
    suspend fun changeTheme(themeId: String): Resource<Boolean>
}
