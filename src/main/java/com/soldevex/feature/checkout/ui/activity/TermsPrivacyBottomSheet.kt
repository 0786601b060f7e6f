package com.soldevex.feature.checkout.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.activityresult.BaseCheckoutActivity2
import app.help.ContactHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.soldevex.jp.R

/**
 * A bottom sheet with the terms and privacy links, shown by the pay button before a checkout that needs them accepted:
 * agreeing closes it and submits the checkout of the screen that opened it.
 */
class TermsPrivacyBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        ContactHelper.setPrivacyAndTermsText(requireActivity(), text)
        val agree = Button(inflater.context).apply {
            setText(R.string.consent_wall_btn_default_confirmation)
            setOnClickListener {
                dismiss()
                (activity as? BaseCheckoutActivity2<*, *>)?.startCheckout()
            }
        }
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(text)
            addView(agree)
        }
    }

    companion object {
        const val TAG = "TermsPrivacyBottomSheet"

        fun newInstance(): TermsPrivacyBottomSheet = TermsPrivacyBottomSheet()
    }
}
