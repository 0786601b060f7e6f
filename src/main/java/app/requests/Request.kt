/*
 * Base request type; EmptyRequest is a singleton request with no data.
 */
package app.requests

open class Request {
    object EmptyRequest : Request()
}
