/*
 * Converts MonthlyOption values to and from a two-field structure through kotlinx.serialization: a
 * string tag naming the variant and, for the selected-days variant, a list of integers. serialize
 * writes the tag and then the list when it applies. deserialize reads fields in whatever order the
 * decoder reports them and only then picks the variant from the tag. The tag strings and index
 * constants must stay aligned with the descriptor's element order.
 */
package com.soldevex.feature.searchparking.data.model

import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object MonthlyOptionSerializer : KSerializer<MonthlyOption> {

    /**
     * Element order fixes the indexes: "type" is 0 and "selectedDays" is 1. Marking the list
     * optional lets Everyday and Weekdays encode without it.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("MonthlyOption") {
        element("type", String.serializer().descriptor)
        element("selectedDays", ListSerializer(Int.serializer()).descriptor, isOptional = true)
    }

    override fun serialize(encoder: Encoder, value: MonthlyOption) {
        val composite = encoder.beginStructure(descriptor)
        val type = when (value) {
            is MonthlyOption.Everyday -> TYPE_EVERYDAY
            is MonthlyOption.Weekdays -> TYPE_WEEKDAYS
            is MonthlyOption.SelectedDays -> TYPE_SELECTED_DAYS
        }
        composite.encodeStringElement(descriptor, INDEX_TYPE, type)
        // Only the selected-days variant carries a list of days
        if (value is MonthlyOption.SelectedDays) {
            composite.encodeSerializableElement(
                descriptor, INDEX_SELECTED_DAYS, ListSerializer(Int.serializer()), value.selectedDays,
            )
        }
        composite.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): MonthlyOption {
        // These defaults cover absent fields: a missing tag yields Weekdays, and SelectedDays
        // without a list gets an empty list.
        var type = TYPE_WEEKDAYS
        var selectedDays: List<Int> = emptyList()

        val composite = decoder.beginStructure(descriptor)
        while (true) {
            // Reading by index accepts any field order, so
            // {"selectedDays":[3,5],"type":"SelectedDays"} fills the list first and still yields
            // SelectedDays([3,5]).
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                INDEX_TYPE -> type = composite.decodeStringElement(descriptor, INDEX_TYPE)
                INDEX_SELECTED_DAYS -> selectedDays = composite.decodeSerializableElement(
                    descriptor, INDEX_SELECTED_DAYS, ListSerializer(Int.serializer()), null,
                )
                else -> throw SerializationException(
                    "Unexpected index: $index"
                )
            }
        }
        composite.endStructure(descriptor)

        // Unknown types fall back to weekdays
        return when (type) {
            // A list sent alongside the Everyday or Weekdays tag is decoded but then dropped.
            TYPE_EVERYDAY -> MonthlyOption.Everyday()
            TYPE_SELECTED_DAYS -> MonthlyOption.SelectedDays(selectedDays = selectedDays)
            else -> MonthlyOption.Weekdays()
        }
    }

    /**
     * Changing one of these strings changes the encoded form, and values written with the old
     * string would then decode as Weekdays.
     */
    private const val TYPE_EVERYDAY = "Everyday"
    private const val TYPE_WEEKDAYS = "Weekdays"
    private const val TYPE_SELECTED_DAYS = "SelectedDays"

    private const val INDEX_TYPE = 0
    private const val INDEX_SELECTED_DAYS = 1
}
