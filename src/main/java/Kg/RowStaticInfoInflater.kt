/*
 * Inflates row_static_info, whose root must be a LinearLayout, and returns a TwoLineRowBinding
 * holding its label and content text views. It works as a three-argument function (inflater,
 * parent or null, attach flag), and InfoListAdapter uses its INFLATER instance for every row that
 * is not an availability row. A missing child throws an exception naming that child's id.
 */
package Kg

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.soldevex.core.R
import app.ui.binding.TwoLineRowBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.viewbinding.ViewBindings

class RowStaticInfoInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
  FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): TwoLineRowBinding {
    val inflater = p1 as LayoutInflater
    val parent = p2 as ViewGroup?
    val attachToParent = p3 as Boolean
    // The layout is inflated unattached and added by hand, so the inflated root, not the parent,
    // is returned.
    val root = inflater.inflate(R.layout.row_static_info, parent, false)
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent!!.addView(root)
    }
    val id: Int
    val label = ViewBindings.findChildViewById(root, R.id.label) as AppCompatTextView?
    if (label != null) {
      val content = ViewBindings.findChildViewById(root, R.id.content) as AppCompatTextView?
      if (content != null) {
        // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
        return TwoLineRowBinding(root as LinearLayout, label, content)
      }
      // label is checked first, so a layout missing both children reports label.
      id = R.id.content
    } else {
      id = R.id.label
    }
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  companion object {
    /**
     * Arity 3 matches the inflater, parent and attach-flag parameters.
     */
    @JvmField
    val INFLATER: RowStaticInfoInflater = RowStaticInfoInflater(
      3,
      TwoLineRowBinding::class.java,
      "inflate",
      "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/soldevex/core/databinding/RowStaticInfoBinding;",
      0
    )
  }
}
