package app.messaging

/**
 * The messaging screens' shared visible-screen tracker: one instance for every conversations list
 * view model (the factory hands this object to each).
 */
object ConditionalStyles
