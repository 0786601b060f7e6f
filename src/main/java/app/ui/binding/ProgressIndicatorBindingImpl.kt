/*
 * Draws a progress bar and its icon from integerValue and booleanValue. setIntegerValue sets bit
 * 2, clearValues resets booleanValue to false and sets bit 1, and invalidateAll sets bit 4. In
 * executeBindings, bits 2|4 drive the progress, the bar tint and the icon drawable from value
 * thresholds. Bits 1|4 choose the icon tint.
 */
package app.ui.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.core.content.ContextCompat
import com.soldevex.jp.R

class ProgressIndicatorBindingImpl(
    bindingComponent: DataBindingComponent?,
    root: View,
    progressBar: ProgressBar,
    icon: AppCompatImageView
) :
    ProgressIndicatorBinding(
        bindingComponent,
        root,
        progressBar,
        icon,
    ) {
    /**
     * Starts at 0 and no constructor here calls invalidateAll, so nothing is bound until a setter
     * or invalidateAll runs.
     */
    var dirtyFlags: Long = 0L

    override fun setIntegerValue(integerValue: Int?) {
        this.integerValue = integerValue


        synchronized(this@ProgressIndicatorBindingImpl) {
            dirtyFlags = dirtyFlags or 2L
        }

        notifyPropertyChanged(1)
        requestRebind()
    }

    override fun clearValues() {
        booleanValue = false
        synchronized(this) {
            dirtyFlags = dirtyFlags or 1L
        }

        notifyPropertyChanged(11)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags == 0L) {
                false
            } else {
                true
            }
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }

        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
       return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val booleanValue: Boolean? = this.booleanValue
        val value: Int? = this.integerValue
        var isRecovery = false

        if ((dirtyFlags and 5L) != 0L) {
            // safeUnbox turns a null booleanValue into false.
            isRecovery = ViewDataBinding.safeUnbox(booleanValue)
            // 0x10 selects the white icon tint, 8 the default one
            dirtyFlags = if (isRecovery) {
                dirtyFlags or 0x10L
            } else {
                dirtyFlags or 8L
            }
        }

        // Bit 8 is present only when bits 1|4 were set and isRecovery is false. For example,
        // invalidateAll gives 4, 4 and 5 is nonzero, booleanValue false adds 8, and the tint
        // resource is grey_text.
        var contentControlId: Int = if ((dirtyFlags and 8L) != 0L) R.color.grey_text else 0

        if ((dirtyFlags and 5L) != 0L) {
            if (isRecovery) {
               contentControlId = android.R.color.white
            }
        } else {
            // Without bits 1|4 the id stays 0 but is never used, because the icon tint block below
            // is skipped.
            contentControlId = 0
        }

        if ((dirtyFlags and 6L) != 0L) {
            // A null value shows 0 progress.
            this.progressBar.progress = value ?: 0

            val backgroundTintColorId: Int

            // Thresholds: 67 and above is green, 34 to 66 is orange, and 33 or less, or null,
            // takes the low tint. So 66 is orange and 67 is green.
            if (value != null && value > 66) {
                backgroundTintColorId = R.color.green_active
            } else if (value != null && value > 33) {
                backgroundTintColorId = R.color.orange_medium
            } else  {
                backgroundTintColorId = R.color.chart_low_tint
            }

            val backgroundTintColor = ContextCompat.getColor(progressBar.context, backgroundTintColorId)
            val tintList = ColorStateList.valueOf(backgroundTintColor)

            this.progressBar.setProgressTintList(tintList)

            val iconSrcId = if (value != null && value > 66) {
                R.drawable.ic_availability_high
            } else if (value != null && value > 33) {
                R.drawable.ic_availability_medium
            } else {
                R.drawable.ic_availability_low
            }

            this.iconView.setImageResource(iconSrcId)
        }

        if ((dirtyFlags and 5L) != 0L) {
            val backgroundTintColor = ContextCompat.getColor(iconView.context, contentControlId)
            val tintList = ColorStateList.valueOf(backgroundTintColor)

            this.iconView.setImageTintList(tintList)
        }
    }

    /**
     * Only variable id 1 is accepted; booleanValue has no setter here and changes only through
     * clearValues.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (1 == variableId) {
            setIntegerValue(variable as Int?)
        } else {
            variableSet = false
        }
        return variableSet
    }
}
