/*
 * Renders a location search screen and connects it to WeldeLixViewModel. WeldeLixScreen collects
 * the view model's UI state and one-off events, holds the permission and settings-prompt flags,
 * and passes callbacks to the stateless WeldeLixContent, which lays out the Scaffold and hands the
 * search UI to SearchEventCollector. A nearby tap composes RequireLocationAccess, and a settings
 * request it reports is stored and launched from a confirmation dialog, with the result code sent
 * back to the view model. Events from the view model are forwarded to the caller's callbacks.
 */
package app.pelnedor

import com.soldevex.jp.R

import weldelix.LocationSuggestion
import weldelix.WeldeLixViewModel
import payment.ListingPopUpData
import app.card.showConfirmationDialog
import app.location3.RequireLocationAccess
import app.checkout.ui.Colors
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import android.content.Context
import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.launch

/**
 * Holds no state of its own and passes each callback through unchanged, padding the search content
 * by the Scaffold's insets so it sits below the top bar.
 */
@Composable
fun WeldeLixContent(
    uiState: WeldeLixViewModel.UiState,
    onSearchTextChange: (String) -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    onNearbyClick: () -> Unit,
    onSuggestionSelected: (LocationSuggestion, Boolean) -> Unit
) {
    // LocalContext can only be read during composition, so it is captured here and handed down as
    // a plain value.
    val context: Context = LocalContext.current
    Scaffold(
        modifier = Modifier
            .background(Colors.Surface2.surface)
            .windowInsetsPadding(WindowInsets.statusBars),
        topBar = { ComposableContent(onBack) }
    ) { paddingValues ->
        SearchEventCollector(
            Modifier.padding(paddingValues),
            uiState,
            context,
            onSuggestionSelected,
            onNearbyClick,
            onDismiss,
            onSearchTextChange
        )
    }
}

/**
 * Wires view-model state, location permission prompts and one-off events to the stateless
 * WeldeLixContent.
 */
@Composable
fun WeldeLixScreen(
    viewModel: WeldeLixViewModel = hiltViewModel(),
    onBack: () -> Unit,
    onDismiss: () -> Unit,
    onSuggestionSelected: (LocationSuggestion, Boolean) -> Unit,
    onNearbyClick: (LocationSuggestion) -> Unit,
    onShowNearbyReservableSpaces: (Boolean) -> Unit,
    onError: (String) -> Unit
) {
    // Both scopes are remembered by this composition, so their coroutines are cancelled when the
    // screen leaves it.
    val coroutineScope = rememberCoroutineScope()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val contentScope = rememberCoroutineScope()

    // Controls the allow-access dialog below.
    var showAllowAccessPrompt by remember { mutableStateOf(false) }
    // Set by a nearby tap; RequireLocationAccess stays composed for as long as this is true.
    var locationAccessEnabled by remember { mutableStateOf(false) }

    // The settings screen's result code is passed to the view model on the coroutine scope.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartIntentSenderForResult(),
        onResult = { result ->
            coroutineScope.launch { viewModel.onLocationSettingsResult(result.resultCode) }
        }
    )
    // Pending request for turning on the device's location settings
    var intentSenderRequest by remember { mutableStateOf<IntentSenderRequest?>(null) }

    // The three lambdas handle access granted, which asks the view model for the current location;
    // dismissal; and a needed settings change.
    if (locationAccessEnabled) {
        RequireLocationAccess(
            { coroutineScope.launch { viewModel.onCurrentLocationRequested() } },
            onDismiss,
            { request: IntentSenderRequest ->
                intentSenderRequest = request
                // The request is stored before the prompt is shown, so the prompt's confirm action
                // finds it set.
                showAllowAccessPrompt = true
            }
        )
    }

    // uiState is a delegated local, and Kotlin does not smart-cast delegated properties, so each
    // access needs its own explicit cast.
    if (uiState is WeldeLixViewModel.UiState.HasResults &&
        (uiState as WeldeLixViewModel.UiState.HasResults).popUpData != null
    ) {
        // Runs only after the null check just above.
        val popupData: ListingPopUpData = (uiState as WeldeLixViewModel.UiState.HasResults).popUpData!!
        val context: Context = LocalContext.current
        // Links open through ACTION_VIEW; confirming hands the same popupData back to the view
        // model.
        showConfirmationDialog(
            title = popupData.title,
            message = popupData.text,
            confirmButtonText = stringResource(R.string.ok),
            onLinkClick = { url: String -> context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) },
            onConfirmAction = { coroutineScope.launch { viewModel.onTextSpeechActionConfirmed(popupData) } },
            onDismissAction = { viewModel.dismissTextSpeechActionDialog() }
        )
    }

    // Keyed on Unit, so collection starts once per entry into composition and keeps the callbacks
    // captured then, even if the caller later passes new ones.
    LaunchedEffect(Unit) {
        // Event types not listed below are ignored.
        viewModel.events.collect { event ->
            when (event) {
                is WeldeLixViewModel.Event.Error -> onError(event.message)
                is WeldeLixViewModel.Event.ShowNearby -> onNearbyClick(event.suggestion)
                is WeldeLixViewModel.Event.SuggestionSelected ->
                    onSuggestionSelected(event.suggestion, event.isCurrentLocation)
                is WeldeLixViewModel.Event.ShowNearbyReservableSpaces ->
                    onShowNearbyReservableSpaces(event.show)
                else -> Unit
            }
        }
    }

    // Confirming launches the stored request if there is one, then hides the dialog; dismissing
    // only hides it and leaves the stored request in place.
    if (showAllowAccessPrompt) {
        showConfirmationDialog(
            title = stringResource(R.string.allow_location_access_title),
            message = stringResource(R.string.allow_location_access_description),
            confirmButtonText = stringResource(R.string.enable),
            dismissButtonText = stringResource(R.string.don_t_allow),
            onConfirmAction = {
                intentSenderRequest?.let { launcher.launch(it) }
                showAllowAccessPrompt = false
            },
            onDismissAction = { showAllowAccessPrompt = false }
        )
    }

    // A nearby tap only sets the flag; the location lookup itself starts through
    // RequireLocationAccess. Search text goes straight to the view model without a coroutine.
    WeldeLixContent(
        uiState = uiState,
        onSearchTextChange = viewModel::onSearchTextChange,
        onBack = onBack,
        onDismiss = { contentScope.launch { viewModel.onDismiss() } },
        onNearbyClick = { locationAccessEnabled = true },
        onSuggestionSelected = { suggestion, isCurrentLocation ->
            contentScope.launch { viewModel.onSuggestionSelected(suggestion, isCurrentLocation) }
        }
    )
}
