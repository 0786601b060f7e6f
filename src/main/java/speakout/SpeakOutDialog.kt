/*
 * Gives ButtonMapper a fragment-scoped SpeakOutViewModel and copies textToSpeak into it in
 * applyText. textToSpeak must be set before applyText runs.
 */
package speakout

import app.booking.SpeakOutViewModel
import app.booking.ParkingViewModelBase
import androidx.fragment.app.viewModels

class SpeakOutDialog() : ButtonMapper<Boolean>() {
    lateinit var textToSpeak: String
    private val viewModel: SpeakOutViewModel by viewModels()

    override val screenName: String = "speak_out_and_close"

    override fun getViewModel(): ParkingViewModelBase<Boolean> = viewModel

    override fun applyText() {
        viewModel.textToSpeak = textToSpeak
    }
}
