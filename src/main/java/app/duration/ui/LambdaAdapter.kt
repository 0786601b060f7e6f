package app.duration.ui

import jm.D_2
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder

/**
 * Carries two unrelated callbacks; [variant] decides which one [invoke] runs.
 */
class LambdaAdapter(
    val variant: Int,
    val primary: Any?,
    val secondary: Any?,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(argument: Any?): Any? = when (variant) {
        // argument must be a Number and secondary a List. An index outside that list throws
        // instead of being skipped.
        0 -> {
            // Passes the index together with the list entry at that index.
            val index = (argument as Number).toInt()
            (primary as (Int, Any?) -> Any?).invoke(index, (secondary as List<*>)[index])
        }

        else -> {
            // The name goes into the first and third calls, with secondary between them, so the
            // call order matters.
            val builder = argument as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder
            val name = primary as String
            builder.a(name, D_2.b)
            builder.a(secondary as String, D_2.b, D_2.b, D_2.b)
            builder.b(name, D_2.b)
            Unit
        }
    }
}
