package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of dialog_user_prompt: the prompt sheet's root, close button and action button. */
class DialogUserPromptBinding(
    val rootLayout: ConstraintLayout,
    val closeButton: AppCompatImageView,
    val actionButton: AppCompatButton,
) : ViewBinding {
    override fun getRoot(): View = rootLayout
}
