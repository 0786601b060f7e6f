package voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/**
 * The hand-off of a voice request to the search screen: while it shows, the voice search is run
 * ([voiceCallback], once) and the dialog closes itself.
 */
class VoiceIntegrationDialog : DialogFragment() {
    var voiceCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ProgressBar(requireContext())

    override fun onStart() {
        super.onStart()
        val callback = voiceCallback ?: return
        voiceCallback = null
        callback()
        dismissAllowingStateLoss()
    }
}
