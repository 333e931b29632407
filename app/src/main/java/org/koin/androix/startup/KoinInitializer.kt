/*
 * Starts Koin as an AndroidX Startup initializer and returns the started Koin instance. It takes
 * its configuration from a context that implements KoinStartup and declares no initializer
 * dependencies.
 */
package org.koin.androix.startup

import android.content.Context
import androidx.startup.Initializer
import org.koin.core.Koin
import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.context.startKoin

@KoinExperimentalAPI
internal class KoinInitializer : Initializer<Koin>{
    override fun create(context: Context): Koin {
        // Any context that does not implement KoinStartup fails here, before Koin starts.
        val initContext = context as? KoinStartup ?: throw IllegalStateException("Can't start Koin configuration on current Context. Please use KoinStartup interface to define your Koin configuration with.")
        val koinConfiguration = initContext.onKoinStartup()
        val application = startKoin(koinConfiguration)
        return application.koin
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf()

}
