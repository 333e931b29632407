/*
 * Turns the stored theme id from GetThemeUseCase into a Theme exposed as LiveData. It raises a
 * loading flag when collection starts and clears it once a value is mapped, while changeTheme
 * hands a new id to ChangeThemeUseCase.
 */
package ro.callevo.android.compose.home.presentation.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ro.callevo.android.compose.core.extensions.LoadingLiveData
import ro.callevo.android.compose.core.presentation.resources.Theme
import ro.callevo.dex.core.Resource
import ro.callevo.dex.theme.domain.interactor.ChangeThemeUseCase
import ro.callevo.dex.theme.domain.interactor.GetThemeUseCase

class ThemeViewModel(
    getThemeUseCase: GetThemeUseCase,
    private val changeThemeUseCase: ChangeThemeUseCase
) : ViewModel() {

    /**
     * Collection, and with it the onStart loading call, begins only when dataLiveData gets an
     * active observer; consecutive equal resources are skipped.
     */
    private val _dataLiveData: LiveData<Theme> = getThemeUseCase()
        .distinctUntilChanged()
        .onStart { isLoadingLiveData.loading() }
        .map { process(it) }
        .asLiveData()

    val dataLiveData: LiveData<Theme>
        get() = _dataLiveData

    val isLoadingLiveData: LoadingLiveData by lazy { LoadingLiveData() }

    internal fun process(resource: Resource<String>): Theme {
        // Any resource that is not a success, such as an error, falls back to the Theme.Default
        // id.
        val themeId = if (resource is Resource.Success) {
            resource.data
        } else {
            Theme.Default.id
        }
        // first throws if no Theme has this id.
        return Theme.values().first { it.id == themeId }
            .also { isLoadingLiveData.unloading() }
    }

    fun changeTheme(theme: Theme) {
        viewModelScope.launch { changeThemeUseCase(theme.id) }
    }
}
