package com.soldevex.feature.searchparking.ui.activity

import androidx.appcompat.widget.AppCompatEditText
import app.ui.binding.RecyclerSearchBinding

/** The airport search screen's text field (the binding's searchField) under the name the screen uses. */
internal val RecyclerSearchBinding.inputSearch: AppCompatEditText
    get() = searchField
