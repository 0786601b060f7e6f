/*
 * Carries an analytics user action's category, action, label and value for kotlinx serialization.
 */
package to

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the serialized type name, whatever this class's package.
 */
@Serializable
@SerialName("zendesk.analyticskit.android.model.UserAction")
public data class UserAction(
        public val category: String,
        public val action: String,
        public val label: String,
        public val value: ActionValue)
