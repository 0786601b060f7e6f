package app.evcharging

import com.soldevex.jp.R

import advertising.logException
import android.content.Context
import app.ev.domain.Charger
import app.ev.domain.EvFormat
import app.ev.domain.ChargerType
import app.text.spans.ResourceSpannableBuilder
import app.text.spans.applyTypefaceWithDefaults
import java.text.NumberFormat

// Builds the display texts of an EV charger connector: the format label,
// the standard item and the maximum power line.
class ConnectorText(private val context: Context) {

    // Only CABLE and SOCKET have a label; any other format yields null.
    fun formatLabel(charger: Charger): String? =
        when (charger.format) {
            EvFormat.CABLE -> context.getString(R.string.ev_charger_connector_cable)
            EvFormat.SOCKET -> context.getString(R.string.ev_charger_connector_socket)
            else -> null
        }

    // Maps the standard to its name, wraps the name in a description text
    // and sets the font on the name's part of that text.
    fun buildStandardItem(charger: Charger): ResourceSpannableBuilder {
        // Unmatched standards fall back to "Unknown".
        val standardName = when (charger.standard) {
            ChargerType.TYPE_1_AC -> "Type 1"
            ChargerType.TYPE_2_AC -> "Type 2"
            ChargerType.THREE_PIN -> "3 pin"
            else -> "Unknown"
        }

        // Description text around the standard name.
        val descriptionA11y = when (charger.standard) {
            // Type 1 and Type 2 share one description string; three pin has its own.
            ChargerType.TYPE_1_AC,
            ChargerType.TYPE_2_AC ->
                context.getString(R.string.ev_charger_standard_a11y, standardName)
            ChargerType.THREE_PIN ->
                context.getString(R.string.ev_charger_standard_three_pin_a11y, standardName)
            else -> standardName
        }

        val builder = ResourceSpannableBuilder(context, descriptionA11y)
        builder.applyTypefaceWithDefaults(
            fontRes = R.font.body_regular,
            tag = standardName
        )

        return builder
    }

    // Formats the maximum electric power divided by 1000 as kW/h.
    fun formatMaxPower(charger: Charger): String? {
        // A missing power value returns null before any formatting.
        val raw = charger.maxElectricPower ?: return null
        return try {
            // Truncates to Int, then divides by 1000, e.g. 7400 gives "7.4kW/h" in an English
            // locale. NumberFormat uses the device default locale, so separators vary.
            val numberFormatter = NumberFormat.getInstance()
            "${numberFormatter.format(raw.toInt().toDouble() / 1000)}kW/h"
        } catch (e: Exception) {
            // Any formatting failure is logged and yields null instead of throwing.
            logException(e)
            null
        }
    }
}
