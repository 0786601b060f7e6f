package auth.sociallogin

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

// Window insets applied to the social login sheet content.
@OptIn(ExperimentalMaterial3Api::class)
internal val socialLoginSheetWindowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets }
