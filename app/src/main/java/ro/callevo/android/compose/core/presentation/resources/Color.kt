/*
 * Named color constants that Theme combines into its palettes, for example Brown300 and Brown100
 * for Default, and Gray500 for the secondary colors of every entry.
 */
package ro.callevo.android.compose.core.presentation.resources

import androidx.compose.ui.graphics.Color

val Brown100 = Color(0xFFDBD9D8)
val Brown300 = Color(0xFFA1794F)

val Green100 = Color(0xFFD3D8D3)
val Green300 = Color(0xFF81C784)
val Green700 = Color(0xFF388E3C)

val Blue100 = Color(0xFFECEEF0)
val Blue300 = Color(0xFF64B5F6)
val Blue700 = Color(0xFF1976D2)

val yellow100 = Color(0xFFF0F0E7)
val yellow300 = Color(0xFFEAF043)
val yellow700 = Color(0xFFB5AD00)

/**
 * Christmas takes Red700 for light mode, Red300 for dark mode and Red100 for surface variants.
 */
val Red100 = Color(0xFFF3C4CA)
val Red200 = Color(0xFFF297A2)
val Red300 = Color(0xFFEA6D7E)
val Red700 = Color(0xFFDD0D3C)
val Red800 = Color(0xFFD00036)
val Red900 = Color(0xFFC20029)

val Gray200 = Color(0xFFEEEEEE)
val Gray300 = Color(0xFFE0E0E0)
val Gray500 = Color(0xFF9E9E9E)
val Gray700 = Color(0xFF616161)
