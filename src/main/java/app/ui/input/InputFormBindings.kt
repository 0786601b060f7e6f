package app.ui.input

import com.soldevex.common.ui.widget.InputForm

inline fun InputForm.bindEditorAction(crossinline handledAction: () -> Unit) {
    setOnEditorActionListener { _, _, _ ->
        handledAction()
        // Returning true consumes every editor action, whatever its id.
        true
    }
}
