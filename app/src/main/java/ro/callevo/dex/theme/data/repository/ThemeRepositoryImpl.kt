/*
 * Adapts the theme preferences source to the domain repository and reports its results as Resource
 * successes.
 */
package ro.callevo.dex.theme.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ro.callevo.dex.core.Resource
import ro.callevo.dex.theme.data.datasource.ThemePrefsDataSource
import ro.callevo.dex.theme.domain.repository.ThemeRepository

class ThemeRepositoryImpl(
    private val themePrefsDataSource: ThemePrefsDataSource
) : ThemeRepository {
    override suspend fun changeTheme(themeId: String): Resource<Boolean> {
        // A false from the source still returns success, so a failure shows only in the payload.
        return Resource.success(themePrefsDataSource.changeTheme(themeId))
    }

    /**
     * Null ids are skipped, so collectors get nothing until a theme is stored.
     */
    override fun getThemeId(): Flow<Resource<String>> =
        themePrefsDataSource.themeId.filterNotNull().map { Resource.success(it) }
}
