/*
 * Holds an app ID together with the API client built for it.
 */
package app.rest

class AppRestClient(
    val appId: String,
    val sunshineConversationsApi: SunshineConversationsApi
)
