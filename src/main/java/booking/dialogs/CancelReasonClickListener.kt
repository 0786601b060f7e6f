package booking.dialogs

import com.soldevex.jp.R

import android.view.View
import android.widget.AdapterView
import request.CancelRequest

class CancelReasonClickListener(val fragment: CancelBookingDialog) : AdapterView.OnItemClickListener  {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The reason is taken from a second array at the position picked in the displayed list.
        val reasons = fragment.resources.getStringArray(R.array.cancellation_reasons_values)
        // Posting the request makes the dialog forward it to its listener.
        fragment.viewModel.cancelRequest.value = CancelRequest(reasons[position], fragment.binding.input.text.toString())
    }


}
