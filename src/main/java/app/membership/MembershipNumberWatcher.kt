/*
 * Mirrors edited text into the activity view model's membership number, trimmed, and notifies the
 * view model after each change.
 */
package app.membership

import android.text.Editable
import android.text.TextWatcher
import com.soldevex.feature.checkout.concessions.ui.ConcessionMembershipActivity

public class MembershipNumberWatcher(public val activity: ConcessionMembershipActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Store the trimmed membership number and refresh the form state.
        val viewModel = activity.viewModel
        val membershipNumber = s.toString().trim()
        // copy swaps in a new data object with only the number replaced, assigned before the
        // change notice below.
        viewModel.membershipData = viewModel.membershipData.copy(membershipNumber = membershipNumber)
        viewModel.onMembershipDataChanged()
    }
}
