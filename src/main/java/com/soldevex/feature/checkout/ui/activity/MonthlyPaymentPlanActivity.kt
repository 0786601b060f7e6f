/*
 * Shows a composed list of monthly payment plans and returns the chosen plan's month interval to
 * the screen that launched it. The caller goes through MonthlyPaymentPlanActivityContract, which
 * puts an Input parcel of plans and the current interval under one extras key. onCreate unpacks
 * that Input and hands it, with this activity, to SavingsMaxContent. Choosing a plan ends in
 * selectPaymentPlan, whose result intent parseResult reads back, giving -1 when no interval is
 * present.
 */
package com.soldevex.feature.checkout.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.ComponentActivity
import checkout.model2.AvailablePayPeriod
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import app.checkout.ui.ThemedContentHost

class MonthlyPaymentPlanActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The double-bang throws if the screen is started without the Input extra, and only the
        // contract's createIntent puts it there.
        val input = intent.extras?.getParcelable<Input>(MONTHLY_PAYMENT_PLANS)!!
        setContent {
            ThemedContentHost {
                SavingsMaxContent(input, this).invoke(currentComposer, 0)
            }
        }
        // The empty callback takes the back press, so back neither closes the screen nor sets a
        // result.
        onBackPressedDispatcher.addCallback(this) { }
    }

    /** Returns the chosen plan's months to the caller and closes the screen. */
    fun selectPaymentPlan(interval: Int) {
        // The interval goes under the same key that parseResult reads.
        setResult(RESULT_OK, Intent().putExtra(SELECTED_PAYMENT_PLAN_MONTHLY_INTERVAL, interval))
        finish()
    }

    /**
     * Parcelled by hand, so writeToParcel and createFromParcel must keep the same field order.
     */
    class Input(
        val plans: List<AvailablePayPeriod>,
        val selectedPaymentPlanMonthlyInterval: Int?,
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The count goes first so that createFromParcel knows how many serialized plans to
            // read back.
            dest.writeInt(plans.size)
            plans.forEach { dest.writeSerializable(it) }
            // A leading flag tells whether an interval follows
            if (selectedPaymentPlanMonthlyInterval == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // For an interval of 12 this writes 1 then 12, while a null interval writes only
                // the 0.
                dest.writeInt(selectedPaymentPlanMonthlyInterval)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Input) return false

            if (plans != other.plans) return false
            if (selectedPaymentPlanMonthlyInterval != other.selectedPaymentPlanMonthlyInterval) return false

            return true
        }

        override fun hashCode(): Int {
            var result = plans.hashCode()
            // A null interval adds 0 to the hash.
            result = 31 * result + (selectedPaymentPlanMonthlyInterval?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Input(plans=$plans, selectedPaymentPlanMonthlyInterval=$selectedPaymentPlanMonthlyInterval)"
        }

        class ParcelCreator : Parcelable.Creator<Input> {
            override fun createFromParcel(source: Parcel): Input {
                val plansSize = source.readInt()
                // Arguments are evaluated left to right, so the plans are read before the flag.
                // For two plans and interval 6 the parcel holds 2, two plans, 1, 6.
                return Input(
                    List(plansSize) {
                        source.readSerializable() as AvailablePayPeriod
                    },
                    if (source.readInt() == 0) null else source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<Input?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Input> = ParcelCreator()
        }
    }

    class MonthlyPaymentPlanActivityContract :
        ActivityResultContract<Input, Int>() {
        override fun createIntent(context: Context, input: Input): Intent {
            return Intent(context, MonthlyPaymentPlanActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putParcelable(MONTHLY_PAYMENT_PLANS, input)
                })
            }
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            // resultCode is ignored, so a missing intent or a missing extra both yield -1.
            return intent?.getIntExtra(SELECTED_PAYMENT_PLAN_MONTHLY_INTERVAL, -1) ?: -1
        }

    }

    companion object {
        private const val MONTHLY_PAYMENT_PLANS = "monthly_payment_plans"
        private const val SELECTED_PAYMENT_PLAN_MONTHLY_INTERVAL =
            "selected_payment_plan_monthly_interval"
    }
}
