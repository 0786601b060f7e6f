/*
 * Tests the sections of the book-in-advance checkout under Robolectric, and each test starts its
 * own app run. Most tests go through the private checkout helper. It opens a listing's details
 * from search, signs in a new driver set up by the caller's block, taps Book now, relaunches the
 * started intent and waits for the price before handing over the activity. The Google Pay test
 * follows the same path signed out, and the add-card test starts from the profile instead. Global
 * settings that a test changes (the wallet account and remote config defaults) are restored in
 * finally blocks.
 */
package com.soldevex.feature.checkout.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.checkout.ui2.CheckoutDateAdapter
import app.payment.selection.PaymentSelectionDialog
import app.picker.DateTimePickerDialog
import checkout.model2.CheckoutEnd
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import app.ui7.WebViewState
import com.google.android.gms.wallet.PaymentsClient
import com.soldevex.AppRun
import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.StartTest
import com.soldevex.common.ui.activity.WebViewActivity
import com.soldevex.feature.listing.FromSearch
import com.soldevex.feature.usermanagement.FromProfile
import com.soldevex.feature.usermanagement.ui.activity.UserManagementActivity
import com.soldevex.jp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The book-in-advance checkout's sections, from home as PreBookCheckoutTest opens it: the summary's cancellation
 * policy shows and opens the policy page; Pay with no vehicle scrolls to the vehicle section. The payment picker's
 * add-card row (the picker as the profile's auto-pay opens it) opens the add-card screen. A guest paying with Google Pay
 * has no personal details card. With multi-booking served, "add another date" adds a period an hour after the last, of
 * the same length, and its row's start opens the picker.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class PreBookCheckoutSectionsTest {

    /** Opens the checkout of Baker Street's two hours for a new driver whose account [holds] what it is given. */
    private fun checkout(holds: SignedIn.() -> Unit, then: (PreBookCheckoutActivity) -> Unit) {
        val app = AppRun.start()
        val details = FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001)
        OnScreen.waitUntil("the listing shows") { OnScreen.viewTexts(details.window.decorView).contains("Baker Street Car Park") }
        // The driver is made only once the listing shows, and holds runs before
        // smsPreferencesSaved, so every checkout opened here starts with SMS preferences saved.
        SignedIn.newDriver(app) { holds(); smsPreferencesSaved() }
        assertTrue(OnScreen.clickView("Book now"))
        // Book now starts the checkout for a result from the details screen; relaunching that
        // intent in an ActivityScenario gives a live activity, which use closes afterwards.
        ActivityScenario.launch<PreBookCheckoutActivity>(shadowOf(details).nextStartedActivityForResult.intent).use { scenario ->
            scenario.onActivity { activity ->
                OnScreen.waitUntil("the price shows", { OnScreen.viewTexts(activity.window.decorView) }) {
                    // Any text containing the price counts, so the price may sit inside a longer
                    // label.
                    OnScreen.viewTexts(activity.window.decorView).any { "£7.00" in it }
                }
                // The block runs inside onActivity, so it sees the activity on the main thread
                // while the scenario is still open.
                then(activity)
            }
        }
    }

    @Test
    fun theCancellationPolicyShowsAndOpensThePolicyPage() = checkout({ addVehicleAndCard() }) { activity ->
        val policy = "Free cancellation until the booking starts"
        // The screen's texts are the failure message, which shows what was there if the policy
        // line is missing.
        assertTrue(OnScreen.viewTexts(activity.window.decorView).toString(), policy in OnScreen.viewTexts(activity.window.decorView))
        OnScreen.clickView(policy)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component?.className)
        // The page's address travels as a WebViewState under extra_web_view_config, and the
        // double-bang fails the test if it is absent.
        assertEquals("https://webapp.example/cancellation-policy/", page.getParcelableExtra<WebViewState>("extra_web_view_config")!!.url)
    }

    /**
     * The empty holds block leaves the driver with no vehicle and no card.
     */
    @Test
    fun payWithNoVehicleScrollsToTheVehicleSection() = checkout({}) { activity ->
        activity.findViewById<View>(R.id.action_button2).performClick()
        // Idling three times lets the tap's work settle before the terms' button is clicked.
        OnScreen.idle(3)
        OnScreen.clickView("Agree and continue")
        // The scroll runs over its frames: the clock moves on and the screen is drawn.
        OnScreen.advance(1)
        val root = activity.window.decorView
        // Drawing the whole window once into a bitmap of its size runs a frame, so the scroll that
        // moves over frames reaches its end.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        val scroll = activity.binding.scrollView
        // This is the furthest the ScrollView can move: its child's height less its own.
        val range = scroll.getChildAt(0).height - scroll.height
        // The scroll stops at the vehicle section's top unless that is past the range, so a top of
        // 1800 with a range of 1200 gives 1200.
        assertEquals(minOf(activity.binding.vehicleCheckoutField.root.top, range), scroll.scrollY)
        // This check rules out a pass where the top and the scroll are both 0.
        assertTrue(scroll.scrollY > 0)
    }

    @Test
    fun aGuestPayingWithGooglePayHasNoPersonalDetailsCard() {
        val app = AppRun.start()
        val details = FromSearch.details(app, "Thames", "Thames Boat Race at Putney Embankment", 1001)
        OnScreen.waitUntil("the listing shows") { OnScreen.viewTexts(details.window.decorView).contains("Baker Street Car Park") }
        // The account is set before Book now and no driver signs in, so the guest's checkout can
        // offer Google Pay.
        PaymentsClient.setWalletAccount("Ada Lane", "ada@example.com", "SW15 1LB")
        try {
            assertTrue(OnScreen.clickView("Book now"))
            ActivityScenario.launch<PreBookCheckoutActivity>(shadowOf(details).nextStartedActivityForResult.intent).use { scenario ->
                scenario.onActivity { activity ->
                    OnScreen.waitUntil("Google Pay is the payment method", { OnScreen.viewTexts(activity.window.decorView) }) {
                        OnScreen.viewTexts(activity.window.decorView).any { it.equals("Google Pay", true) }
                    }
                    // Visibility is polled rather than read once, because the card may hide only
                    // after Google Pay becomes the method.
                    OnScreen.waitUntil("the personal details card hides") { activity.binding.personalDetailsField.root.visibility == View.GONE }
                }
            }
        } finally {
            // Clearing the account keeps the wallet from reaching later tests.
            PaymentsClient.setWalletAccount(null, null, null)
        }
    }

    @Test
    fun thePaymentPickersAddCardRowOpensTheAddCardScreen() {
        val app = AppRun.start()
        SignedIn.newDriver(app) { addVehicleAndCard() }
        val profile = FromProfile.open<UserManagementActivity>(R.id.profile_button_auto_pay)
        OnScreen.waitUntil("the payment field shows") { profile.findViewById<View>(R.id.payment_info)?.isShown == true }
        profile.findViewById<View>(R.id.payment_info).performClick()
        // Searches the fragments, their children and their grandchildren for the dialog;
        // duplicates don't matter to firstOrNull, and it returns null until the dialog is
        // attached.
        fun picker() = profile.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<PaymentSelectionDialog>().firstOrNull()
        OnScreen.waitUntil("the picker lists the card", { picker()?.view?.let { OnScreen.viewTexts(it) } }) {
            // orEmpty treats a picker with no view yet as having no texts.
            picker()?.view?.let { OnScreen.viewTexts(it) }.orEmpty().any { "4242" in it }
        }
        // The add-card row heads the list of cards.
        val cards = picker()!!.requireView().findViewById<View>(R.id.app_bar_recycler_view_5)
        (cards.parent as android.view.ViewGroup).getChildAt(0).performClick()
        OnScreen.idle()
        val opened = shadowOf(profile).nextStartedActivityForResult
        assertEquals(UserManagementActivity::class.java.name, opened.intent.component?.className)
        // The default of 0 makes the assertion fail if the nav graph extra is missing.
        assertEquals(R.navigation.add_payment_navigation_graph, opened.intent.getIntExtra("extra_nav_graph", 0))
    }

    /**
     * The body is a try/finally expression, so the multibook default is reset even when the
     * checkout fails.
     */
    @Test
    fun addAnotherDateAddsAPeriodAnHourAfterTheLastAndItsStartOpensThePicker() = try {
        // The flag is set in holds: after the app starts and before the checkout opens.
        checkout({ Firebase.remoteConfig.setDefaultsAsync(mapOf("enable_multibook" to "true")) }) { activity ->
            val start = activity.viewModel.datesFieldViewModel.startState.value!!.selectedDateTime!!
            assertTrue(OnScreen.clickView(activity.getString(R.string.checkout_add_another_date)))
            OnScreen.idle()
            // single fails unless exactly one extra period was added.
            val added = activity.viewModel.additionalTimes.value!!.single()
            assertEquals(start.plusHours(1), added.start.selectedDateTime)
            // The added start is one hour past the first start and its end two hours later, so a
            // 10:00 start gives 11:00 to 13:00, the same two hours.
            assertEquals(start.plusHours(3), (added.end.selectedEnd as CheckoutEnd.EndDateTime).dateTime)
            // The row's holder exists only once the list has laid it out, so the test waits for
            // it.
            OnScreen.waitUntil("the added date's row shows") { activity.binding.secondList.findViewHolderForAdapterPosition(0) != null }
            (activity.binding.secondList.findViewHolderForAdapterPosition(0) as CheckoutDateAdapter.DateViewHolder).binding.headerInclude.secondDivider.performClick()
            OnScreen.idle()
            val picker = activity.supportFragmentManager.findFragmentByTag("key_start_date_picker") as DateTimePickerDialog
            // The picker opens on the added period's start, not on the first period's start.
            assertEquals(start.plusHours(1), picker.config!!.initialDate)
        }
    } finally {
        // This runs whether or not the test passed, so later tests don't keep the "true" default.
        Firebase.remoteConfig.setDefaultsAsync(mapOf("enable_multibook" to ""))
    }
}
