package app.card

/** Pattern of the parts of a card's text that become links: the http/https URLs. */
val linkRegex: Regex
    get() = urlRegex
