/*
 * Shows a full-screen loading state by centring a Material 3 contained loading indicator inside a
 * Box that fills its parent.
 */
package ro.callevo.android.compose.core.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.ContainedLoadingIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LoadingScreen() {
  // fillMaxSize takes the whole area, then wrapContentSize centres the smaller indicator within
  // it.
  Box(
    modifier =
      Modifier.fillMaxSize().wrapContentSize(Alignment.Center),
  ) { ContainedLoadingIndicator() }
}
