/*
 * Backs a search screen. Words passed to searchDefinitions are saved in the SavedStateHandle and
 * pushed into a query flow. The init pipeline debounces that flow, searches through the use case
 * and publishes the mapped, immutable UI list on data. A failed search sends a string resource id
 * on error and yields an empty list. The saved word seeds the query at creation, so the last
 * search runs again after the state is restored.
 */
package ro.callevo.android.compose.search.presentation

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ro.callevo.android.compose.core.extensions.LoadingFlow
import ro.callevo.android.compose.core.extensions.getStringRes
import ro.callevo.android.compose.core.extensions.loading
import ro.callevo.android.compose.core.extensions.unloading
import ro.callevo.android.compose.search.presentation.mapper.mapperModelToUi
import ro.callevo.android.compose.search.presentation.model.DefinitionUi
import ro.callevo.dex.core.Resource
import ro.callevo.dex.core.extensions.emptyImmutableList
import ro.callevo.dex.search.domain.interactor.SearchDefinitionsUseCase
import ro.callevo.dex.search.domain.model.SearchDefinitionModel

private const val LAST_SEARCH_WORD = "LAST_SEARCH_WORD"

class SearchViewModel(
    private val searchDefinitionsUseCase: SearchDefinitionsUseCase,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read once at construction because queryMutableFlow's initializer needs it; with nothing
     * saved it starts blank, so the first value only empties the list.
     */
    private val lastSearchWord by lazy { savedStateHandle.get<String>(LAST_SEARCH_WORD).orEmpty() }
    private val queryMutableFlow = MutableStateFlow(lastSearchWord)

    /**
     * Lazy because data is declared further down and is still unset while this line's initializer
     * would run.
     */
    val isEmpty by lazy { data.map { it.isEmpty() } }
    val isLoading by lazy { LoadingFlow() }
    // A buffer slot lets tryEmit deliver errors while the UI is collecting.
    private val errorMutable = MutableSharedFlow<Int>(extraBufferCapacity = 1)
    val error = errorMutable.asSharedFlow()
    internal val dataMutable = MutableStateFlow<ImmutableList<DefinitionUi>>(emptyImmutableList())
    val data = dataMutable.asStateFlow()

    /**
     * performSearch runs upstream of flowOn, so it also happens on the Default dispatcher.
     */

    init {
        viewModelScope.launch {
            // A search starts only after 500 ms without a new word. A blank word empties the list
            // without searching.
            queryMutableFlow
                .debounce(500.milliseconds)
                .transformLatest { word ->
                    if (word.isBlank()) return@transformLatest emit(Resource.success(emptyList()))
                    // transformLatest cancels a search still running when a newer word passes the
                    // debounce, so only the latest word's results reach data; typing "ca" and then
                    // "cat" 600 ms later drops the "ca" search.
                    loading(isLoading)
                    emitAll(performSearch(word))
                }
                .map { resource -> process(resource).map(::mapperModelToUi).toImmutableList() }
                .onEach { unloading(isLoading) }
                .flowOn(Dispatchers.Default)
                .collect(dataMutable::emit)
        }
    }

    fun searchDefinitions(word: String) {
        viewModelScope.launch {
            // Saved before emitting, so the restored word is always the one last sent to the query
            // flow.
            savedStateHandle[LAST_SEARCH_WORD] = word
            queryMutableFlow.emit(word)
        }
    }

    @VisibleForTesting
    internal suspend fun performSearch(word: String) = searchDefinitionsUseCase(word)

    @VisibleForTesting
    internal fun process(resource: Resource<List<SearchDefinitionModel>>) =
        when (resource) {
            is Resource.Success -> resource.data
            is Resource.Error -> {
                // tryEmit does not suspend, so process can stay a plain function; the empty list
                // replaces the previous results.
                errorMutable.tryEmit(resource.getStringRes())
                emptyList()
            }
        }
}
