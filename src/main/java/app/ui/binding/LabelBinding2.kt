/*
 * Binds a layout with a single label, and its only binding is a fixed letter spacing on that
 * label. The layout constructor maps two views, clears their tags and calls invalidateAll, which
 * sets the one dirty bit and requests a rebind. executeBindings then uses up that bit and applies
 * the spacing. There are no variables and no observed fields, so nothing marks the binding dirty
 * again after that first pass.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class LabelBinding2 private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : LabelBinding(bindingComponent, root, (bindings[1] as AppCompatTextView)) {
    /**
     * Starts at -1 so every bit reads as dirty until the invalidateAll in init narrows it to bit
     * 1.
     */
    private var dirtyFlags: Long = -1.toLong()

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null),
    )

    init {
        (bindings[0] as LinearLayoutCompat).tag = null
        this.labelText.tag = null
        this.setRootTag(root)
        this.invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L
        }
        this.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun onFieldChange(localFieldId: Int, fieldId: Any?, fieldChangeId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Reading and clearing under the lock means a rebind requested during this pass sets fresh
        // bits and is not lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        if ((dirtyFlags and 1) != 0L) {
            val labelText = this.labelText
            labelText.letterSpacing = 0.4f
        }
    }

    /**
     * Returns true for every id and stores nothing.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        return variableSet
    }
}
