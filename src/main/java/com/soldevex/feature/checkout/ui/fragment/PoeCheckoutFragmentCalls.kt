package com.soldevex.feature.checkout.ui.fragment

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatTextView
import app.checkout.model.ConcessionMembershipData
import app.checkout3.CheckoutViewModel
import app.ui.binding.CheckoutDetailsBinding

/** The text beside the personal details' opt-in check box. */
val CheckoutDetailsBinding.textView: AppCompatTextView get() = labelText

/**
 * Opens the membership screen for a concession that applies to the listing; a concession the user
 * already holds, or none, opens nothing.
 */
fun ActivityResultLauncher<ConcessionMembershipData>.launch(concession: CheckoutViewModel.Concession) {
    if (concession is CheckoutViewModel.Concession.ApplicableConcession) {
        launch(ConcessionMembershipData(client = concession.client, type = concession.type, listingId = concession.listingId))
    }
}
