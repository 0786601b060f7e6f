/*
 * Bundles how a Java type is used with its flexibility, rawness, annotation-parameter context,
 * visited type parameters and a default type. Instances are immutable: withFlexibility goes
 * through copy to derive a new one. equals and hashCode compare the same five properties and leave
 * visitedTypeParameters out of both.
 */
package typeattributes

import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeUsage
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor

class JavaTypeAttributes(
    @JvmField val howThisTypeIsUsed: TypeUsage,
    val flexibility: Flexibility = Flexibility.INFLEXIBLE,
    @JvmField val isRaw: Boolean = false,
    @JvmField val isForAnnotationParameter: Boolean = false,
    val visitedTypeParameters: Set<TypeParameterDescriptor>? = null,
    val defaultType: SimpleType? = null,
) {
    /**
     * howThisTypeIsUsed and isForAnnotationParameter are not parameters, so every copy keeps this
     * instance's values for them.
     */
    fun copy(
        flexibility: Flexibility = this.flexibility,
        isRaw: Boolean = this.isRaw,
        visitedTypeParameters: Set<TypeParameterDescriptor>? = this.visitedTypeParameters,
        defaultType: SimpleType? = this.defaultType,
    ): JavaTypeAttributes {
        return JavaTypeAttributes(
            howThisTypeIsUsed,
            flexibility,
            isRaw,
            isForAnnotationParameter,
            visitedTypeParameters,
            defaultType
        )
    }

    fun withFlexibility(flexibility: Flexibility): JavaTypeAttributes {
        return copy(flexibility = flexibility)
    }

    /**
     * Two instances that differ only in visitedTypeParameters are equal, matching hashCode, which
     * skips that property too.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is JavaTypeAttributes) {
            return false
        }
        return other.defaultType == defaultType &&
                other.howThisTypeIsUsed == howThisTypeIsUsed &&
                other.flexibility == flexibility &&
                other.isRaw == isRaw &&
                other.isForAnnotationParameter == isForAnnotationParameter
    }

    override fun hashCode(): Int {
        // Each step adds 31 * result to the running result rather than replacing it
        var result = defaultType?.hashCode() ?: 0
        result += 31 * result + howThisTypeIsUsed.hashCode()
        // Each line works out to result = 32 * result + next. For example, starting from 0 with a
        // usage hash of 5 and a flexibility hash of 2, the previous line gives 5 and this line
        // gives 5 + 155 + 2 = 162, wrapping on Int overflow.
        result += 31 * result + flexibility.hashCode()
        result += 31 * result + if (isRaw) 1 else 0
        result += 31 * result + if (isForAnnotationParameter) 1 else 0
        return result
    }

    override fun toString(): String {
        return "JavaTypeAttributes(howThisTypeIsUsed=$howThisTypeIsUsed, flexibility=$flexibility, isRaw=$isRaw, isForAnnotationParameter=$isForAnnotationParameter, visitedTypeParameters=$visitedTypeParameters, defaultType=$defaultType)"
    }
}
