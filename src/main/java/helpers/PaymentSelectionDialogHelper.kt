package helpers

import androidx.fragment.app.FragmentActivity

/** Holds the activity on which a screen shows its payment selection dialog. */
class PaymentSelectionDialogHelper(val activity: FragmentActivity)
