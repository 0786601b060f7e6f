/*
 * Supplies the handlers RequestCallback tries, in list order, on each request.
 */
package app.requests

interface RequestSource {
    fun getRequests(): ArrayList<RequestHandler>
}
