/*
 * Hosts the details of a received booking, reached either by an explicit id extra or by an
 * ACTION_VIEW deep link. On first creation only, onCreate picks the path. The extra goes straight
 * to the fragment. The deep link is matched against two path patterns in handleIntent. A usable id
 * leads to a booking fetch when the user is logged in, or to the registration screen otherwise.
 * Intents matching neither path, and links without a usable id, close the activity.
 */
package com.soldevex.feature.bookings.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import app.dialog2.BaseActivity
import bookingreceived.BookingReceivedFragment
import com.soldevex.feature.usermanagement.ui.activity.RegistrationActivity
import com.soldevex.feature.usermanagement.ui.activity.RegistrationConfig
import com.soldevex.jp.R
import deeplink.SessionCallback
import javax.inject.Inject
import app.booking.flow.BookingRepository
import app.activityresult.ActivityResultHandler
import app.payment.intent.UserManager

class OwnerBookingDetailsActivity : BaseActivity() {

    @Inject
    lateinit var bookingRepository: BookingRepository
    @Inject
    lateinit var userManager: UserManager

    private val sessionCallback = SessionCallback(this, 1)

    private val registrationLauncher = registerForActivityResult(RegistrationActivity.Contract(), ActivityResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_owner_booking_details)

        // Only on first creation; after recreation the fragment manager restores the fragment
        // added earlier, so it is not added twice.
        if (savedInstanceState == null) intent.run {
            when {
                // getIntExtra falls back to -1 if the value is not an Int, and this path passes it
                // on without the -1 check the deep-link path makes.
                hasExtra("extra_booking_received_id") -> showBookingReceived(getIntExtra("extra_booking_received_id", -1))
                action == Intent.ACTION_VIEW -> handleIntent(intent)
                else -> finish()
            }
        }
    }

    // region Internal
    private fun handleIntent(intent: Intent) {
        val receivedIdCallback: (Int?) -> Unit = {
            when {
                // null and -1 both count as no usable id and close the activity.
                it != null && it != -1 -> when {
                    userManager.isLoggedIn() -> {
                        dialogHandler.showProgress()
                        // The progress dialog is shown before the fetch, and the fragment is added
                        // from the fetch callback.
                        bookingRepository.fetchBookingReceived(it, true) {
                            showBookingReceived(it)
                        }
                    }
                    else -> registrationLauncher.launch(RegistrationConfig.Builder().apply { setOptions() }.build())
                }
                else -> finish()
            }
        }

        listOf(
            R.string.jp_path_pattern_booking_received,
            R.string.jp_path_pattern_booking_received_alt
        ).also {
            // When handleDeepLink returns false the callback runs with null, which ends in
            // finish().
            if (!sessionCallback.handleDeepLink(intent, it) { id -> receivedIdCallback(id) }) {
                receivedIdCallback(null)
            }
        }
    }

    private fun showBookingReceived(id: Int) {
        // The tag lets the fragment manager find this details fragment again by name.
        supportFragmentManager.commit {
            add(R.id.fragment_container, BookingReceivedFragment().apply {
                arguments = bundleOf("extra_booking_received_id" to id)
            }, "booking_received_details")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
    // endregion
}
