/*
 * A function object whose behavior is chosen by kind. Kind 0 turns a destination into a route
 * built from target and the destination's argument types. Any other kind formats one element of
 * the target descriptor as its name and serial name.
 */
package app.ui3

import descriptors.ElementDescriptor
import navgraph.Destination
import routes.RouteGenerator

class MapperLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Function1<Any?, Any?> {
    override fun invoke(arg1: Any?): Any? {
        return when (kind) {
            0 -> {
                arg1 as Destination

                // Only each argument's type is passed on; the rest of each entry is dropped.
                RouteGenerator.generateRouteWithArgs(target, arg1.argumentMap()
                    .mapValues { entry ->

                        entry.value.type
                    })

            }
            else -> {
                arg1 as Int

                target as ElementDescriptor

                "${target.elementName(arg1)}: ${target.elementDescriptor(arg1).serialName()}"

            }
        }
    }
}
