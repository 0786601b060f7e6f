package app.textselection.contextmenu

import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composer

/** LabelComposable — Returns the label of a text classification as a String. */
class LabelComposable(
    val label: TextClassification
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        composer.startReplaceGroup(950061013)
        val classificationLabel: CharSequence? = label.label
        // A null label becomes the string "null", not null. The read sits between startReplaceGroup and
        // endReplaceGroup.
        val text = classificationLabel.toString()
        composer.endReplaceGroup()
        return text
    }
}
