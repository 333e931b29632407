/*
 * Exposes the favourite definitions as a list flow that runs on the Default dispatcher, hooks the
 * loading flag in when collection starts, and derives an emptiness flow from that list; toggling a
 * favourite runs the toggle use case in the ViewModel's coroutine scope.
 */
package ro.callevo.android.compose.favorite.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import ro.callevo.android.compose.core.extensions.LoadingFlow
import ro.callevo.android.compose.core.extensions.loading
import ro.callevo.android.compose.favorite.presentation.model.FavoriteDefinitionUi
import ro.callevo.dex.favorite.domain.interactor.GetFavoriteDefinitionsUseCase
import ro.callevo.dex.favorite.domain.interactor.ToggleFavoriteDefinitionsUseCase

class FavoritesViewModel(
    private val toggleFavoriteDefinitionsUseCase: ToggleFavoriteDefinitionsUseCase,
    getFavoriteDefinitionsUseCase: GetFavoriteDefinitionsUseCase,
) : ViewModel() {
    /**
     * The onStart lambda reads isLoading only when collection begins, so the later-declared
     * property exists by then; flowOn moves this upstream work off the collector's dispatcher.
     */
    val data: Flow<ImmutableList<FavoriteDefinitionUi>> =
        FavoritesViewModelDataFlow(
            getFavoriteDefinitionsUseCase().onStart { loading(isLoading) },
            this,
        ).flowOn(Dispatchers.Default)

    val isEmpty: Flow<Boolean> by lazy {
        FavoritesViewModelIsEmptyFlow(data)
    }

    val isLoading: MutableStateFlow<Boolean> by lazy {
        LoadingFlow()
    }

    fun toggleFavoriteDefinition(definitionId: String) {
        // Launched in viewModelScope, so the toggle is cancelled once the ViewModel is cleared.
        viewModelScope.launch {
            toggleFavoriteDefinitionsUseCase.invoke(definitionId)
        }
    }
}
