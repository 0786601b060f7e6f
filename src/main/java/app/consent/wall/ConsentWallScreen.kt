package app.consent.wall

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.soldevex.common.ui.activity.ConsentManagementWebViewActivity
import app.compose.button.PrimaryButton
import app.compose.button.SecondaryButton
import app.consent.wall.ConsentWallViewModel.ConsentWallUiState
import app.account.ConsentWallModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.registration.screen.LocalResources

@Composable
fun ConsentWallScreen(
    modifier: Modifier,
    consentWallModel: ConsentWallModel,
    showConsentWall: Boolean,
    onCloseConsentWall: (Int, ConsentWallModel?) -> Unit
) {
    val scope = rememberCoroutineScope()
    // The factory receives consentWallModel only when the view model is first created, so a later
    // change to this argument does not reach an already-stored view model.
    val viewModel = hiltViewModel<ConsentWallViewModel, ConsentWallViewModel.ConsentWallViewModelFactory>(
        creationCallback = { factory -> factory.create(consentWallModel) }
    )
    val resources = LocalResources.current
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Handle consent management launcher
    val consentManagementLauncher = rememberLauncherForActivityResult(
        contract = ConsentManagementWebViewActivity.ConsentManagementWebViewActivityContract(),
        onResult = { viewModel.onConsentManagementResult() }
    )

    // Handle consent selection launcher
    val consentSelectionLauncher = rememberLauncherForActivityResult(
        contract = ConsentManagementWebViewActivity.ConsentManagementWebViewActivityContract(),
        onResult = { scope.launch { viewModel.onConsentSelectionResult() } }
    )

    // Handle consent actions coming from the view model
    LaunchedEffect(Unit) {
        // Keyed on Unit, so it starts once when the screen enters composition and is not restarted
        // on recomposition. It keeps the launchers and callback captured at that point.
        ConsentWallEventsCollector(viewModel, resources, consentManagementLauncher, consentSelectionLauncher) { result, data, _ -> onCloseConsentWall(result, data) }.collectEvents()
    }

    BackHandler {
        // state is read when back is pressed, so the view model sees the page shown at that
        // moment.
        scope.launch { viewModel.onBackPressed(state) }
    }

    // true shows the full-screen flow with system-bar padding. false shows the same content inside
    // a dialog window.
    if (showConsentWall) {
        OldFlow(modifier, state, viewModel, scope)
    } else {
        NewFlow(modifier, state, viewModel, scope)
    }
}

@Composable
internal fun OldFlow(modifier: Modifier, state: ConsentWallUiState, viewModel: ConsentWallViewModel, scope: CoroutineScope) {
    ConsentWallContent(
        modifier = modifier.statusBarsPadding().navigationBarsPadding(),
        state = state,
        onNext = {
            scope.launch {
                // When there is no current consent, the tap does nothing. Otherwise the selection
                // is always recorded as true before advancing.
                viewModel.currentConsent()?.let {
                    viewModel.updateSelectionAndAdvance(it, true)
                }
            }
        },
        onBack = {
            scope.launch { viewModel.goBack() }
        },
        onClose = { viewModel.onCloseClicked() }
    )
}

@Composable
internal fun NewFlow(modifier: Modifier, state: ConsentWallUiState, viewModel: ConsentWallViewModel, scope: CoroutineScope) {
    // The dialog is its own window, so back presses and outside taps arrive here as a dismiss
    // request rather than at the screen's BackHandler.
    Dialog(
        onDismissRequest = {
            scope.launch { viewModel.proceedIfStandard() }
        },
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false)
    ) {
        // An opaque white surface keeps the content behind the dialog hidden.
        Surface(modifier = Modifier.fillMaxSize(), color = Color.White) {
            ConsentWallContent(
                modifier = modifier,
                state = state,
                onNext = {
                    scope.launch {
                        viewModel.currentConsent()?.let {
                            viewModel.updateSelectionAndAdvance(it, true)
                        }
                    }
                },
                onBack = {
                    scope.launch { viewModel.goBack() }
                },
                onClose = { viewModel.onCloseClicked() }
            )
        }
    }
}

@Composable
internal fun ConsentWallContent(
    modifier: Modifier,
    state: ConsentWallUiState,
    onNext: () -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize().padding(16.dp)) {
        when (state) {
            is ConsentWallUiState.ConsentWall -> {
                // initialPage is used only on first composition. Later page changes come through
                // the effect below.
                val pagerState = rememberPagerState(initialPage = state.currentPage) { state.consentWallItems.size }

                // Keep the pager in sync with the current page of the state
                LaunchedEffect(state.currentPage) {
                    pagerState.animateScrollToPage(state.currentPage)
                }

                Column(modifier = Modifier.fillMaxSize()) {
                    // weight(1f) gives the pager all the height left after the buttons, which
                    // keeps the buttons at the bottom.
                    HorizontalPager(state = pagerState, modifier = Modifier.weight(1f)) { page ->
                        ConsentPagerPage(state)(this, page)
                    }

                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        PrimaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            enabled = true,
                            text = stringResource(2132083290),
                            onClick = onNext
                        )

                        SecondaryButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(2132083295),
                            enabled = false,
                            onClick = onBack
                        )
                    }
                }
            }

            is ConsentWallUiState.Complete -> {
                // The finished state shows a single page pinned to the top, and only a close
                // action is offered.
                ConsentPagerPage(modifier = Modifier.align(Alignment.TopCenter), onClose)
            }

            is ConsentWallUiState.Loading -> {
            }
        }
    }
}
