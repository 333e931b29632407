/*
 * Streams the stored theme id, which may be null, and suspends to change it.
 */
package ro.callevo.dex.theme.data.datasource

import kotlinx.coroutines.flow.Flow

interface ThemePrefsDataSource {
    val themeId : Flow<String?>
    suspend fun changeTheme(themeId: String) : Boolean
}
