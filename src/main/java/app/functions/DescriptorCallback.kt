package app.functions

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import java.io.ByteArrayInputStream

class DescriptorCallback(
    val kind: Int,
    val target: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val name = p1 as rm.f_2
            val protos = target as v_2.b_2
            val data = (protos.c as Map<*, *>)[name] as ByteArray?
            if (data == null) {
                // A missing entry, or bytes that parse to null, yields null instead of a type
                // alias.
                null
            } else {
                val input = ByteArrayInputStream(data)
                val scope: v_2 = protos.`this$0`
                val proto = mm.r_2.N.c(input, scope.b.a.p) as mm.r_2?
                if (proto == null) {
                    null
                } else {
                    val memberDeserializer = scope.b.i
                    val context = memberDeserializer.a
                    val annotationList = proto.y.map { annotation ->
                        memberDeserializer.b.a(annotation, context.b)
                    }
                    val annotations: Tl.g_2 =
                        if (annotationList.isEmpty()) Tl.g_2.a_2.a else Tl.h_2(annotationList)
                    val visibility = Em.N_2.a(om.b_2.d.c(proto.g) as mm.x_2)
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
                    // The deserializer is created with the alias itself, so the alias's type
                    // parameters are in scope when its types are read.
                    val typeDeserializer = Em.p_2.b(context, typeAlias, proto.r).h
                    val typeParameters = typeDeserializer.b()
                    val typeTable = context.d
                    // The underlying type is stored either inline or as an index into the type table
                    val underlyingTypeProto: mm.q_2 = when {
                        (proto.e and 4) == 4 -> proto.t
                        (proto.e and 8) == 8 -> typeTable.a(proto.v)
                        else -> throw IllegalStateException("No underlyingType in ProtoBuf.TypeAlias")
                    }
                    val underlyingType = typeDeserializer.d(underlyingTypeProto, false)
                    // The expanded type is stored either inline or as an index into the type table
                    val expandedTypeProto: mm.q_2 = when {
                        (proto.e and 16) == 16 -> proto.w
                        (proto.e and 32) == 32 -> typeTable.a(proto.x)
                        else -> throw IllegalStateException("No expandedType in ProtoBuf.TypeAlias")
                    }
                    // Both types are resolved before G0, and the alias is returned only after they
                    // are set.
                    typeAlias.G0(typeParameters, underlyingType, typeDeserializer.d(expandedTypeProto, false))
                    typeAlias
                }
            }
        }
        1 -> {
            val typeConstructor = p1 as Im.i0_2
            val abstractConstructor = typeConstructor as? Im.i_2
            // Im.i_2 constructors report their computed supertypes plus e(false), and any other
            // constructor uses k().
            if (abstractConstructor != null) {
                abstractConstructor.b.invoke().a + abstractConstructor.e(false)
            } else {
                typeConstructor.k()
            }
        }
        2 -> {
            // A non-Vehicle element throws ClassCastException.
            val vehicle = (target as List<*>)[(p1 as Number).toInt()] as Vehicle
            vehicle.hashCode()
        }
        3 -> {
            val scope = target as fm.f_2
            // Only whether scope.w is non-null is passed on, not its value.
            fm.k_2(scope.x, scope, scope.v, scope.w != null, scope.N)
        }
        else -> {
            (target as J8.a_2).a()
            Unit
        }
    }
}
