/*
 * Changes the active theme by handing the theme id to ThemeRepository.changeTheme.
 */
package ro.callevo.dex.theme.domain.interactor

import ro.callevo.dex.core.Resource
import ro.callevo.dex.theme.domain.repository.ThemeRepository

class ChangeThemeUseCase(
    private val themeRepository: ThemeRepository
) {
    /**
     * Being an operator, the use case is called like a function, and the repository's Resource
     * result comes back unaltered.
     */
    suspend operator fun invoke(themeId: String): Resource<Boolean> {
        return themeRepository.changeTheme(themeId = themeId)
    }
}
