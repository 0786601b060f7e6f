package app.checkout.ui2

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.BaseItemAdapter
import app.ui4.refresh
import com.soldevex.feature.checkout.data.model.MultiBookCheckoutDate
import app.resetpass.coroutines.DispatchAction
import app.ui.binding.ContactFormBinding
import com.soldevex.feature.usermanagement.ui.fragment.RegisterUserFragment

/**
 * Click listener shared by several views; [kind] selects the action and
 * [target] / [payload] carry the objects it works on.
 */
class MiscClickListener(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val adapter = target as CheckoutDateAdapter
                val item = payload as MultiBookCheckoutDate
                val vm = adapter.viewModel
                val currentDates = vm.additionalTimes
                // The item is removed from the current list value in place, and that step is
                // skipped when the value is null. refresh() and the field reset still run in that
                // case.
                (currentDates.value as MutableList<MultiBookCheckoutDate>?)?.remove(item)
                currentDates.refresh()
                vm.resetDatesFieldState()
            }
            2 -> {
                val frag = target as RegisterUserFragment
                val form = payload as ContactFormBinding

                // Hide the keyboard before submitting.
                val currentFocus = frag.requireActivity().currentFocus
                // With no focused view there is no window token to hide from, so the keyboard step
                // is skipped.
                if (currentFocus != null) {
                    (currentFocus.context
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }

                // The keyboard is hidden before this check, so a click without form state still
                // dismisses it.
                val formData = form.formState ?: return
                formData.registrationFormComponentViewModelImp.validateForm(
                    { DispatchAction(20, formData)() }
                )
            }

            else -> {
                val adapter = target as RecyclerView.ViewHolder
                val adapterPosition = adapter.adapterPosition
                // NO_POSITION means the holder has no adapter position, for example while it is being
                // removed. The click is dropped rather than reporting an invalid index.
                if (adapterPosition == RecyclerView.NO_POSITION) return
                val itemAdapter = payload as BaseItemAdapter<*>
                itemAdapter.itemClickListener?.onItemClick(adapterPosition)
            }
        }
    }
}
