package uri

import javax.inject.Inject

/**
 * Handed to the API error factory, which parses the request path itself with android.net.Uri;
 * nothing here is called.
 */
class UriParser @Inject constructor()
