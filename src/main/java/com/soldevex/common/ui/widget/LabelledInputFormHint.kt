package com.soldevex.common.ui.widget

/** The field's hint as a property (setHint sets the floating label and the content description). */
var LabelledInputForm.hint: CharSequence?
    get() = (editText?.contentDescription)
    set(value) = setHint(value)
