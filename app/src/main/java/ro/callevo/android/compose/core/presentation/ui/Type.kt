package ro.callevo.android.compose.core.presentation.ui

import androidx.compose.material.Typography

/**
 * The Material 2 typography of AppTheme: the library's default text styles.
 */
val themeTypography = Typography()
