/*
 * Shows two pairs of mutually exclusive options, first/second and third/fourth, and enables the
 * action button once each pair has a selection. Pressing the button sends the view model whether
 * the first and third options are selected. When the view model's smsPreferencesVisible turns
 * false, the activity sets the result code that SmsPreferencesContract reads as true, then
 * finishes. Back presses are ignored, so the screen closes on that signal.
 */
package com.soldevex.feature.checkout.ui.activity

import com.soldevex.jp.R

import app.activityresult.InjectableSmsPreferencesActivity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.checkout3.SmsPreferencesViewModel
import app.ui.binding.ButtonLabelsBinding

class SmsPreferencesActivity : InjectableSmsPreferencesActivity() {
    // Back navigation is disabled on this screen
    override fun onBackPressed() {
    }

    private val viewModel by viewModels<SmsPreferencesViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isStartStopSms = intent.getBooleanExtra("is_start_stop_extra", false)
        val binding = ButtonLabelsBinding.inflate(layoutInflater)
        // Each option gets its own selection state at tap time, so tapping an already selected
        // option changes nothing and taps never clear a pair.
        binding.firstText.setOnClickListener { onFocusChanged(binding, binding.firstText, binding.secondText, binding.firstText.isSelected) }
        binding.secondText.setOnClickListener { onFocusChanged(binding, binding.secondText, binding.firstText, binding.secondText.isSelected) }
        binding.thirdText.setOnClickListener { onFocusChanged(binding, binding.thirdText, binding.fourthText, binding.thirdText.isSelected) }
        binding.fourthText.setOnClickListener { onFocusChanged(binding, binding.fourthText, binding.thirdText, binding.fourthText.isSelected) }
        binding.actionButton.setOnClickListener {
            viewModel.onActionButtonClicked(
                binding.firstText.isSelected,
                binding.thirdText.isSelected
            )
        }
        // A missing extra defaults to false, which picks the text label.
        binding.labelText.text = getString(if (isStartStopSms) R.string.sms_preference_start_stop_label else R.string.sms_preference_text_label)
        setContentView(binding.root)

        // Only a false value closes the screen; true is ignored.
        viewModel.smsPreferencesVisible.observe(this, ::finishActivity)
    }

    // Selects one option of a pair and enables the button once both pairs have a selection
    private fun onFocusChanged(binding: ButtonLabelsBinding, selectedView: View, deselectedView: View, isAlreadySelected: Boolean) {
        if (!isAlreadySelected) {
            deselectedView.isSelected = false
            selectedView.isSelected = true
            // For example, after tapping secondText and then thirdText, both pairs hold a
            // selection and the button turns on.
            binding.actionButton.isEnabled =
                (binding.firstText.isSelected || binding.secondText.isSelected) &&
                (binding.thirdText.isSelected || binding.fourthText.isSelected)
        }
    }

    private fun finishActivity(visible: Boolean) {
        if (!visible) {
            // SmsPreferencesContract.parseResult matches exactly this code, so any other code,
            // including a cancel, reads as false there.
            setResult(13377331)
            finish()
        }
    }
}
