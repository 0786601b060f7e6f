/*
 * Packs several unrelated one-argument actions into one class selected by kind; each branch casts
 * its argument, so a wrong type throws.
 */
package chat.setup

import android.content.Context
import android.content.ContextWrapper
import androidx.navigation.AnimBuilder
import com.soldevex.common.ui.activity.WebViewActivity
import kotlinx.serialization.json.JsonBuilder
import androidx.compose.ui.semantics.contentDescription

class ConfigAction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * Kind 0 sets JSON to ignore unknown keys, 1 opens the terms page, 3 returns a wrapper's base
     * context or null, 4 zeroes navigation animations, 5 and 6 set semantics descriptions; other
     * kinds do nothing.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { (p1 as JsonBuilder).ignoreUnknownKeys = true; Unit }
        1 -> {
            val context = p1 as Context
            context.startActivity(WebViewActivity.WebViewIntents.getStartUrlIntent(context, "/terms-and-conditions/"))
            Unit
        }
        2 -> Unit
        3 -> { (p1 as Context).let { if (it is ContextWrapper) it.baseContext else null } }
        4 -> { val anim = p1 as AnimBuilder; anim.enter = 0; anim.exit = 0; Unit }
        5 -> { run { (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = "Back clicked" }; Unit }
        6 -> { run { (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = "Label Enter your location ID" }; Unit }
        else -> Unit
    }
}
