/*
 * Holds the endpoint string, and Region pairs each region with a suffix value.
 */
package lanrenor

class Endpoint(val endpoint: String)
{
    enum class Region(internal val value: String) {
        US(""),
        EU(".eu-1")
    }
}
