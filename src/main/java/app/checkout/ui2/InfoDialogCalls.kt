package app.checkout.ui2

import android.content.Context
import android.view.LayoutInflater
import app.ui.binding.InflatedItemBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Shows this string as the title of an info bottom sheet with [message] under it (the sheet the
 * info dialogs use); the sheet's button closes it.
 */
fun String.showInfoDialog(message: String, context: Context) {
    val binding = InflatedItemBinding.inflate(LayoutInflater.from(context))
    val dialog = BottomSheetDialog(context)
    dialog.setContentView(binding.root)
    binding.titleText.text = this
    binding.subtitleText.text = message
    binding.actionButton.setOnClickListener { dialog.dismiss() }
    dialog.show()
}
