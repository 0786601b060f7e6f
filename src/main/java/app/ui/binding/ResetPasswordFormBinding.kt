/*
 * Binds a LoginViewModel to a two-field form: nameForm shows and edits the password LiveData, and
 * addressForm the username LiveData. Setters and LiveData changes set dirty bits that
 * executeBindings takes and clears, updating only the fields whose bits are set; the full-rebind
 * bit also attaches listeners. Title and FAB clicks reach onClick through two ClickHandler
 * instances, one leading to forgot-password navigation and one submitting the login.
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
import analytics.AnalyticsProvider
import app.callback.ClickHandler
import inputbinding.bindLabelledTextWatcher
import inputbinding.setLabelledFormText
import app.usermanagement.viewmodel.LoginViewModel
import com.soldevex.jp.R

/**
 * Base slots by mapped index: 3 title, 4 FAB, 0 root layout, 2 nameForm, 1 addressForm.
 */
class ResetPasswordFormBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : LabelledFormBindingBase(
    component,
    root,
    bindings[3] as AppCompatTextView,
    bindings[4] as FloatingActionButton,
    bindings[0] as CoordinatorLayout,
    bindings[2] as LabelledInputForm,
    bindings[1] as LabelledInputForm
), ClickHandler.Listener {

    constructor(component: DataBindingComponent?, root: View) :
        this(component, root, mapBindings(component, root, 10, null, sViewsWithIds))

    /**
     * Here the view model is registered in slot 1, so its changes arrive as localFieldId 1 and set
     * bit 0x2.
     */
    override fun setViewModel(viewModel: LoginViewModel?) {
        updateRegistration(1, viewModel)
        this.viewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Writes nameForm text to password; the text is dropped while the view model or its password
     * is null.
     */
    val newPasswordWatcher = object : InverseBindingListener {
        override fun onChange() {
            val value = nameForm.getText().toString()
            viewModel?.password?.let { model -> model.value = value }
        }
    }
    /**
     * Writes addressForm text to username, with the same null handling.
     */
    val confirmPasswordWatcher = object : InverseBindingListener {
        override fun onChange() {
            val value = addressForm.getText().toString()
            viewModel?.username?.let { model -> model.value = value }
        }
    }
    /**
     * Bits: 0x1 username, 0x2 view model, 0x4 password, 0x8 full rebind. The init block replaces
     * -1 with 0x8.
     */
    var mDirtyFlags: Long = -1L
    val mCallback3: ClickHandler
    val mCallback4: ClickHandler
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Slots: 0 username LiveData, 1 view model, 2 password LiveData, matching the registration
     * calls.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelUsername(obj, fieldId)
            1 -> return onChangeViewModel(obj, fieldId)
            2 -> return onChangeViewModelPassword(obj, fieldId)
        }
        return false
    }

    // A fieldId of 0 is BR._all.
    private fun onChangeViewModelUsername(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModel(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    private fun onChangeViewModelPassword(obj: Any, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        return true
    }

    override fun executeBindings() {
        var viewModelNewPassword: String? = null
        var viewModelUsername: String? = null
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        // 0xB covers username, view model and full rebind, and 0xE covers password, view model and
        // full rebind. Example: a username change sets 0x1, which hits 0xB but not 0xE, so only
        // addressForm is rewritten; a new view model (0x2) hits both.
        if (dirtyFlags and 0xFL != 0L) {
            if (dirtyFlags and 0xBL != 0L) {
                val usernameData = viewModel?.username
                // Re-registration follows the current view model's LiveData, or clears the slot
                // when the view model is null.
                updateLiveDataRegistration(0, usernameData)
                viewModelUsername = usernameData?.value
            }
            if (dirtyFlags and 0xEL != 0L) {
                val passwordData = viewModel?.password
                updateLiveDataRegistration(2, passwordData)
                viewModelNewPassword = passwordData?.value
            }
        }
        // Only a full rebind attaches click listeners and text watchers, so later value changes do
        // not re-add them.
        if (dirtyFlags and 0x8L != 0L) {
            titleView.setOnClickListener(mCallback3)
            fab.setOnClickListener(mCallback4)
            bindLabelledTextWatcher(this.nameForm, newPasswordWatcher)
            bindLabelledTextWatcher(this.addressForm, confirmPasswordWatcher)
        }
        if (dirtyFlags and 0xEL != 0L) {
            setLabelledFormText(this.nameForm, viewModelNewPassword)
        }
        if (dirtyFlags and 0xBL != 0L) {
            setLabelledFormText(this.addressForm, viewModelUsername)
        }
    }

    /**
     * Id 1 (title) calls analytics.fetchConfig with the forgot-password event string before
     * navigating, and id 2 (FAB) submits the login. Both are ignored without a view model.
     */
    override fun onClick(sourceId: Int) {
        when (sourceId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.analytics.fetchConfig(R.string.event_login_forgot_password, AnalyticsProvider.FIREBASE)
                    viewModel.navigate(LoginViewModel.Navigation.ForgotPassword)
                }
            }
            2 -> {
                val viewModel2 = this.viewModel
                if (viewModel2 != null) {
                    viewModel2.onSubmitLoginButtonClicked()
                    return
                }
            }
        }
    }

    companion object {
        /**
         * Maps ids of views without expressions to mapped indices 5 to 9.
         */
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.form_screen_view_4, 5)
            sViewsWithIds.put(R.id.loyal, 6)
            sViewsWithIds.put(R.id.form_screen_view_6, 7)
            sViewsWithIds.put(R.id.form_screen_view_7, 8)
            sViewsWithIds.put(R.id.form_screen_view_8, 9)
        }
    }

    init {
        this.titleView.setTag(null)
        this.fab.setTag(null)
        this.rootLayout.setTag(null)
        this.nameForm.setTag(null)
        this.addressForm.setTag(null)
        setRootTag(root)
        // Created before invalidateAll so the first full rebind has listeners to attach.
        this.mCallback3 = ClickHandler(this, 1)
        this.mCallback4 = ClickHandler(this, 2)
        this.invalidateAll()
    }

    /**
     * Only variable 34, the view model, is accepted, and other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as LoginViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
