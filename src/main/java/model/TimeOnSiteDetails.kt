package model

/**
 * How long a user stayed on an offer's page (milliseconds as text), why the stay ended, and
 * whether the page was external or internal.
 */
data class TimeOnSiteDetails(
    val duration: String,
    val cause: String,
    val type: String,
)
