/*
 * Inflates row_availability and wraps it in a ProgressCardBinding, behaving as a three-argument
 * function (LayoutInflater, parent ViewGroup or null, attach flag). The shared INFLATER instance
 * is what InfoListAdapter passes to createViewHolder for availability rows. The two required
 * children are looked up in turn, and a missing one throws an exception naming its resource id.
 */
package Kg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.soldevex.core.R
import app.ui.binding.ProgressCardBinding
import app.ui.binding.ProgressIndicatorBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.viewbinding.ViewBindings

class RowAvailabilityInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
  FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): ProgressCardBinding {
    val inflater = p1 as LayoutInflater
    val parent = p2 as ViewGroup?
    val attachToParent = p3 as Boolean
    // The layout is inflated unattached and added by hand, so the inflated root, not the parent,
    // is what gets bound and returned.
    val root = inflater.inflate(R.layout.row_availability, parent, false)
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException.
      parent!!.addView(root)
    }
    val id: Int
    val progressIndicator = ViewBindings.findChildViewById<View>(root, R.id.progressIndicator)
    if (progressIndicator != null) {
      val bind1 =
        androidx.databinding.DataBindingUtil.bind<ProgressIndicatorBinding>(progressIndicator) as ProgressIndicatorBinding
      val label = ViewBindings.findChildViewById(root, R.id.label) as AppCompatTextView?
      if (label != null) {
        return ProgressCardBinding(root as ConstraintLayout, bind1, label)
      }
      // The id records which required view was missing, for the exception message.
      id = R.id.label
    } else {
      id = R.id.progressIndicator
    }
    val resourceName = root.resources.getResourceName(id)
    // For example, a layout without label fails with "Missing required view with ID: " followed by
    // the full resource name of label.
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  companion object {
    /**
     * Arity 3 matches the three invoke parameters.
     */
    @JvmField
    val INFLATER: RowAvailabilityInflater = RowAvailabilityInflater(
      3,
      ProgressCardBinding::class.java,
      "inflate",
      "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/soldevex/core/databinding/RowAvailabilityBinding;",
      0
    )
  }
}
