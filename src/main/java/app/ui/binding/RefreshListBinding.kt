/*
 * Binds a swipe-to-refresh list layout, which includes an empty-state layout, to a
 * BookingsListViewModel. Views come from mapBindings using the companion's include and id tables.
 * The included layout's binding is registered as a child, and pending work, invalidation, the
 * lifecycle owner and each binding pass are forwarded to it. Change bits live in dirtyFlags, but
 * executeBindings changes views only on the full-invalidation bit, where it wires the refresh
 * listener and configures the list.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.dispatch.BookingsListViewModel
import com.soldevex.base.ui.widget.PagingRecyclerView
import listeners.ViewUtilsHolder
import app.ui.util.ViewUtils
import com.soldevex.jp.R

class RefreshListBinding private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : SwipeListBinding(
    component, view,
    os[4] as ConstraintLayout,
    os[3] as ConstrainedBaseBinding,
    os[0] as SwipeRefreshLayout,
    os[2] as PagingRecyclerView,
    os[7] as AppCompatTextView,
) {

    /**
     * mapBindings fills eight slots: index 1 is the include's parent, index 3 its binding, and
     * indices 4 to 7 the ids in sViewsWithIds. The superclass casts throw if a required slot is
     * null.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sBindingViews, sViewsWithIds))

    /**
     * Flag 1 comes from local field 0, flag 2 from the view model and flag 4 from invalidateAll.
     * The initial -1 sets all of them.
     */
    @JvmField
    var dirtyFlags: Long = -1L

    @JvmField
    val refreshListener: ViewUtilsHolder

    override fun setViewModel(viewModel: BookingsListViewModel?) {
        updateRegistration(1, viewModel)
        this.mViewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or (1L shl 1)
        }
        notifyPropertyChanged(34)
        requestRebind()
    }

    /**
     * Pending work in the included layout also counts as pending here.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) return true
        }

        if (emptyState.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L shl 2
        }

        emptyState.invalidateAll()

        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, any: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeNoInternetConnectionPanel(any, fieldId)
            }
            1 -> {
                return onChangeViewModel(any, fieldId)
            }
        }
        return false
    }

    private fun onChangeNoInternetConnectionPanel(panel: Any?, lockBinding: Int): Boolean {
        if (lockBinding != 0) {
            return false
        }

        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }
        return true
    }

    private fun onChangeViewModel(
        viewModel: Any?,
        lockBinding: Int,
    ): Boolean {
        when (lockBinding) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or (1L shl 1)
                }
                return true
            }
        }
        return false
    }

    /**
     * Only flag 4 changes views in this pass. A panel or view-model change (flag 1 or 2) still
     * runs emptyState's pending bindings through executeBindingsOn. The colour resource is used
     * only inside the flag-4 branch, where it is always green_active.
     */
    override fun executeBindings() {
        val dirtyFlagsLocal: Long
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val invalidatedAll = dirtyFlagsLocal and 4L
        val colorSchemeResource = if (invalidatedAll != 0L) R.color.green_active else 0

        if (invalidatedAll != 0L) {
            swipeRefresh.setOnRefreshListener(refreshListener)
            swipeRefresh.setColorSchemeResources(colorSchemeResource)

            pagingList.setHasFixedSize(true)
            ViewUtils.setUpCoordinatorLayout(pagingList)
        }

        executeBindingsOn(emptyState)
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        emptyState.setLifecycleOwner(lifecycleOwner)
    }

    companion object {
        private val sBindingViews: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(8)

        private val sViewsWithIds: SparseIntArray

        init {
            sBindingViews.setIncludes(
                1,
                arrayOf("layout_no_internet_connection"),
                intArrayOf(3),
                intArrayOf(R.layout.layout_no_internet_connection),
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.refresh_list_view_4, 4)
            sViewsWithIds.put(R.id.refresh_list_view_5, 5)
            sViewsWithIds.put(R.id.refresh_list_view_6, 6)
            sViewsWithIds.put(R.id.refresh_list_view_7, 7)
        }
    }

    /**
     * setContainedBinding makes this binding the parent of emptyState, so the child's rebinds run
     * through it. refreshListener is assigned before invalidateAll because executeBindings
     * attaches it.
     */
    init {
        setContainedBinding(emptyState)
        swipeRefresh.setTag(null)
        (os[1] as FrameLayout).setTag(null)
        pagingList.setTag(null)
        setRootTag(view)
        refreshListener = ViewUtilsHolder(this)
        invalidateAll()
    }

    /**
     * Only variable id 34 is accepted; other ids return false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (34 == variableId) {
            setViewModel(variable as BookingsListViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
