package app.viewstate

/** The name some view models use for [Event]: a value delivered to one reader once. */
typealias OneTimeEvent<T> = Event<T>
