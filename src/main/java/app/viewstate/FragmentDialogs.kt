package app.viewstate

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Shows [dialog] under [tag] in [fragmentManager], for this fragment (see app.fragment.showDialog). */
fun Fragment.showDialog(dialog: DialogFragment, tag: String, fragmentManager: FragmentManager) =
    app.fragment.showDialog(this, dialog, tag, fragmentManager)
