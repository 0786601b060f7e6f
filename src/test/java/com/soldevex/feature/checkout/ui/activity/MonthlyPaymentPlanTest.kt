package com.soldevex.feature.checkout.ui.activity

import com.soldevex.OnScreen
import com.soldevex.SignedIn
import com.soldevex.AppRun
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import checkout.model2.AvailablePayPeriod
import com.soldevex.StartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The monthly payment plan of a monthly booking: the plans show with the best saving on top, and the plan the
 * driver taps goes back to the checkout as its number of months.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [StartTest.PlayServicesPresent::class], instrumentedPackages = ["com.google.android.gms.common"])
class MonthlyPaymentPlanTest {

    private fun plan(months: Int, perMonth: Int, saving: Int) = AvailablePayPeriod(
        months,
        AvailablePayPeriod.PricePerMonth("GBP", "£%.2f".format(perMonth / 100.0), perMonth, perMonth / 100.0),
        AvailablePayPeriod.Savings("GBP", "£%.2f".format(saving / 100.0), saving, saving / 100.0),
        AvailablePayPeriod.TotalPrice("GBP", "£%.2f".format(months * perMonth / 100.0), months * perMonth, months * perMonth / 100.0),
    )

    @Test
    fun choosesAPlan() {
        SignedIn.existingDriver(AppRun.start())
        val contract = MonthlyPaymentPlanActivity.MonthlyPaymentPlanActivityContract()
        val input = MonthlyPaymentPlanActivity.Input(listOf(plan(1, 22000, 0), plan(3, 21000, 3000), plan(6, 20000, 12000)), 1)
        val activity = Robolectric.buildActivity(MonthlyPaymentPlanActivity::class.java,
            contract.createIntent(ApplicationProvider.getApplicationContext(), input)).setup().get()
        OnScreen.idle()

        val nodes = OnScreen.nodes(activity)
        fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }.orEmpty()
        val texts = nodes.map(::text).filter { it.isNotEmpty() }
        assertTrue(texts.toString(), texts.any { it.contains("£120.00") })
        assertTrue(texts.toString(), texts.count { it.contains("£") && it.contains("month") } >= 3)

        // The 3-month row (a clickable row merges its texts): the driver taps it.
        val merged = OnScreen.nodes(activity, merged = true)
        val row = merged.firstOrNull { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && text(n).contains("3 months") }
            ?: error("no 3-month row in " + merged.map { text(it) + (if (it.config.getOrNull(SemanticsActions.OnClick) != null) "[click]" else "") })
        row.config[SemanticsActions.OnClick].action!!.invoke()
        OnScreen.idle()

        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(3, contract.parseResult(result.resultCode, result.resultIntent))
    }
}
