package com.soldevex.feature.checkout.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.help.ContactHelper
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet with the terms and privacy links, shown before a checkout that needs them accepted. */
class TermsPrivacyBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context)
        ContactHelper.setPrivacyAndTermsText(requireActivity(), text)
        return text
    }

    companion object {
        const val TAG = "TermsPrivacyBottomSheet"

        fun newInstance(): TermsPrivacyBottomSheet = TermsPrivacyBottomSheet()
    }
}
