package com.soldevex.feature.checkout.ui.activity

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The checkout's header line with the event's name; nothing while the name is not known. */
@Composable
fun EventTitleHeader(title: String?) {
    if (title != null) {
        Text(text = title, style = MaterialTheme.typography.titleMedium)
    }
}
