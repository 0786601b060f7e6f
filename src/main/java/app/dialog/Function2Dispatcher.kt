package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.consent.wall.ConsentWallViewModel
import kotlinx.coroutines.launch
import com.soldevex.feature.usermanagement.ui.CardScannerActivity

/**
 * Dispatcher for 2-parameter lambdas where a single instance can be bound to different receivers.
 *
 * The receivers are passed to the constructor and [id] selects the body that `invoke` runs.
 */
internal class Function2Dispatcher(
    private val id: Int,
    private val d: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The leading Int is ignored, so this is the same as (id, d).
     */
    constructor(unused: Int, id: Int, d: Any?) : this(id, d)

    /**
     * Casts assume the receiver and arguments match the branch chosen by id. A mismatch throws
     * ClassCastException at invoke time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (id) {
            9 -> {
                val cardNumber = p1 as String
                val expiry = p2 as String?
                val intent = Intent().putExtra("extra_card_number", cardNumber).putExtra("extra_expiry", expiry)
                val activity: Activity = d as CardScannerActivity
                // The result is set before finish so the calling activity receives it.
                activity.setResult(Activity.RESULT_OK, intent)
                activity.finish()
                Unit
            }
            else -> {
                p1 as DialogInterface
                val viewModel = d as ConsentWallViewModel
                viewModel.viewModelScope.launch { viewModel.acceptConsent() }
                Unit
            }
        }
    }
}
