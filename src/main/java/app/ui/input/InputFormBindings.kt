package app.ui.input

import com.soldevex.common.ui.widget.InputForm

inline fun InputForm.bindEditorAction(crossinline handledAction: () -> Unit) {
    setOnEditorActionListener { _, _, _ ->
        handledAction()
        // Returning true consumes every editor action, whatever its id.
        true
    }
}

/** The same binding for the labelled form: every editor action runs handledAction. */
inline fun com.soldevex.common.ui.widget.LabelledInputForm.bindEditorAction(crossinline handledAction: () -> Unit) {
    setOnEditorActionListener { _, _, _ ->
        handledAction()
        true
    }
}

/** As above, for a handler that takes the form's current text ("" when it has none). */
fun InputForm.bindEditorAction(handledAction: kotlin.reflect.KFunction1<String, Unit>) {
    setOnEditorActionListener { _, _, _ ->
        handledAction(getText()?.toString().orEmpty())
        true
    }
}
