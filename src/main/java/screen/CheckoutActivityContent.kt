/*
 * Draws the checkout form as one padded column: a back button, then unit, bay and number fields,
 * then a confirm button. Each field keeps its own text in saveable state, so typed values survive
 * recreation of the activity, but the caller learns of them only through the callbacks. Unit and
 * bay report every keystroke. The number is reported only on the keyboard's done key or on
 * confirm, and confirm reports the number before the result code.
 */
package screen

import android.app.Activity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.soldevex.jp.R

/**
 * The checkout activity's form: unit, bay and number fields, each change reported as typed; the
 * number field's done key reports the number; the confirm button reports the checkout action
 * (an activity result code, [Activity.RESULT_OK]); the back action closes.
 */
@Composable
fun CheckoutActivityContent(
    modifier: Modifier,
    onCheckoutAction: (Int) -> Unit,
    onClose: () -> Unit,
    onUnitChange: (String) -> Unit,
    onBayChange: (String) -> Unit,
    onNumberAction: (String) -> Unit,
) {
    // State starts empty and is restored from saved state after recreation. Restoring does not
    // call onUnitChange, onBayChange or onNumberAction again, so a caller holding its own copy
    // sees only new edits.
    var unit by rememberSaveable { mutableStateOf("") }
    var bay by rememberSaveable { mutableStateOf("") }
    var number by rememberSaveable { mutableStateOf("") }
    Column(modifier.padding(16.dp)) {
        IconButton(onClick = onClose) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
        }
        OutlinedTextField(
            value = unit,
            onValueChange = { unit = it; onUnitChange(it) },
            label = { Text(stringResource(R.string.checkout_form_unit)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = bay,
            onValueChange = { bay = it; onBayChange(it) },
            label = { Text(stringResource(R.string.checkout_form_bay)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        // Unlike the other two fields, edits here only update local state. For example, typing 4
        // then 2 sends nothing until done or confirm passes "42" to onNumberAction.
        OutlinedTextField(
            value = number,
            onValueChange = { number = it },
            label = { Text(stringResource(R.string.checkout_form_number)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { onNumberAction(number) }),
            modifier = Modifier.fillMaxWidth(),
        )
        // The number goes out first so the caller has it when the result code arrives, even if the
        // done key was never pressed.
        Button(
            onClick = { onNumberAction(number); onCheckoutAction(Activity.RESULT_OK) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(stringResource(R.string.button_confirm))
        }
    }
}
