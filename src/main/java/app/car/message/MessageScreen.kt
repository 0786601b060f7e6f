/*
 * Builds an Android Auto message screen for a missing internet connection, with the app icon as
 * header action and a title, each checked against car template constraints.
 */
package app.car.message

import com.soldevex.jp.R

import androidx.car.app.model.constraints.ActionsConstraints
import androidx.car.app.model.constraints.CarTextConstraints
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarText
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import java.util.Collections
import java.util.Objects

class MessageScreen(carContext: CarContext) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        val context = carContext

        // The message text is passed to the builder; only the header action and the title are set
        // after it.
        val builder = MessageTemplate.Builder(context.getString(R.string.no_internet_android_auto_message))
        // Header action, validated against the header action constraints
        val action = Action.APP_ICON
        Objects.requireNonNull(action)
        // validateOrThrow raises if the action breaks the header rules, so an invalid action fails
        // before the template is built.
        ActionsConstraints.ACTIONS_CONSTRAINTS_HEADER.validateOrThrow(Collections.singletonList(action))
        builder.setHeaderAction(action)
        // Title, validated against the text constraints
        val title = context.getString(R.string.no_internet_android_auto_title)
        Objects.requireNonNull(title)
        val text = CarText.create(title)
        builder.setTitle(title)
        // The title is validated after setTitle, so an invalid title fails here, before build.
        CarTextConstraints.TEXT_ONLY.validateOrThrow(text)
        return builder.build()
    }
}
