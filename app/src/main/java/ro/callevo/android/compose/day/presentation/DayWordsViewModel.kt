/*
 * Turns the day-word list from the use case into an immutable list of UI models. A loading flag is
 * raised when collection starts and lowered after each emission is mapped. Any non-success result
 * becomes an empty list, and isEmpty is derived from the same mapped flow.
 */
package ro.callevo.android.compose.day.presentation

import androidx.lifecycle.ViewModel
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import ro.callevo.android.compose.core.extensions.LoadingFlow
import ro.callevo.android.compose.core.extensions.loading
import ro.callevo.android.compose.core.extensions.unloading
import ro.callevo.android.compose.day.presentation.mapper.mapperModelToDayUi
import ro.callevo.android.compose.day.presentation.model.DayWordUi
import ro.callevo.dex.core.Resource
import ro.callevo.dex.core.extensions.emptyImmutableList
import ro.callevo.dex.day.domain.interactor.GetDayWordListUseCase

class DayWordsViewModel(getDayWordListUseCase: GetDayWordListUseCase) : ViewModel() {
    /**
     * Lazy, so it is created on first access, which is at the latest when data's onStart runs on
     * the first collection.
     */
    val isLoading: MutableStateFlow<Boolean> by lazy {
        LoadingFlow()
    }

    /** Day words mapped to UI models; toggles [isLoading] around each load. */
    val data: Flow<ImmutableList<DayWordUi>> = getDayWordListUseCase()
        .onStart { loading(isLoading) }
        .map {
            // Any result other than Success yields an empty list. The also block follows the whole
            // when, so the flag drops after errors too.
            when (it) {
                is Resource.Success -> it.data.map { day -> mapperModelToDayUi(day) }
                    .toImmutableList()
                else -> emptyImmutableList()
            }.also { unloading(isLoading) }
        }
        .flowOn(Dispatchers.Default)

    /**
     * Each collection of isEmpty collects data again, re-running onStart and the mapping, so
     * isLoading is toggled once more.
     */
    val isEmpty: Flow<Boolean> by lazy { data.map { it.isEmpty() } }

}
