/*
 * Holds a title and a text style and draws the title centred across the full width when invoked.
 * The 40dp end padding shifts the centre 20dp left of the true middle.
 */
package app.driveup2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

class LabelContent(private val title: String, private val tint: TextStyle) {
    @Composable
    operator fun invoke() {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth().padding(end = 40.dp),
            style = tint,
            textAlign = TextAlign.Center
        )
    }
}
