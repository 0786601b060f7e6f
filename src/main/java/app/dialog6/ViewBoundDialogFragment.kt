/*
 * Fragment that inflates an ImageRootBinding, attaches a ClickHandler to the image preview and
 * returns the root view. The binding is lateinit, so reading it before onCreateView throws.
 */
package app.dialog6

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.clicks.ClickHandler
import app.ui.binding.ImageRootBinding

class ViewBoundDialogFragment : HiltFragment() {
  lateinit var binding: ImageRootBinding

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = ImageRootBinding.inflate(inflater, container, false)
    binding.imagePreview.setOnClickListener(ClickHandler(8, this))
    return binding.root
  }
}
