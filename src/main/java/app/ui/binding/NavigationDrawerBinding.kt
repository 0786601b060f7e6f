/*
 * Binds the navigation drawer layout to an AccountViewModel and pushes its current user into the
 * navigation menu and the included content binding. The public constructor maps the six layout
 * views into an array, and the private one unpacks it by index. Flags record what changed: 1 is
 * the content binding, 2 the view model, 4 the user LiveData, and 8 a full invalidation.
 * executeBindings reloads and pushes the user whenever bit 2, 4 or 8 is set, and applies window
 * insets only for bit 8.
 */
package app.ui.binding

import com.soldevex.jp.R

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.booking.AccountViewModel
import app.extensions.applyWindowInsetPadding
import app.duration.ui.ArgumentForwarder
import com.google.android.material.navigation.NavigationView
import com.soldevex.common.ui.widget.navigation.NavigationMenu
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.User

/**
 * Array slots: 0 drawer, 1 frame, 2 navigation view, 3 menu, 4 included content binding, 5
 * fragment container.
 */
class NavigationDrawerBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : BaseDrawerBinding(
    bindingComponent,
    root,
    bindings[0] as DrawerLayout,
    bindings[3] as NavigationMenu,
    bindings[4] as UserSelectBinding,
) {
    /**
     * Starts with all bits set, but the init block's call to invalidateAll then replaces this with
     * 8.
     */
    var mDirtyFlags: Long = -1L
    val navigationView: NavigationView

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds),
    )

    override fun setViewModel(viewModel: AccountViewModel?) {
        // Registers the view model at local id 1, so its change notifications reach onFieldChange
        // case 1. The property id 34 matches the one setVariable accepts.
        updateRegistration(1, viewModel)
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 2L }
        notifyPropertyChanged(34)
        requestRebind()
    }

    init {
        val fragmentContainer = bindings[5] as FragmentContainerView
        navigationView = bindings[2] as NavigationView
        drawerLayout.tag = null
        (bindings[1] as FrameLayout).tag = null
        navigationView.tag = null
        navigationMenu.tag = null
        // Registers contentBinding as a child of this binding.
        setContainedBinding(contentBinding)

        // Invalidation comes last, so the first executeBindings runs with bit 8 and sets up insets
        // and the user together.
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { if (mDirtyFlags != 0L) return true }
        if (contentBinding.hasPendingBindings()) return true
        return false
    }

    override fun invalidateAll() {
        // Assignment drops any other pending bits in favour of the full-invalidation bit.
        synchronized(this) { mDirtyFlags = 8 }
        contentBinding.invalidateAll()
        requestRebind()
    }

    /**
     * Local ids follow the registration slots: 0 content binding, 1 view model, 2 user LiveData.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeContentBinding(
                `object` as UserSelectBinding, fieldId)
            1 -> return onChangeViewModel(
                `object` as AccountViewModel, fieldId)
            2 -> return onChangeViewModelData(
                `object` as MutableLiveData<User>, fieldId)
        }
        return false
    }

    private fun onChangeViewModelData(`object`: MutableLiveData<User>?, fieldId: Int): Boolean {
        when (fieldId) {
            // Only a whole-object change (BR._all) marks the data dirty, and other field ids
            // return false.
            BR._all -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 4
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModel(`object`: AccountViewModel?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 2
                }
                return true
            }
        }
        return false
    }

    private fun onChangeContentBinding(`object`: UserSelectBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) { mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var viewModelDataValue: User? = null
        val viewModel = viewModel
        // 0xe combines bits 2, 4 and 8. Flags of 0x1, a change to the content binding alone, skip
        // the reload; flags of 0x4 reload the user.
        if (dirtyFlags and 0xeL != 0L) {
            val viewModelData = viewModel?.userLiveData
            // The LiveData registration is renewed on each reload, so a replaced view model's
            // LiveData takes over slot 2; with no view model, the value passed is null.
            updateLiveDataRegistration(2, viewModelData)
            if (viewModelData != null) {
                viewModelDataValue = viewModelData.value
            }
        }
        // Insets are applied only on full invalidation, not on each user change.
        if (dirtyFlags and 0x8L != 0L) {
            navigationView.applyWindowInsetPadding(ArgumentForwarder(1, navigationView))
        }
        if (dirtyFlags and 0xeL != 0L) {
            // A null view model or LiveData value pushes null into both the menu and the content
            // binding.
            navigationMenu.setUser(viewModelDataValue)
            contentBinding.setUser(viewModelDataValue)
        }
        // Flushes the included binding after its user has been set in this pass.
        executeBindingsOn(contentBinding)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        contentBinding.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts =
            ViewDataBinding.IncludedLayouts(6)
        val sViewsWithIds: SparseIntArray

        init {
            sIncludes.setIncludes(
                1, arrayOf("layout_silent_sign_in_notification"),
                intArrayOf(4),
                intArrayOf(R.layout.layout_silent_sign_in_notification))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.content_fragment, 5)
        }
    }

    /**
     * Only id 34 is accepted; any other id returns false and leaves state unchanged.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as AccountViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
