package overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.soldevex.home.ui.view.HomeActivity
import events.CollectEvents
import home.viewmodel.HomeViewModel
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The layer the home screen draws above its content. The home activity places it after the
 * screen, with no modifier of its own, so it fills the screen then. It takes the home view
 * model's one-shot events: the loader shows here, the others go to the activity.
 */
@Composable
fun HomeOverlay(modifier: Modifier?) {
    val activity = LocalContext.current as HomeActivity
    var loading by remember { mutableStateOf(false) }
    val events = remember(activity) { activity.viewModel.uiEvents.receiveAsFlow() }
    CollectEvents(events, null) { event ->
        if (event is HomeViewModel.HomeEvent.ToggleLoader) loading = event.show else activity.onHomeEvent(event)
    }
    Box(modifier ?: Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (loading) CircularProgressIndicator()
    }
}
