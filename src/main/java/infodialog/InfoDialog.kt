/*
 * Builds and shows a bottom-sheet dialog whose title and message are chosen by a string key. Three
 * keys set the text directly, and final_price adds a link, built by the formatter, that is wired
 * to the callback. The other keys fill a resource pair that is applied after the switch. The
 * action button only dismisses the sheet.
 */
package infodialog

import com.soldevex.jp.R

import app.format.MessageFormatter
import app.ui.binding.InflatedItemBinding
import app.ui.text.ImageLoader

import android.app.Activity

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows an info dialog in a bottom sheet.
 *
 * @param infoKey - ID to distinguish the requested dialog
 */
fun showInfoDialog(
    activity: Activity,
    infoKey: String,
    smsToggled: Boolean,
    jpTextFactory: MessageFormatter,
    smsChargesCallback: () -> Unit
) {

    // Stays null for the keys that set their text directly, so the later apply step is skipped for
    // them.
    var titleAndSubtitleRes: Pair<Int, Int>? = null

    val layoutBinding = InflatedItemBinding.inflate(activity.layoutInflater)
    val bottomSheetDialog = BottomSheetDialog(activity)
    bottomSheetDialog.setContentView(layoutBinding.root)

    val title = layoutBinding.titleText
    val subtitle = layoutBinding.subtitleText

    // Any key not listed throws IllegalArgumentException before the dialog is shown.
    when (infoKey) {
        "fasttrack" -> {
            title.setText(R.string.fast_track_info_title)
            subtitle.setText(R.string.fast_track_info_message)
        }
        "airportlounge" -> {
            title.setText(R.string.airport_lounge_info_title)
            subtitle.setText(R.string.airport_lounge_info_message)
        }
        "final_price" -> {
            title.setText(R.string.final_price_info_title)
            subtitle.setText(jpTextFactory.buildLinkText(R.string.final_price_info_message, R.string.final_price_info_link, smsChargesCallback))
            ImageLoader.enableLinks(subtitle)
        }
        "transaction_fee" -> {
            titleAndSubtitleRes = Pair(R.string.transaction_fee_info_title, R.string.transaction_fee_info_message)
        }
        "sms_reminder_fee_no_toggle" -> {
            // The toggle only picks the message and both branches share one title; for example,
            // smsToggled true picks the _on message.
            if (smsToggled) {
                titleAndSubtitleRes =
                    Pair(R.string.sms_reminder_fee_info_title, R.string.sms_reminder_fee_info_message_on)
            } else {
                titleAndSubtitleRes =
                    Pair(R.string.sms_reminder_fee_info_title, R.string.sms_reminder_fee_info_message_off)
            }
        }
        "sms_confirmation_fee_no_toggle" -> {
            if (smsToggled) {
                titleAndSubtitleRes =
                    Pair(R.string.sms_confirmation_fee_info_title, R.string.sms_confirmation_fee_info_message_on)
            } else {
                titleAndSubtitleRes =
                    Pair(R.string.sms_confirmation_fee_info_title, R.string.sms_confirmation_fee_info_message_off)
            }
        }
        else -> throw IllegalArgumentException()
    }

    // Runs only when a pair was set, using first as the title and second as the message.
    titleAndSubtitleRes?.also { pair ->
        title.setText(pair.first)
        subtitle.setText(pair.second)
    }

    layoutBinding.actionButton.setOnClickListener {
        bottomSheetDialog.dismiss()
    }

    bottomSheetDialog.show()
}
