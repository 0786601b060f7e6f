package com.soldevex.common.ui.widget

import android.view.View
import app.ui.layout.InputState

/**
 * The focus listener an input form ([InputForm], [LabelledInputForm]) sets on its own edit text:
 * gaining focus turns a NORMAL form FOCUSED, losing it turns a FOCUSED form back to NORMAL; VALID
 * and INVALID stay as they are. [kind] tells which form installed it.
 */
class FormFocusListener(val kind: Int, val form: View) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val state = when (form) {
            is InputForm -> form.getState()
            is LabelledInputForm -> form.getState()
            else -> null
        }
        val next = when {
            hasFocus && (state == null || state == InputState.NORMAL) -> InputState.FOCUSED
            !hasFocus && state == InputState.FOCUSED -> InputState.NORMAL
            else -> return
        }
        when (form) {
            is InputForm -> form.setState(next)
            is LabelledInputForm -> form.setState(next)
        }
    }
}
