package ro.callevo.android.compose.core.presentation.components

import android.speech.tts.TextToSpeech
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import java.util.Locale

/**
 * Static local: reading it outside ProvideTextToSpeechCompositionLocals throws; a new value
 * recomposes the whole provided subtree.
 */
val LocalTextToSpeech: ProvidableCompositionLocal<TextToSpeech> =
  staticCompositionLocalOf { noLocalProvidedFor("TextToSpeech") }

@Composable
fun ProvideTextToSpeechCompositionLocals(content: @Composable () -> Unit) {
  CompositionLocalProvider(
    LocalTextToSpeech provides TextToSpeech(),
    content = content,
  )
}

@Composable
private fun TextToSpeech(): TextToSpeech {
  val context = LocalContext.current
  // No init listener is passed, so nothing is told when the engine is ready.
  val tts = TextToSpeech(context, null)

  // Speech uses Romanian as spoken in Romania.
  tts.language = Locale.forLanguageTag("ro-RO")

  return tts
}

// Default for a composition local that was read without being provided.
private fun noLocalProvidedFor(name: String): Nothing {
  error("CompositionLocal $name not present")
}
