/*
 * Defines the application class, which supplies Koin's configuration through KoinStartup and
 * starts a day-word sync on creation. The configuration installs the Android context, file
 * properties, the fragment and WorkManager factories, and six modules. onCreate resolves the sync
 * use case from Koin, so that graph must already be started.
 */
package ro.callevo.android.compose

import android.app.Application
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.androix.startup.KoinStartup
import org.koin.core.logger.Level
import org.koin.dsl.KoinConfiguration
import org.koin.dsl.koinConfiguration
import ro.callevo.android.compose.core.di.apiModule
import ro.callevo.android.compose.core.di.appModule
import ro.callevo.android.compose.core.di.cacheModule
import ro.callevo.android.compose.core.di.daoModule
import ro.callevo.android.compose.core.di.networkModule
import ro.callevo.android.compose.core.di.prefsModule
import ro.callevo.android.day.domain.interactor.SyncDayWordUseCase

class DexMobileApplication : Application(), KoinStartup {

    override fun onCreate() {
        super.onCreate()
        setupTimber()
        setupWorkManager()
    }

    /**
     * Level.NONE turns off Koin's Android logging.
     */
    override fun onKoinStartup(): KoinConfiguration = koinConfiguration {
        androidLogger(Level.NONE)
        androidContext(this@DexMobileApplication)
        androidFileProperties()
        fragmentFactory()
        workManagerFactory()
        modules(
            networkModule,
            apiModule,
            cacheModule,
            daoModule,
            prefsModule,
            appModule,
        )
    }

    private fun setupWorkManager() {
        // The delegate is lazy, so the lookup happens at the invoke call below and fails there if
        // Koin is not started or the type is not bound.
        val syncDayWordUseCase: SyncDayWordUseCase by inject()
        syncDayWordUseCase.invoke()
    }

    private fun setupTimber() {
    }
}
