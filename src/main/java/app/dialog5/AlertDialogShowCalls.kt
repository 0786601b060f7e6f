package app.dialog5

import androidx.fragment.app.FragmentActivity

/** Builder.show for a fragment's host activity (the checkout sheets call it with requireActivity()). */
fun AlertDialogV2.Builder.show2(activity: FragmentActivity) = show(activity)
