/*
 * Wires the app's dependency graph with Koin, split into six modules that only work when loaded
 * together. Screens get view models, which get use cases. Use cases get repositories, which get
 * data sources backed by three shared singletons: the Retrofit client, the Room database and the
 * preferences DataStore. Bindings are resolved by type when an object is first requested, so a
 * binding missing from another module fails at that request, not at load time. The graph also
 * needs a Context definition and the "dex_online_base_url" property.
 */
package ro.callevo.android.compose.core.di

import android.content.Context
import android.net.Uri
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import okhttp3.OkHttpClient
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.dsl.module
import retrofit2.Retrofit
import ro.callevo.android.compose.core.presentation.NotificationManagerImpl
import ro.callevo.android.compose.day.presentation.DayWordsViewModel
import ro.callevo.android.compose.day.presentation.TodayViewModel
import ro.callevo.android.compose.home.presentation.ui.ThemeViewModel
import ro.callevo.android.compose.favorite.presentation.FavoritesViewModel
import ro.callevo.android.compose.search.presentation.SearchViewModel
import ro.callevo.android.compose.search.presentation.WordSuggestionsViewModel
import ro.callevo.android.core.data.AppDatabase
import ro.callevo.android.core.data.providePrefs
import ro.callevo.android.core.data.provideRetrofit
import ro.callevo.android.core.data.provideRoom
import ro.callevo.android.core.data.provideOkHttpClient
import ro.callevo.android.core.data.provideDefinitionApiService
import ro.callevo.android.core.data.provideDayWordApiService
import ro.callevo.android.core.data.provideDefinitionDatabaseDao
import ro.callevo.android.core.data.provideDayWordDatabaseDao
import ro.callevo.android.core.data.provideWordSuggestionsPrefsDataSource
import ro.callevo.android.core.data.provideFavoriteDefinitionsPrefsDataSource
import ro.callevo.android.day.data.datasource.DayWordApiService
import ro.callevo.android.day.data.datasource.DayWordDatabaseDao
import ro.callevo.android.day.data.datasource.DayWordRetrofitDataSourceImpl
import ro.callevo.android.day.data.datasource.DayWordRoomDataSourceImpl
import ro.callevo.android.day.domain.interactor.NotificationManager
import ro.callevo.android.day.domain.interactor.SyncDayWordUseCase
import ro.callevo.android.day.domain.interactor.SyncTodayWordWork
import ro.callevo.android.definition.data.datasource.DefinitionApiService
import ro.callevo.android.definition.data.datasource.DefinitionDatabaseDao
import ro.callevo.android.definition.data.datasource.DefinitionsRetrofitDataSourceImpl
import ro.callevo.android.definition.data.datasource.DefinitionsRoomDataSourceImpl
import ro.callevo.android.theme.data.datasource.ThemeAndroidPrefsDataSourceImpl
import ro.callevo.dex.day.data.datasource.DayWordApiDataSource
import ro.callevo.dex.day.data.datasource.DayWordDatabaseDataSource
import ro.callevo.dex.day.data.repository.DayWordRepositoryImpl
import ro.callevo.dex.day.domain.interactor.GetDayWordListUseCase
import ro.callevo.dex.day.domain.interactor.GetTodayWordUseCase
import ro.callevo.dex.day.domain.repository.DayWordRepository
import ro.callevo.dex.definition.data.datasource.DefinitionsApiDataSource
import ro.callevo.dex.definition.data.datasource.DefinitionsDatabaseDataSource
import ro.callevo.dex.definition.data.repository.DefinitionsRepositoryImpl
import ro.callevo.dex.definition.domain.repository.DefinitionsRepository
import ro.callevo.dex.favorite.data.datasource.FavoriteDefinitionsPrefsDataSource
import ro.callevo.dex.favorite.data.repository.FavoriteDefinitionsRepositoryImpl
import ro.callevo.dex.favorite.domain.interactor.GetFavoriteDefinitionsUseCase
import ro.callevo.dex.favorite.domain.interactor.ToggleFavoriteDefinitionsUseCase
import ro.callevo.dex.favorite.domain.repository.FavoriteDefinitionsRepository
import ro.callevo.dex.search.data.datasource.WordSuggestionsPrefsDataSource
import ro.callevo.dex.search.data.repository.WordSuggestionsRepositoryImpl
import ro.callevo.dex.search.domain.interactor.GetWordSuggestionsUseCase
import ro.callevo.dex.search.domain.interactor.SearchDefinitionsUseCase
import ro.callevo.dex.search.domain.repository.WordSuggestionsRepository
import ro.callevo.dex.theme.data.datasource.ThemePrefsDataSource
import ro.callevo.dex.theme.data.repository.ThemeRepositoryImpl
import ro.callevo.dex.theme.domain.interactor.ChangeThemeUseCase
import ro.callevo.dex.theme.domain.interactor.GetThemeUseCase
import ro.callevo.dex.theme.domain.repository.ThemeRepository

/**
 * Everything here is a factory or view-model definition, so each injection builds a fresh use case
 * or repository. State is shared only through the singletons further down.
 */
