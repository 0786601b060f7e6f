package com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza

/** What the duration pickers share. */
internal object DurationFragment {
    /** Everything but digits: stripping it leaves a chip label's number ("3 days" gives "3"). */
    val regex = Regex("[^0-9]")
}
