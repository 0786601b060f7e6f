/*
 * Decodes a serializable object from an Android Bundle, one element per bundle key, using the
 * NavType in typeMap registered for each key to produce its value. Element names from the
 * descriptor serve as keys. decodeElementIndex walks the elements in order and records the
 * accepted index and key in shared fields. decodeNotNullMark, decodeValue and
 * decodeSerializableValue then read the value for that recorded key, so each of them depends on a
 * preceding decodeElementIndex or beginStructure call having set currentKey.
 */
package app.nav.args

import V3.a_2
import android.os.Bundle
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractDecoder
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import androidx.navigation.NavType

class BundleDecoder(bundle: Bundle, typeMap: LinkedHashMap<String, NavType<*>>) :
    AbstractDecoder() {

    override val serializersModule: SerializersModule = EmptySerializersModule()

    private val argumentReader = ArgumentReader(bundle, typeMap)

    /**
     * Starts at -1 so the first scan increments it to element 0; it only moves forward as elements
     * are accepted.
     */
    private var index = -1

    private var currentKey = ""

    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder {
        if (descriptor.isSingleElementStruct()) {
            // a single-element structure is read through the key of its only element
            currentKey = descriptor.getElementName(0)
            // Resetting to -1 makes a later element scan start again from element 0.
            index = -1
        }
        return this
    }

    /**
     * Gives false both when typeMap has no type for currentKey and when that type's a call yields
     * null.
     */
    override fun decodeNotNullMark(): Boolean =
        argumentReader.typeMap[currentKey]?.a(argumentReader.bundle, currentKey) != null

    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // Works on a local copy, so the field changes only when an element is accepted. For
        // elements [id, name, page] where only id and page qualify, calls return 0, then 2
        // (skipping 1), then DECODE_DONE at 3.
        var index = this.index
        while (true) {
            index += 1
            // end of arguments, we are done
            if (index >= descriptor.elementsCount) return CompositeDecoder.DECODE_DONE
            val key = descriptor.getElementName(index)
            // elements missing from the bundle are skipped
            if (a_2.a(argumentReader.bundle, key)) {
                this.index = index
                this.currentKey = key
                return index
            }
        }
    }

    override fun decodeValue(): Any {
        return readValue()
    }

    fun readValue(): Any {
        // Throws IllegalStateException when currentKey has no registered type or its value comes
        // back null.
        return argumentReader.typeMap[currentKey]?.a(argumentReader.bundle, currentKey)
            ?: throw IllegalStateException("Unexpected null value for non-nullable argument $currentKey")
    }

    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>): T {
        // The deserializer is never run; the raw value is cast unchecked, so it must already be a
        // T.
        return readValue() as T
    }
}
