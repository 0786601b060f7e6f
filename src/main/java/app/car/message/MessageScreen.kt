package app.car.message

import com.soldevex.jp.R

import a0.a_2
import a0.d_2
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarText
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import java.util.Collections
import java.util.Objects

class MessageScreen(carContext: CarContext) : Screen(carContext) {

    /**
     * The screen holds no state, so every call builds the same template from the same two string
     * resources.
     */
    override fun onGetTemplate(): Template {
        val context = carContext

        val builder = MessageTemplate.Builder(context.getString(R.string.no_internet_android_auto_message))
        // Header action, validated against the header action constraints
        val action = Action.a
        Objects.requireNonNull(action)
        a_2.h.a(Collections.singletonList(action))
        builder.d = action
        // Title, validated against the text constraints
        val title = context.getString(R.string.no_internet_android_auto_title)
        // A null title throws here, before the CarText is built and assigned to the builder.
        Objects.requireNonNull(title)
        val text = CarText(title)
        builder.a = text
        d_2.e.b(text)
        return builder.a()
    }
}
