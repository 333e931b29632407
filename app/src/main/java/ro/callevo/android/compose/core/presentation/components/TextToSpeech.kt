package ro.callevo.android.compose.core.presentation.components

import android.speech.tts.TextToSpeech
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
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
  // One engine for the composition, shut down when it leaves.
  val tts = remember {
    var engine: TextToSpeech? = null
    // Speech uses Romanian as spoken in Romania, set once the engine is ready.
    TextToSpeech(context) { status ->
      if (status == TextToSpeech.SUCCESS) engine?.language = Locale.forLanguageTag("ro-RO")
    }.also { engine = it }
  }
  DisposableEffect(tts) { onDispose { tts.shutdown() } }

  return tts
}

// Default for a composition local that was read without being provided.
private fun noLocalProvidedFor(name: String): Nothing {
  error("CompositionLocal $name not present")
}
