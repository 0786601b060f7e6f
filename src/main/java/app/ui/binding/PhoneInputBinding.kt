/*
 * Binds a registration form component's phoneNumber and selectedDiallingCode LiveData to an edit
 * text and a dialling-code spinner in both directions. The dirty bits are 1 for a code change, 2
 * for a number change, 4 for a replaced component and 8 for a full invalidation. The layout
 * constructor maps six views and delegates through the private constructor, which clears tags and
 * invalidates everything. executeBindings re-registers LiveData slots 0 and 1, pushes their values
 * into the views and, on bit 8, attaches the text and spinner listeners that write edits back.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.AdapterViewBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.registration.RegistrationFormComponent
import com.soldevex.diallingcodes.domain.DiallingCode
import spinnerbinding.SpinnerBindingAdapter
import com.soldevex.jp.R

class PhoneInputBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    titleText: AppCompatTextView,
    editText: AppCompatEditText,
    spinner: Spinner,
    captionText: AppCompatTextView,
    dividerView: View
) :
    SpinnerFieldBinding(
        bindingComponent,
        root,
        titleText,
        editText,
        spinner,
        captionText,
        dividerView,
    ) {
    /**
     * Binding indices: 1 is the edit text, 2 the spinner, 3 the title, 4 the caption and 5 the
     * divider; 3 to 5 come from the companion map.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdToIndex))

    /**
     * This body runs after the primary constructor and the property initializers, so both
     * listeners already exist when invalidateAll queues the pass that binds them.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : this(bindingComponent, root, bindings[3] as AppCompatTextView, bindings[1] as AppCompatEditText, bindings[2] as Spinner, bindings[4] as AppCompatTextView, bindings[5] as View) {
        root.tag = null
        inputText.tag = null
        spinner.tag = null
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Starts at 0; the layout constructor's invalidateAll queues the first full pass.
     */
    var dirtyFlags: Long = 0L

    /**
     * The bit 8 pass binds whatever they hold at that moment, so a listener assigned later takes
     * effect only after the next invalidateAll.
     */
    var textListener: PhoneInputTextListener? = PhoneInputTextListener()
    var spinnerListener: PhoneInputSpinnerListener? = PhoneInputSpinnerListener()

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L
        }

        this.requestRebind()
    }

    /**
     * Only the two LiveData slots are registered; the component itself is not observed, so bit 4
     * comes only from setSpinnerViewModel.
     */
    override fun onFieldChange(localFieldId: Int, fieldId: Any?, fieldChangeId: Int): Boolean {
        return when (localFieldId) {
            0 -> this.onChangeSpinnerViewModelSelectedDiallingCode(fieldId as MutableLiveData<*>?, fieldChangeId)
            1 -> this.onChangeSpinnerViewModelPhoneNumber(fieldId as MutableLiveData<*>?, fieldChangeId)
            else -> false
        }
    }

    private fun onChangeSpinnerViewModelSelectedDiallingCode(liveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        // Only change id 0 counts, and the lock is released before returning true.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    private fun onChangeSpinnerViewModelPhoneNumber(liveData: MutableLiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            return true
        }
        return false
    }

    override fun setSpinnerViewModel(spinnerViewModel: RegistrationFormComponent?) {
        this.spinnerViewModel = spinnerViewModel

        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 4L
        }
        // Same id, 34, that setVariable routes to this setter.
        this.notifyPropertyChanged(34)
        this.requestRebind()
    }


    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val registrationViewModel: RegistrationFormComponent? = this.spinnerViewModel
        var spinnerViewModelSelectedDiallingCodegetandroidxlifecycleLiveDataMethodReturnsNonNull: DiallingCode? = null
        var spinnerViewModelPhoneNumbergetandroidxlifecycleLiveDataMethodReturnsNonNull: String? = null
        // 13 is 1|4|8 and 14 is 2|4|8. For example, setSpinnerViewModel sets 4: both masks match,
        // so both LiveData are re-registered on the new component and both views are refreshed,
        // but 4 and 8 is 0, so the listeners are left as they are.
        if ((dirtyFlags and 15L) != 0L) {
            if ((dirtyFlags and 13L) != 0L) {
                val liveData: MutableLiveData<*>? = registrationViewModel?.selectedDiallingCode
                this.updateLiveDataRegistration(0, liveData)
                spinnerViewModelSelectedDiallingCodegetandroidxlifecycleLiveDataMethodReturnsNonNull = liveData?.value as DiallingCode?
            }

            if ((dirtyFlags and 14) != 0L) {
                val liveData2: MutableLiveData<*>? = registrationViewModel?.phoneNumber
                this.updateLiveDataRegistration(1, liveData2)
                spinnerViewModelPhoneNumbergetandroidxlifecycleLiveDataMethodReturnsNonNull = liveData2?.value as String?
            }
        }

        if ((dirtyFlags and 14) != 0L) {
            // TextViewBindingAdapter.setText skips the write when the content is unchanged. A
            // value that came from textListener therefore does not reset the text the user is
            // typing.
            TextViewBindingAdapter.setText(this.inputText, spinnerViewModelPhoneNumbergetandroidxlifecycleLiveDataMethodReturnsNonNull)
        }

        if ((dirtyFlags and 8) != 0L) {

            // Only the attribute-changed listener is given, so every text change calls
            // textListener.onChange.
            TextViewBindingAdapter.setTextWatcher(this.inputText, null, null, null, this.textListener)

            val spinnerViewModelSpinnerListener: PhoneInputSpinnerListener? = this.spinnerListener
            // A null spinnerListener clears the spinner's item-selected listener.
            this.spinner.setOnItemSelectedListener(
                if (spinnerViewModelSpinnerListener != null) AdapterViewBindingAdapter.OnItemSelectedComponentListener(
                    null, null,
                    spinnerViewModelSpinnerListener,
                ) else null
            )
        }

        if ((dirtyFlags and 13) != 0L) {
            SpinnerBindingAdapter.setSelectedValue(this.spinner, spinnerViewModelSelectedDiallingCodegetandroidxlifecycleLiveDataMethodReturnsNonNull)
        }
    }

    inner class PhoneInputTextListener : InverseBindingListener {
        override fun onChange() {
            // toString never gives null, so an empty field stores "" rather than null.
            val textString: String = this@PhoneInputBinding.inputText.text.toString()
            val spinnerViewModel = this@PhoneInputBinding.spinnerViewModel

            if (spinnerViewModel != null) {

                val liveData: MutableLiveData<String?>? = spinnerViewModel.phoneNumber

                if (liveData != null) {
                    liveData.value = textString
                }
            }
        }
    }

    inner class PhoneInputSpinnerListener : InverseBindingListener {
        override fun onChange() {
            // Null when nothing is selected, and that null is written to selectedDiallingCode.
            val selected: DiallingCode? =
                this@PhoneInputBinding.spinner.selectedItem as DiallingCode?
            val spinnerViewModel = this@PhoneInputBinding.spinnerViewModel

            if (spinnerViewModel != null) {

                val liveData: MutableLiveData<DiallingCode>? = spinnerViewModel.selectedDiallingCode

                if (liveData != null) {
                    liveData.value = selected
                }
            }
        }
    }

    /**
     * Maps three view ids to binding indices 3 to 5 for the mapBindings call in the layout
     * constructor.
     */
    companion object {
        private val viewIdToIndex: SparseIntArray = SparseIntArray()

        init {
            viewIdToIndex.put(R.id.phone_input_view_3, 3)
            viewIdToIndex.put(R.id.phone_input_view_4, 4)
            viewIdToIndex.put(R.id.phone_input_view_5, 5)
        }
    }

    /**
     * Only variable id 34 is accepted, and it goes to setSpinnerViewModel.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setSpinnerViewModel(variable as RegistrationFormComponent?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
