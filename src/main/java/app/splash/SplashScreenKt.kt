/*
 * Shows a permission request screen while SplashScreenViewModel is in PermissionsRequest and draws
 * nothing otherwise. The request supplies the icon, texts and the permission list. Two result
 * launchers, one for several permissions and one for a single permission, both report back as a
 * PermissionResult event. The settings button hands the request to the view model instead.
 */
package app.splash

import com.soldevex.jp.R

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.button.OutlinedButton as AppOutlinedButton
import app.ui.button.TextButton as AppTextButton
import theme.AppColors
import app.searchparking.theme.TextStyles as AppFonts
import splash2.PermissionResult
import splash2.SplashScreenViewModel

@Composable
fun SplashScreen(modifier: Modifier = Modifier) {
    val viewModel = hiltViewModel<SplashScreenViewModel>()

    // The multi-permission contract returns a map of permission to granted flag, and toList turns
    // it into (permission, granted) pairs.
    val permissionsLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            onResult = { permissions ->
                viewModel.onEvent(PermissionResult(permissions.toList()))
            },
        )

    // The single-permission contract returns only a granted flag, so the event gets a one-element
    // list without the permission name.
    val permissionLauncher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
            onResult = { granted ->
                viewModel.onEvent(PermissionResult(listOf(granted)))
            },
        )


    // Reading the state once into a local lets when smart-cast it to PermissionsRequest, so
    // request can be read.
    val uiState = viewModel.splashState.value
    when(uiState) {
        is SplashScreenViewModel.SplashState.PermissionsRequest -> {
            val request = uiState.request
            Column(modifier.padding(16.dp).fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                Image(
                    painterResource(request.iconRes),
                    null,
                    Modifier.fillMaxWidth().width(290.dp).height(290.dp)
                )

                Spacer(Modifier.height(48.dp))

                // Because fillMaxWidth makes the title span the column, TextAlign.Left puts it at
                // the left edge even though the column centres its children.
                Text(
                    stringResource(request.titleRes),
                    Modifier.fillMaxWidth(),
                    color = AppColors.Text.primary,
                    fontSize = 28.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.titleStyle,
                    textAlign = TextAlign.Left,
                )

                Spacer(Modifier.height(8.dp))

                Text(
                    stringResource(request.messageRes),
                    Modifier.fillMaxWidth(),
                    color = AppColors.Text.primary,
                    fontSize = 16.sp,
                    fontFamily = AppFonts.bodyStyle,
                )

                Spacer(Modifier.height(8.dp))

                // The whole request goes to the view model, and no launcher is used here.
                AppOutlinedButton(
                    text = stringResource(R.string.go_to_settings),
                    onClick = {
                        viewModel.onGoToSettingsClick(request)
                    },
                )

                Spacer(Modifier.height(8.dp))

                AppTextButton(
                    text = stringResource(request.ctaRes),
                    onClick = {
                        // A single permission goes through its own contract
                        when(request.permissions.size) {
                            // An empty permission list launches nothing, so the button then has no
                            // effect.
                            0 -> {}
                            // For example, one permission goes to permissionLauncher and comes
                            // back as a one-element list, while two or more go to
                            // permissionsLauncher as an array.
                            1 -> permissionLauncher.launch(request.permissions.first())
                            else -> permissionsLauncher.launch(request.permissions.toTypedArray())
                        }
                    },
                )
            }
        }
        else -> {}
    }
}
