/*
 * Opaque palette colors, each a 0xAARRGGBB literal with alpha FF. Theme takes its primary and
 * secondary colors from here, and AppTheme takes its background and error colors directly.
 */
package ro.callevo.android.compose.core.presentation.ui

import androidx.compose.ui.graphics.Color

val Brown300 = Color(0xFFA1794F)
val Green300 = Color(0xFF81C784)
val Green700 = Color(0xFF388E3C)
val Blue300 = Color(0xFF64B5F6)
val Blue700 = Color(0xFF1976D2)
val yellow300 = Color(0xFFEAF043)
val yellow700 = Color(0xFFB5AD00)
val Red200 = Color(0xFFF297A2)
val Red300 = Color(0xFFEA6D7E)
val Red700 = Color(0xFFDD0D3C)
val Red800 = Color(0xFFD00036)
val Red900 = Color(0xFFC20029)
val Gray200 = Color(0xFFEEEEEE)
val Gray300 = Color(0xFFE0E0E0)
val Gray500 = Color(0xFF9E9E9E)
val Gray700 = Color(0xFF616161)
