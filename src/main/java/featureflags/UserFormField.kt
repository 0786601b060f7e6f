/*
 * Form fields, each paired with its string key as value.
 */
package featureflags

enum class UserFormField(val value: String) {
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    PASSWORD("password"),
    EMAIL("email")
}
