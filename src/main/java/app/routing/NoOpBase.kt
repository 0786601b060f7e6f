/*
 * Abstract base with no members, and EMPTY is one shared anonymous instance.
 */
package app.routing

abstract class NoOpBase
{
    companion object
    {
        val EMPTY: NoOpBase = object : NoOpBase()
        {
        }
    }
}
