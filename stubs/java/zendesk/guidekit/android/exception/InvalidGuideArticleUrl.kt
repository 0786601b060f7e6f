// Stand-in for the guide kit library's exception for a link that is no help-centre article (no
// registry serves that library). Only what the app's code uses.
package zendesk.guidekit.android.exception

class InvalidGuideArticleUrl(message: String) : Exception(message)
