/*
 * Inflates layout_drive_up_search_result and builds a LayoutDriveUpSearchResultBinding from its
 * root and five child views, as a three-argument function (LayoutInflater, parent or null, attach
 * flag). DriveUpResultAdapter passes the shared INFLATER instance to createViewHolder. The
 * children are checked in a fixed nested order. The first missing one stops the lookup and throws
 * with its resource name.
 */
package Kg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.soldevex.core.R
import databinding.LayoutDriveUpSearchResultBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import androidx.viewbinding.ViewBindings

class RowDriveUpResultInflater(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
  FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): LayoutDriveUpSearchResultBinding {
    val inflater = p1 as LayoutInflater
    val parent = p2 as ViewGroup?
    val attachToParent = p3 as Boolean
    // The layout is inflated unattached and added manually, so the root itself is returned whether
    // or not the flag is set.
    val root = inflater.inflate(R.layout.layout_drive_up_search_result, parent, false)
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException.
      parent!!.addView(root)
    }
    val id: Int
    // The view bound as topDivider is the one with id subtitle_text; the adapter sets its
    // background to the divider drawable.
    val topDivider = ViewBindings.findChildViewById<View>(
      root, R.id.subtitle_text
    )
    if (topDivider != null) {
      // bottomDivider is found by title_text; the adapter toggles its visibility.
      val bottomDivider = ViewBindings.findChildViewById<View>(
        root, R.id.title_text
      )
      if (bottomDivider != null) {
        // The guideline must be present for the binding to succeed, even though it is not passed
        // to the constructor.
        val topGuideline = ViewBindings.findChildViewById(
          root, R.id.topGuideline
        ) as Guideline?
        if (topGuideline != null) {
          val txtLocationId = ViewBindings.findChildViewById(
            root, R.id.tvFee
          ) as AppCompatTextView?
          if (txtLocationId != null) {
            val txtLocationLabel = ViewBindings.findChildViewById(
              root, R.id.value_text
            ) as AppCompatTextView?
            if (txtLocationLabel != null) {
              val txtTitle = ViewBindings.findChildViewById(
                root, R.id.txtTitle
              ) as AppCompatTextView?
              if (txtTitle != null) {
                // The arguments are positional, so their order must match the binding's
                // constructor.
                return LayoutDriveUpSearchResultBinding(
                  root as ConstraintLayout,
                  topDivider,
                  bottomDivider,
                  txtLocationId,
                  txtLocationLabel,
                  txtTitle
                )
              }
              // Only the first missing id is reported; for example, if both tvFee and txtTitle are
              // absent, the message names tvFee.
              id = R.id.txtTitle
            } else {
              id = R.id.value_text
            }
          } else {
            id = R.id.tvFee
          }
        } else {
          id = R.id.topGuideline
        }
      } else {
        id = R.id.title_text
      }
    } else {
      id = R.id.subtitle_text
    }
    // The id is turned into its full resource name for the exception message.
    val resourceName = root.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  companion object {
    /**
     * Arity 3 matches the three invoke parameters.
     */
    @JvmField
    val INFLATER: RowDriveUpResultInflater = RowDriveUpResultInflater(
      3,
      LayoutDriveUpSearchResultBinding::class.java,
      "inflate",
      "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/soldevex/core/databinding/LayoutDriveUpSearchResultBinding;",
      0
    )
  }
}
