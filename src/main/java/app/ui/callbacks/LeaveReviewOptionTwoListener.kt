/*
 * Copies a radio group's selection into the review view model. The second option's flag becomes
 * true only when radioTwo is checked and false otherwise.
 */
package app.ui.callbacks

import com.soldevex.jp.R

import android.widget.RadioGroup
import com.soldevex.feature.listing.ui.activity.LeaveReviewActivity

class LeaveReviewOptionTwoListener(private val activity: LeaveReviewActivity)
    : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        activity.viewModel.optionTwoSelected.value = (checkedId == R.id.radioTwo)
    }
}
