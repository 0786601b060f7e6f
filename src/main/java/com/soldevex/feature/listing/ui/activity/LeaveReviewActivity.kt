/*
 * Shows the review form for one booking, whose id and rating arrive as intent extras from
 * createIntent. onCreate binds the layout and view model, then loads the booking for a signed-in
 * user. Otherwise it stores the id and emits DismissNoLogin, which starts registration. View-model
 * side effects come back through onSideEffect. The referral web view returns through
 * onActivityResult with request code 2, and both that path and Dismiss finish with the booking id
 * as the result. The apply button's drawable is redrawn whenever enableSubmit, photoValid or
 * booking change.
 */
package com.soldevex.feature.listing.ui.activity

import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import app.dialog2.BaseActivity
import app.ui.callbacks.LeaveReviewOptionOneListener
import app.ui.callbacks.LeaveReviewOptionThreeListener
import app.ui.callbacks.LeaveReviewOptionTwoListener
import com.soldevex.R
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import app.ui.binding.ReviewFilterBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.requests.RequestHandler
import app.feature.review.LeaveReviewViewModel
import app.viewstate.EventObserver
import app.ui7.WebViewState
import app.callbacks3.DispatchingFunction2
import app.activityresult.ActivityResultRouter
import com.soldevex.common.ui.activity.WebViewActivity

class LeaveReviewActivity : app.delegate.LeaveReviewHiltBase() {

    val viewModel by viewModels<LeaveReviewViewModel>()
    private val registrationLauncher: ActivityResultLauncher<RegistrationConfig> =
        registerForActivityResult(RegistrationActivity.RegistrationActivityContract()) {
            // After the registration the booking kept for it is loaded; with none, the screen closes.
            ActivityResultRouter(8, this).onActivityResult(it)
        }
    /**
     * Assigned in onCreate before any observer or listener can read it.
     */
    lateinit var binding: ReviewFilterBinding

    companion object IntentFactory {
        private const val EXTRA_BOOKING_ID = "extra_booking_id"
        private const val EXTRA_RATING = "extra_rating"

        /**
         * A null bookingId reads back as -1 in onCreate, so the screen closes at once.
         */
        fun createIntent(context: ContextWrapper, bookingId: Int?, rating: Float): Intent
            = Intent(context, LeaveReviewActivity::class.java)
            .putExtra(EXTRA_BOOKING_ID, bookingId)
            .putExtra(EXTRA_RATING, rating)
    }

    /**
     * The caller gets RESULT_OK with the id under "data", which is -1 when no booking was loaded.
     */
    private fun setResultAndFinish(bookingId: Int) {
        val intent = Intent().apply {
            putExtra("data", bookingId)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 2 matches the web view start in onSideEffect, and the form finishes whatever result
        // code the web view returns.
        if (requestCode == 2) {
            setResultAndFinish(viewModel.booking.value?.id ?: -1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wraps onSideEffect so view-model requests reach it and report whether they were handled.
        callbacks.add(RequestHandler { request -> onSideEffect(request) })
        // Not attached to a parent here; the root becomes the content view further down.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_leave_review,
            null,
            false,
        )
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        binding.ratingBar.isEnabled = true
        binding.sortGroup.setOnCheckedChangeListener(LeaveReviewOptionOneListener(this))
        binding.filterGroup.setOnCheckedChangeListener(LeaveReviewOptionTwoListener(this))
        binding.typeGroup.setOnCheckedChangeListener(LeaveReviewOptionThreeListener(this))

        setContentView(binding.root)
        // Collection pauses below STARTED. Both flows only redraw the apply button, which reads
        // isSubmitEnabled.
        lifecycleScope.launchWhenStarted {
            launch { viewModel.enableSubmit.collectLatest { applyRatingBackground(binding) } }
            launch { viewModel.photoValid.collectLatest { applyRatingBackground(binding) } }
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            show()
            title = ""
        }
        bindViewModel(viewModel)
        // Of these events only DismissNoLogin is acted on, in applyDelegateEvent.
        viewModel.delegateEvents.observe(this, EventObserver(::applyDelegateEvent))
        // Whether the Play Store app is installed
        viewModel.submitted = try {
            packageManager.getPackageInfo("com.android.vending", PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        viewModel.booking.observe(this) { applyRatingBackground(binding) }
        viewModel.screenMessage.observe(this) { showSnackbar(it.text ?: it.textResource?.getString(this)) }

        // -1 marks a missing id and sends control to the finish branch.
        val booking = intent.getIntExtra(EXTRA_BOOKING_ID, -1)
        // The rating extra lands in photoValid, and -1f is used when it is absent.
        viewModel.photoValid.value = intent.getFloatExtra(EXTRA_RATING, -1f)
        // Id 42 with a session starts loading and fetches booking 42. Without a session, 42 is
        // kept as pendingBookingId and registration is launched.
        if(booking > -1) {
            if (viewModel.userManager.session.isAuthenticated()) {
                viewModel.startLoading()
                viewModel.bookingRepository.getBooking(booking) { DispatchingFunction2(15, viewModel)(it, null) }
            } else {
                viewModel.pendingBookingId = booking
                viewModel.sendEvent(LeaveReviewViewModel.Event.DismissNoLogin)
            }
        }else finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            // The toolbar's up arrow behaves like back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * disableLogin is set on the config for this registration launch.
     */
    private fun applyDelegateEvent(event: Any) = when(event) {
        LeaveReviewViewModel.Event.DismissNoLogin ->
            registrationLauncher.launch(RegistrationConfig(disableLogin = true))
        else -> Unit
    }

    /**
     * The view model's side effects: the referral offer opens in the web view (its close finishes the form, see
     * onActivityResult); a dismiss closes the form with its booking. Returns whether [effect] was handled.
     */
    private fun onSideEffect(effect: Any?): Boolean = when (effect) {
        is LeaveReviewViewModel.SideEffect.ShowReferFriend -> {
            val config = WebViewState().apply {
                title = effect.title
                url = effect.url
                visible = true
            }
            // Request code 2 is the only code onActivityResult acts on.
            startActivityForResult(Intent(this, WebViewActivity::class.java).putExtra("extra_web_view_config", config), 2)
            true
        }
        LeaveReviewViewModel.SideEffect.Dismiss -> {
            setResultAndFinish(viewModel.booking.value?.id ?: -1)
            true
        }
        else -> false
    }

    /**
     * Reads submit state from the view model instead of the flows that trigger it, so each caller
     * gets the current state.
     */
    fun applyRatingBackground(binding: ReviewFilterBinding) {
        binding.applyButton.background = ContextCompat.getDrawable(this,
            if(viewModel.isSubmitEnabled()) R.drawable.button_circle_tab_active
            else R.drawable.button_circle_tab_disabled
        )
    }
}
