/*
 * Stores the chosen theme id in a Preferences DataStore under the shared theme key, and exposes
 * the stored value as a flow.
 */
package ro.callevo.android.theme.data.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.dex.theme.data.datasource.ThemePrefsDataSource

class ThemeAndroidPrefsDataSourceImpl(
    private val dataStore: DataStore<Preferences>
) : ThemePrefsDataSource {
    /**
     * Always returns true, because a failed edit throws from edit instead of returning.
     */
    override suspend fun changeTheme(themeId: String): Boolean {
        dataStore.edit { prefs -> prefs[KEY_PREFS_THEME] = themeId }
        return true
    }

    /**
     * Emits null until a theme is stored, then emits again whenever the preferences change.
     */
    override val themeId: Flow<String?> = dataStore.data.map { prefs -> prefs[KEY_PREFS_THEME] }
}
