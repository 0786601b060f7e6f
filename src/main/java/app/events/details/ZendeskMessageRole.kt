package app.events.details

/**
 * Who wrote a shown message, as the messages-shown event reports it: the business (an agent or
 * bot) or the user.
 */
enum class ZendeskMessageRole {
    BUSINESS,
    USER,
}
