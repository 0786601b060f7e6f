/*
 * Binds a SetPasswordViewModel to a form screen. setViewModel and the password LiveData set dirty
 * bits, and executeBindings takes and clears them to write the password into the input form; the
 * full-rebind bit also installs the click and text listeners. Text typed into the form flows back
 * into password through emailWatcher, and title and FAB clicks reach onClick through two
 * ClickHandler instances.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.soldevex.common.ui.widget.LabelledInputForm
import app.callback.ClickHandler
import app.booking.CallbackDispatcher as IndexedAction
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User
import inputbinding.bindLabelledTextWatcher
import inputbinding.setLabelledFormText
import app.usermanagement.viewmodel.SetPasswordViewModel
import com.soldevex.jp.R

/**
 * Entries of the mapped view array go to the base constructor by index: 2 title, 3 FAB, 0
 * coordinator, 1 input form, 7 a second text view.
 */
class ResetPasswordEmailFormBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FormScreenBinding(
    component,
    root,
    bindings[2] as AppCompatTextView,
    bindings[3] as FloatingActionButton,
    bindings[0] as CoordinatorLayout,
    bindings[1] as LabelledInputForm,
    bindings[7] as AppCompatTextView
), ClickHandler.Listener {

    /**
     * Maps ten views under root, and views whose ids are in sViewsWithIds land at indices 4 to 9.
     */
    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds))

    /**
     * Slot 0 watches the view model itself, so its changes reach onChangeViewModel; 34 is the only
     * variable id that setVariable accepts.
     */
    override fun setViewModel(viewModel: SetPasswordViewModel?) {
        updateRegistration(0, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Copies the form text into the password LiveData; with no view model, or a null password, the
     * text is dropped.
     */
    val emailWatcher = object : InverseBindingListener {
        override fun onChange() {
            val value = inputForm.getText().toString()
            viewModel?.password?.let { model -> model.value = value }
        }
    }
    /**
     * Bits: 0x1 view model, 0x2 password LiveData, 0x4 full rebind. The init block replaces the -1
     * start value with 0x4.
     */
    var mDirtyFlags: Long = -1L
    val mCallback2: ClickHandler
    val mCallback3: ClickHandler
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Assigns rather than ORs 0x4, and since 0x4 is inside the 0x7 mask, a full rebind also
     * rereads the password.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0 view
     * model, 1 password. Returning true asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModel(obj, fieldId)
            1 -> return onChangeViewModelPassword(obj, fieldId)
        }
        return false
    }

    // A fieldId of 0 is BR._all.
    private fun onChangeViewModel(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelPassword(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * Example: a password change sets 0x2. Since 0x2 and 0x7 is nonzero, the LiveData is reread
     * and written to the form, while 0x2 and 0x4 is zero, so listeners are not reinstalled.
     * Clearing the flags under the lock lets changes made during the run schedule another pass.
     */
    override fun executeBindings() {
        var viewModelPassword: String? = null
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        val viewModelFlags = dirtyFlags and 0x7L
        if (viewModelFlags != 0L) {
            val passwordData = viewModel?.password
            // Moves the slot-1 observer to the current password LiveData, or clears it when the
            // view model is null.
            updateLiveDataRegistration(1, passwordData)
            viewModelPassword = passwordData?.value
        }
        if (dirtyFlags and 0x4L != 0L) {
            this.titleText.setOnClickListener(mCallback2)
            this.fab.setOnClickListener(mCallback3)
            bindLabelledTextWatcher(this.inputForm, emailWatcher)
        }
        if (viewModelFlags != 0L) {
            setLabelledFormText(this.inputForm, viewModelPassword)
        }
    }

    /**
     * sourceId is the id each ClickHandler got in init: 1 for the title text, 2 for the FAB. Both
     * do nothing without a view model.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val action = IndexedAction(9, viewModel)
                    // Fetches the user afresh and passes it to the IndexedAction.
                    @Suppress("UNCHECKED_CAST")
                    viewModel.userManager.fetchUser(false, action as (User?, Throwable?) -> Unit)
                }
            }
            2 -> {
                val viewModel2 = this.viewModel
                if (viewModel2 != null) {
                    viewModel2.submitPassword()
                    return
                }
            }
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.form_screen_view_4, 4)
            sViewsWithIds.put(R.id.loyal, 5)
            sViewsWithIds.put(R.id.form_screen_view_6, 6)
            sViewsWithIds.put(R.id.subtitle_text_3, 7)
            sViewsWithIds.put(R.id.form_screen_view_7, 8)
            sViewsWithIds.put(R.id.form_screen_view_8, 9)
        }
    }

    init {
        this.titleText.setTag(null)
        this.fab.setTag(null)
        this.coordinatorLayout.setTag(null)
        this.inputForm.setTag(null)
        setRootTag(root)
        // Created before invalidateAll so the first full rebind has listeners to attach.
        this.mCallback2 = ClickHandler(this, 1)
        this.mCallback3 = ClickHandler(this, 2)
        this.invalidateAll()
    }

    /**
     * Only id 34 is taken and other ids return false; a non-null value of another type fails the
     * cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as SetPasswordViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
