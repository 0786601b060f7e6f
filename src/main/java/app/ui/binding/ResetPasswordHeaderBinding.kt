/*
 * Binds five plain values to a header row with no observed fields: icon, click listener, title,
 * subtitle and selected. Each setter stores its value, sets one dirty bit and requests a rebind.
 * executeBindings then writes only the views whose bits are set, or all of them when the
 * full-rebind bit 0x20 is set.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.soldevex.jp.R

/**
 * Base slots by mapped index: 1 icon, 4 a plain view, 2 and 3 the two text views.
 */
class ResetPasswordHeaderBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    bindings: Array<Any?>
) : IconLabelBinding(
    _bindingComponent,
    _root,
    bindings[1] as AppCompatImageView,
    bindings[4] as View,
    bindings[2] as AppCompatTextView,
    bindings[3] as AppCompatTextView
) {

    /**
     * Maps five views, and index 4 is found through sViewsWithIds.
     */
    constructor(_bindingComponent: DataBindingComponent?, _root: View) :
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewsWithIds))

    /**
     * The setters share one pattern: bit 0x1 here, then 0x2, 0x4, 0x8 and 0x10, each with the
     * variable id that setVariable dispatches on.
     */
    override fun setIcon(value: Drawable?) {
        this.icon = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        requestRebind()
    }

    override fun setClickListener(value: View.OnClickListener?) {
        this.clickListener = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(18)
        requestRebind()
    }

    override fun setTitle(value: String?) {
        this.title = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(26)
        requestRebind()
    }

    override fun setSubtitle(value: String?) {
        this.subtitle = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(30)
        requestRebind()
    }

    override fun setSelected(value: Boolean?) {
        this.selected = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(31)
        requestRebind()
    }

    /**
     * Bit 0x20 marks a full rebind and is in every mask in executeBindings; init replaces -1 with
     * it.
     */
    var mDirtyFlags: Long = -1L
    /**
     * Root ConstraintLayout at index 0, which receives the click listener.
     */
    val mboundView0: ConstraintLayout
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
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    /**
     * Nothing is registered as an observed field here, so no field change asks for a rebind.
     */
    override fun onFieldChange(localFieldId: Int, obj: Any, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = this.mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val viewModelIcon: Drawable? = icon
        val viewModelClickListener: View.OnClickListener? = clickListener
        // titleView is written from the value given to setSubtitle (bit 0x8), and subtitleView
        // from the value given to setTitle (bit 0x4), whatever the local names say.
        val viewModelSubtitle: String? = title
        val viewModelTitle: String? = subtitle
        val viewModelSelected: Boolean? = selected
        var safeUnboxViewModelSelected = false
        // safeUnbox turns a null selected into false, so an unset selection leaves titleView
        // unwrapped.
        if (dirtyFlags and 0x30L != 0L) {
            safeUnboxViewModelSelected = ViewDataBinding.safeUnbox(viewModelSelected)
        }
        // 0x21 is the icon bit plus full rebind, and the other masks pair each value bit with 0x20
        // the same way.
        if (dirtyFlags and 0x21L != 0L) {
            this.iconView.setImageDrawable(viewModelIcon)
        }
        if (dirtyFlags and 0x22L != 0L) {
            mboundView0.setOnClickListener(viewModelClickListener)
        }
        if (dirtyFlags and 0x28L != 0L) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle)
        }
        if (dirtyFlags and 0x30L != 0L) {
            // A selected item shows its title on one ellipsized line.
            val view: TextView = this.titleView
            if (safeUnboxViewModelSelected) {
                view.setEllipsize(TextUtils.TruncateAt.END)
                view.setMaxLines(1)
            } else {
                // An unselected state clears ellipsizing and lifts the line limit, undoing an
                // earlier selected state.
                view.setEllipsize(null)
                view.setMaxLines(Int.MAX_VALUE)
            }
            view.setEllipsize(if (safeUnboxViewModelSelected) TextUtils.TruncateAt.END else null)
        }
        if (dirtyFlags and 0x24L != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle)
        }
    }

    companion object {
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.reset_password_header_view_4, 4)
        }
    }

    /**
     * Bound views lose their tags, mboundView0 is assigned before it is used, and invalidateAll
     * schedules the first full pass.
     */
    init {
        this.iconView.setTag(null)
        this.mboundView0 = bindings[0] as ConstraintLayout
        this.mboundView0.setTag(null)
        this.titleView.setTag(null)
        this.subtitleView.setTag(null)
        setRootTag(_root)
        this.invalidateAll()
    }

    /**
     * Dispatches ids 8, 18, 26, 30 and 31 to the setters; other ids return false, and a value of
     * the wrong type fails its cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (8 == variableId) {
            setIcon(variable as Drawable?)
        } else if (18 == variableId) {
            setClickListener(variable as View.OnClickListener?)
        } else if (26 == variableId) {
            setTitle(variable as String?)
        } else if (30 == variableId) {
            setSubtitle(variable as String?)
        } else if (31 == variableId) {
            setSelected(variable as Boolean?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