val appModule = module {
    /* Definition Module */
    factory<DefinitionsRepository> {
        // The explicit type arguments pick the interface bindings declared in apiModule and
        // daoModule rather than any concrete class.
        DefinitionsRepositoryImpl(get<DefinitionsApiDataSource>(), get<DefinitionsDatabaseDataSource>())
    }
    // The constructor-reference form makes Koin resolve every constructor parameter by its type.
    // Adding a parameter to the use case therefore needs a matching binding somewhere in these
    // modules.
    factoryOf(::SearchDefinitionsUseCase)

    // View-model definitions are kept per ViewModel store by Koin's Android helpers, unlike the
    // plain factories around them.
    viewModelOf(::SearchViewModel)
    /* Definition Module */

    /* Search Module */
    factory<WordSuggestionsRepository> { WordSuggestionsRepositoryImpl(get<WordSuggestionsPrefsDataSource>()) }
    factoryOf(::GetWordSuggestionsUseCase)
    viewModelOf(::WordSuggestionsViewModel)
    /* Search Module */

    /* Day Module */
    factory<DayWordRepository> { DayWordRepositoryImpl(get<DayWordApiDataSource>(), get<DayWordDatabaseDataSource>(), get<DefinitionsDatabaseDataSource>()) }
    // The repository declared above also reads the definitions database source, so the day feature
    // depends on daoModule's definition bindings as well as its own.
    factoryOf(::GetTodayWordUseCase)
    factoryOf(::GetDayWordListUseCase)

    viewModelOf(::TodayViewModel)
    viewModelOf(::DayWordsViewModel)
    /* Day Module */

    /* Favorite Module */
    factory<FavoriteDefinitionsRepository> { FavoriteDefinitionsRepositoryImpl(get<FavoriteDefinitionsPrefsDataSource>()) }
    factoryOf(::ToggleFavoriteDefinitionsUseCase)
    factoryOf(::GetFavoriteDefinitionsUseCase)
    viewModelOf(::FavoritesViewModel)
    /* Favorite Module */

    /* Theme Module */
    factory<ThemeRepository> { ThemeRepositoryImpl(get<ThemePrefsDataSource>()) }
    factoryOf(::GetThemeUseCase)
    factoryOf(::ChangeThemeUseCase)
    viewModelOf(::ThemeViewModel)
    /* Theme Module */

    /* Core Module */
    factory<NotificationManager> { NotificationManagerImpl() }
    // The worker is built by Koin's WorkManager factory, which injects its constructor
    // dependencies. This definition only takes effect when WorkManager is set up to use that
    // factory.
    workerOf(::SyncTodayWordWork)
    factoryOf(::SyncDayWordUseCase)
    /* Core Module */
}

/**
 * Single definitions make one OkHttpClient and one Retrofit instance serve every API service.
 */
val networkModule = module {
    // getProperty without a default throws when the property is absent. createdAtStart makes that
    // failure happen as Koin starts instead of on the first network call.
    single(createdAtStart = true) { Uri.parse(getProperty("dex_online_base_url")) }
    single { provideOkHttpClient() }
    // The base URL and client come from the two singles above, so Retrofit is built once from
    // them.
    single {
        provideRetrofit(
            baseUrl = get<Uri>(),
            client = get<OkHttpClient>()
        )
    }
}

/**
 * The database and DataStore are singles because every DAO and preferences source below resolves
 * these same instances.
 */
val cacheModule = module {
    // The Context must already be registered in the graph, for example by the Koin Android setup,
    // or this lookup fails.
    single { provideRoom(get<Context>()) }
    single { providePrefs(get<Context>()) }
}

/**
 * Services are factories, so each resolution calls the provider again on the one shared Retrofit
 * instance.
 */
val apiModule = module {
    /* Definition Module */
    factory<DefinitionApiService> { provideDefinitionApiService(retrofit = get<Retrofit>()) }
    // The data source wraps the service, and repositories see only the data-source interface.
    factory<DefinitionsApiDataSource> { DefinitionsRetrofitDataSourceImpl(service = get<DefinitionApiService>()) }
    /* Definition Module */

    /* Day Module */
    factory<DayWordApiService> { provideDayWordApiService(retrofit = get<Retrofit>()) }
    // The day-word service and data source follow the same two-step chain as the definition ones.
    factory<DayWordApiDataSource> { DayWordRetrofitDataSourceImpl(service = get<DayWordApiService>()) }
    /* Day Module */
}

/**
 * Each DAO lookup asks the single AppDatabase for its DAO, so all DAOs share one database.
 */
val daoModule = module {
    /* Definition Module */
    factory<DefinitionDatabaseDao> { provideDefinitionDatabaseDao(database = get<AppDatabase>()) }
    // The Room data source hides the DAO behind the interface that both repositories consume.
    factory<DefinitionsDatabaseDataSource> { DefinitionsRoomDataSourceImpl(dao = get<DefinitionDatabaseDao>()) }
    /* Definition Module */

    /* Day Module */
    factory<DayWordDatabaseDao> { provideDayWordDatabaseDao(database = get<AppDatabase>()) }
    // This same DAO chain backs both DayWordRepository and the sync use case's dependencies.
    factory<DayWordDatabaseDataSource> { DayWordRoomDataSourceImpl(dao = get<DayWordDatabaseDao>()) }
    /* Day Module */
}

val prefsModule = module {
    // The prefs sources take the DataStore from cacheModule, which must be loaded alongside this
    // module.
    factory<WordSuggestionsPrefsDataSource> { provideWordSuggestionsPrefsDataSource(dataStore = get<DataStore<Preferences>>()) }
    factory<FavoriteDefinitionsPrefsDataSource> { provideFavoriteDefinitionsPrefsDataSource(dataStore = get<DataStore<Preferences>>()) }
    // The theme source is built by its constructor, not by a provider function. Like the two
    // above, it uses the single DataStore instance, so all three read and write the same
    // preferences store.
    factory<ThemePrefsDataSource> { ThemeAndroidPrefsDataSourceImpl(get<DataStore<Preferences>>()) }
}
