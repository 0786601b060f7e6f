/*
 * Builds one radio button for each ReminderTime passed in the intent, in ascending order of value,
 * and returns the chosen item when confirm is pressed. reminderTime holds the current choice. It
 * is set during setup for a preselected item and updated by each button's checked listener.
 * SmsReminderTimeSelectorContract supplies the list and reads the result under matching extra
 * keys.
 */
package com.soldevex.feature.checkout.ui.activity

import com.soldevex.jp.R

import app.activityresult.InjectedComponentActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.ui.binding.RadioButtonBinding
import data.model.response.ReminderTime
import fonts.getResourcesFont

class SmsReminderTimeSelectorActivity : InjectedComponentActivity() {

    var reminderTime: ReminderTime? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RadioButtonBinding.inflate(layoutInflater)

        // A missing extra yields an empty list, so no buttons are shown and confirming returns
        // null.
        val reminderMinsList = intent.getParcelableArrayListExtra<ReminderTime>("reminder_times_mins_list_extra")
                ?: ArrayList(0)
        // For example, values 30, 10 and 60 are shown as 10, 30 and 60.
        reminderMinsList.sortBy { it.value }

        reminderMinsList.forEach {
            val button = RadioButton(this)
            // RadioGroup tracks its checked child by view id, so each button needs a unique id for
            // single selection to work.
            button.id = View.generateViewId()
            button.text = it.text
            button.tag = it.value
            button.textSize = 14f
            button.typeface = getResourcesFont(R.font.lato_regular, this)
            val radioGroupLayoutParams = RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            radioGroupLayoutParams.bottomMargin = resources.getDimensionPixelSize(R.dimen.padding)
            button.layoutParams = radioGroupLayoutParams
            binding.radioGroup.addView(button)

            // The button is checked before its listener is attached, so a preselected option
            // is recorded in reminderTime directly.
            if (it.selected==true) {
                // If several items are flagged selected, the group keeps only the last one
                // checked, and reminderTime ends on that same item.
                button.isChecked = true
                reminderTime = it
            }

            // Only checks are recorded. A button unchecked by the group needs no handling because
            // the newly checked one overwrites reminderTime.
            button.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    reminderTime = it
                }
            }
        }


        binding.confirmButton.setOnClickListener {
            // reminderTime is null if no option was preselected or picked during this visit.
            setResult(RESULT_OK, Intent().putExtra("reminder_times_results", reminderTime))
            finish()
        }

        setContentView(binding.rootLayout)
    }
}
