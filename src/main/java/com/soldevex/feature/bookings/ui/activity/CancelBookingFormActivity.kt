/*
 * Shows a form for cancelling one booking, which arrives in the intent with a flag saying whether
 * the space owner is the one cancelling. The nested contract writes those two extras and reads the
 * outcome back. onCreate first sets up the layout and toolbar, then binds the view model and
 * routes its navigation events. It hands the booking to the view model before giving the view
 * model to the binding. Last, it picks the reason hint from the flag.
 */
package com.soldevex.feature.bookings.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.dialog2.BaseActivity
import com.soldevex.databinding.ActivityCancelBookingFormBinding
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import app.viewstate.EventObserver
import javax.inject.Inject
import navigation.NavigationHandler
import viewmodels.CancelBookingFormViewModel

class CancelBookingFormActivity : app.delegate.CancelBookingFormHiltBase() {

    private lateinit var binding: ActivityCancelBookingFormBinding

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Created lazily from the injected factory on first access, so the factory must be set before
     * onCreate touches viewModel.
     */
    private val viewModel by viewModels<CancelBookingFormViewModel> { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCancelBookingFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = ""
        }

        bindViewModel(viewModel)
        viewModel.navigationEvent.observe(this, EventObserver(NavigationHandler(this)))

        // Set before binding.viewModel so the layout's first binding pass already sees the
        // booking; a missing extra leaves it null.
        viewModel.booking = intent.getParcelableExtra("extra_booking")
        binding.viewModel = viewModel

        // A missing flag defaults to false, giving the driver hint; a contract input of (booking,
        // true) makes isDriver false and shows the space-owner hint.
        val isDriver = !intent.getBooleanExtra("extra_space_owner_cancellation", false)
        binding.reasonInput.setHint(getString(if (isDriver) R.string.booking_cancel_hint_driver else R.string.booking_cancel_hint_space_owner))
    }

    // region Menu
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar up arrow behaves like Back, and returning true marks the item as
                // consumed.
                onBackPressed()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }
    // endregion

    class BookingCancelContract : ActivityResultContract<Pair<Booking, Boolean>, Int?>() {
        override fun createIntent(context: Context, input: Pair<Booking, Boolean>): Intent =
            Intent(context, CancelBookingFormActivity::class.java)
                .putExtra("extra_booking", input.first)
                .putExtra("extra_space_owner_cancellation", input.second)

        /**
         * RESULT_OK with data 7 gives 7, RESULT_OK without a "data" extra gives -1, and RESULT_OK
         * with no intent or any other result code gives null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int? =
            if (resultCode == Activity.RESULT_OK) intent?.getIntExtra("data", -1) else null
    }
}
