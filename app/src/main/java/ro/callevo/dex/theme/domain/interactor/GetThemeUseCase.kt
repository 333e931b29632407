/*
 * Exposes the current theme id as a flow by delegating to ThemeRepository.getThemeId.
 */
package ro.callevo.dex.theme.domain.interactor

import kotlinx.coroutines.flow.Flow
import ro.callevo.dex.core.Resource
import ro.callevo.dex.theme.domain.repository.ThemeRepository

class GetThemeUseCase(
    private val themeRepository: ThemeRepository
) {
    /**
     * No new flow is built here, so emissions come straight from the repository.
     */
    operator fun invoke(): Flow<Resource<String>> {
        return themeRepository.getThemeId()
    }
}
