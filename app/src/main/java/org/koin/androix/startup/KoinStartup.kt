package org.koin.androix.startup

import org.koin.core.annotation.KoinExperimentalAPI
import org.koin.core.module.KoinApplicationDslMarker
import org.koin.dsl.KoinConfiguration

/**
 * Interface to implement in your AndroidX StartUp context to configure Koin
 */
@KoinExperimentalAPI
public interface KoinStartup {
    /**
     * Define your Koin configuration here
     */
    @KoinApplicationDslMarker
    public fun onKoinStartup() : KoinConfiguration
}
