/*
 * Dispatches a Function1 over an integer kind, mostly for Kotlin reflection internals. It
 * deserializes a type alias stored as bytes under a name, lists a type constructor's supertypes
 * and builds a lazy member scope for a Java class. Other kinds hash a Vehicle taken from a list by
 * index or run a no-argument action on the target. Target and argument are cast per kind, so a
 * mismatched pairing throws ClassCastException. BookingCallback uses kind 1 while computing
 * supertypes.
 */
package app.functions

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import java.io.ByteArrayInputStream

/**
 * Nothing is cached between calls, so every invocation redoes its work; for example, kind 0 parses
 * the bytes again each time.
 */
class DescriptorCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val name = p1 as kotlin.reflect.jvm.internal.impl.name.Name
            val protos = target as v_2.b_2
            // A name absent from protos.c gives null rather than an error, and so does a stream
            // that parses to no proto.
            val data = (protos.c as Map<*, *>)[name] as ByteArray?
            if (data == null) {
                null
            } else {
                val input = ByteArrayInputStream(data)
                val scope: v_2 = protos.`this$0`
                // Reads a single TypeAlias message from the bytes, passing scope.b.a.p to the
                // parser.
                val proto = kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeAlias.N.c(input, scope.b.a.p) as kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.TypeAlias?
                if (proto == null) {
                    null
                } else {
                    val memberDeserializer = scope.b.i
                    val context = memberDeserializer.a
                    val annotationList = proto.y.map { annotation ->
                        memberDeserializer.b.a(annotation, context.b)
                    }
                    // An empty annotation list reuses the shared Annotations.Companion.a value
                    // instead of wrapping the list in a new AnnotationsImpl.
                    val annotations: kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations =
                        if (annotationList.isEmpty()) kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations.Companion.a else kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationsImpl(annotationList)
                    // Visibility is decoded from the bit flags in proto.g by Flags.d and then
                    // mapped by Em.N_2.a.
                    val visibility = Em.N_2.a(kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags.d.c(proto.g) as kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Visibility)
                    // The descriptor is created before its types exist because the child context
                    // below takes it as an argument. G0 fills in the types at the end.
                    val typeAlias = E_2(
                        context.a.a,
                        context.c,
                        annotations,
                        Em.J_2.b(context.b, proto.i),
                        visibility,
                        proto,
                        context.b,
                        context.d,
                        context.e,
                        context.g,
                    )
                    // The child context's deserializer h resolves the type parameters in proto.r,
                    // and the same deserializer turns both type protos into types.
                    val typeDeserializer = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext.b(context, typeAlias, proto.r).h
                    val typeParameters = typeDeserializer.b()
                    // The type table is needed when a type is stored by index. For example, e = 40
                    // (8 + 32) sets neither inline bit, so both types come from typeTable.a at
                    // indexes v and x. When both bits of a pair are set, the inline field wins
                    // because it is checked first.
                    val typeTable = context.d
                    // The underlying type is stored either inline or as an index into the type table
                    val underlyingTypeProto: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type = when {
                        (proto.e and 4) == 4 -> proto.t
                        (proto.e and 8) == 8 -> typeTable.a(proto.v)
                        else -> throw IllegalStateException("No underlyingType in ProtoBuf.TypeAlias")
                    }
                    // An alias whose flags carry neither bit of a pair throws
                    // IllegalStateException instead of returning null.
                    val underlyingType = typeDeserializer.d(underlyingTypeProto, false)
                    // The expanded type is stored either inline or as an index into the type table
                    val expandedTypeProto: kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Type = when {
                        (proto.e and 16) == 16 -> proto.w
                        (proto.e and 32) == 32 -> typeTable.a(proto.x)
                        else -> throw IllegalStateException("No expandedType in ProtoBuf.TypeAlias")
                    }
                    // G0 takes the type parameters, the underlying type and the expanded type in
                    // that order, which completes the descriptor returned below.
                    typeAlias.G0(typeParameters, underlyingType, typeDeserializer.d(expandedTypeProto, false))
                    typeAlias
                }
            }
        }
        1 -> {
            val typeConstructor = p1 as kotlin.reflect.jvm.internal.impl.types.TypeConstructor
            val abstractConstructor = typeConstructor as? kotlin.reflect.jvm.internal.impl.types.AbstractTypeConstructor
            // AbstractTypeConstructor constructors report their computed supertypes plus e(false), and any other
            // constructor uses k().
            if (abstractConstructor != null) {
                // plus returns a new collection with the result of e(false) after the supertypes
                // in b.invoke().a; the stored Supertypes is left unchanged.
                abstractConstructor.b.invoke().a + abstractConstructor.e(false)
            } else {
                typeConstructor.k()
            }
        }
        2 -> {
            // p1 is truncated to Int first. An out-of-range index throws
            // IndexOutOfBoundsException, and a non-Vehicle element throws ClassCastException.
            val vehicle = (target as List<*>)[(p1 as Number).toInt()] as Vehicle
            // This is the Vehicle's own hashCode, so equal vehicles at different indexes give the
            // same value.
            vehicle.hashCode()
        }
        3 -> {
            val scope = target as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassDescriptor
            // Every call creates a new scope from the descriptor's fields, and the fourth argument
            // is true exactly when scope.w is non-null.
            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope(scope.x, scope, scope.v, scope.w != null, scope.N)
        }
        else -> {
            (target as J8.a_2).a()
            Unit
        }
    }
}
