/*
 * Checks the app's day-word and definitions repositories, taken from the Koin graph, first against
 * the stub server and then with it stopped, so the second answer can only come from the local
 * cache. Each test reads online first to fill the cache. It then expects the identical Resource
 * for a key it fetched before, and a NoNetwork error for a key it never fetched.
 */
package ro.callevo.android.compose

import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import ro.callevo.dex.core.Resource
import ro.callevo.dex.day.domain.repository.DayWordRepository
import ro.callevo.dex.definition.domain.repository.DefinitionsRepository

/** The service first, then the Room cache, in both repositories of the app's own graph. */
@RunWith(AppTestRunner::class)
class RepositoriesTest : AppTestSupport() {

    /**
     * A getter rather than a stored value, so each use asks the global Koin context as it stands
     * while the test runs, not when the class is built.
     */
    private val dayWords: DayWordRepository get() = GlobalContext.get().get()
    private val definitions: DefinitionsRepository get() = GlobalContext.get().get()

    @Test
    fun dayWordIsCachedAndServedWhenTheServiceStops() = runBlocking {
        val today = LocalDate.now()
        val online = dayWords.getDayWord(today)
        assertEquals(dayWordRecord().getString("word"), online.data?.word)

        stopServer()
        // Compares whole Resource values, so the cached answer must equal the online one in every
        // field, not just in its word.
        assertEquals(online, dayWords.getDayWord(today))
        // Nothing was cached for yesterday, so with the server gone the repository yields a
        // NoNetwork error rather than empty data.
        assertEquals(Resource.error<Any>(Resource.ErrorType.NoNetwork), dayWords.getDayWord(today.minusDays(1)))
    }

    @Test
    fun searchingTheDayWordAgainKeepsItsCachedDay() = runBlocking {
        val word = dayWords.getDayWord(LocalDate.now()).data!!
        // Looking the day word up as an ordinary search must leave its cached day record alone.
        // The day-word list afterwards still holds exactly that one word, unchanged.
        definitions.getDefinitions(word.word)

        assertEquals(listOf(word), (dayWords.getDayWords().first() as Resource.Success).data)
    }

    @Test
    fun definitionsFallBackToTheCacheAndAnUnknownIdIsNull() = runBlocking {
        val online = definitions.getDefinitions("apă")
        assertEquals(2, online.data?.size)

        stopServer()
        assertEquals(online, definitions.getDefinitions("apă"))
        assertEquals(Resource.error<Any>(Resource.ErrorType.NoNetwork), definitions.getDefinitions("carte"))
        assertEquals(online.data!![0], definitions.getDefinition(online.data!![0].id).data)
        // An id with no cached definition gives a Resource whose data is null, and nothing is
        // thrown.
        assertNull(definitions.getDefinition("0").data)
    }
}
