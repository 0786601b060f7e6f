package app.routes

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.checkout5.StartStopCheckoutFormModel
import com.soldevex.feature.checkout.data.model.ui.form.PoeCheckoutFormModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import com.soldevex.jp.R

/**
 * The checkout route of the checkout flow: shows the vehicle chosen on the map route (the shared
 * [initialVehicle]) under a back action. The navigate callbacks are the flow's ways on to the
 * listing and the checkouts.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CheckoutNavGraphContent(
    initialVehicle: MutableState<Vehicle?>,
    onNavigateBack: () -> Unit,
    onNavigateToListing: (Long) -> Unit,
    onNavigateToPoaCheckout: (Long) -> Unit,
    onNavigateToStartStopCheckout: (StartStopCheckoutFormModel) -> Unit,
    onNavigateToPoeCheckout: (PoeCheckoutFormModel) -> Unit,
) {
    val vehicle = initialVehicle.value
    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = {},
            navigationIcon = {
                IconButton(onClick = onNavigateBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                }
            },
        )
        if (vehicle != null) {
            // Registration first, then make and model, skipping what the vehicle lacks.
            Text(
                listOfNotNull(vehicle.registration, vehicle.make, vehicle.model).joinToString(" "),
                Modifier.padding(16.dp),
            )
        }
    }
}
