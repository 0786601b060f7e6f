/*
 * Configures the navigation argument for one element of the serializer's descriptor. It looks up a
 * type for the element in typeMap and passes it to builder.a. It then copies the element's
 * nullability to b, and sets e when the element is optional. An element with no matching type
 * throws instead.
 */
package app.nav.args

import kotlin.collections.D_2
import kotlinx.serialization.KSerializer
import z3.z_2

class NavArgumentBuilder(
    private val serializer: KSerializer<*>,
    private val index: Int,
    private val typeMap: D_2,
    private val route: String
) : Function1<z_2, Unit> {
    override fun invoke(builder: z_2) {
        val elementDescriptor = serializer.descriptor.getElementDescriptor(index)
        val isNullable = elementDescriptor.isNullable
        // A null result means typeMap holds no match, which leads to the exception below.
        val bundleType = elementDescriptor.find(typeMap)
        if (bundleType != null) {
            builder.a(bundleType)

            val parent = builder.a
            parent.b = isNullable

            // e is only ever set to true here; it is never cleared.
            if (serializer.descriptor.isElementOptional(index)) {
                parent.e = true
            }
        } else {
            // The message combines the route, the element's serial name and the class's serial
            // name.
            throw IllegalArgumentException(
                error(
                    route,
                    elementDescriptor.serialName,
                    serializer.descriptor.serialName,
                    "{}",
                ),
            )
        }
    }
}
