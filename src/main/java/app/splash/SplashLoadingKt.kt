/*
 * Chooses the splash screen's top-level content from SplashScreenViewModel state. While the state
 * is Splash it shows a centred splash image. Otherwise it shows SplashScreen, which draws only in
 * the PermissionsRequest state, and it adds LoadingScreen while the loading flag is true.
 */
package app.splash

import com.soldevex.jp.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.loading.LoadingScreen
import splash2.SplashScreenViewModel

@Composable
fun SplashLoading() {

    // SplashScreen calls hiltViewModel again, and under the same owner both calls get this same
    // instance, so they share state.
    val viewModel = hiltViewModel<SplashScreenViewModel>()

    val uiState = viewModel.splashState
    val loading = viewModel.loadingState
    when(uiState.value) {
        is SplashScreenViewModel.SplashState.Splash -> {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(
                    painterResource(R.drawable.jpg_splash_dark),
                    "",
                    Modifier.wrapContentWidth().wrapContentHeight(),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        else -> {
            SplashScreen()
            // LoadingScreen is emitted after SplashScreen, and only while loading is true.
            if(loading.value) LoadingScreen()
        }
    }
}
