// Stand-in for the guide kit library's exception for an article the reader may not see (no registry serves that
// library). Only what the app's code uses.
package zendesk.guidekit.android.exception

class RestrictedArticleException(message: String) : Exception(message)
