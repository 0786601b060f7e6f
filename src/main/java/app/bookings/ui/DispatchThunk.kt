/*
 * A no-argument function object that runs one of several actions, chosen by the kind fixed at
 * construction. Each branch casts the two untyped captured values to its own types, so the caller
 * must pair kind with matching values. A mismatch fails with ClassCastException only when invoke
 * runs. Kinds 0 to 8 have their own branches; anything else takes the fallback. Results are Unit,
 * a Boolean, or a branch-specific value.
 */
package app.bookings.ui

import addvehicle.viewmodel.VehicleSelectViewModel
import app.vehicles.ui.VehicleSelectVrmEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.stripe.android.lpmfoundations.luxe.SupportedPaymentMethod
import com.stripe.android.paymentelement.EmbeddedPaymentElement
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor
import iterable.messages.IterableAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.internal.JsonException

// Runs one of several captured actions, selected by [kind].
internal class DispatchThunk : () -> Any? {
	/**
	 * Selects the branch in invoke; any value outside 0..8 falls to the last branch.
	 */
	private val kind: Int
	private val captured: Any?
	private val captured2: Any?

	constructor(kind: Int, captured: Any?, captured2: Any?) {
		this.kind = kind
		this.captured = captured
		this.captured2 = captured2
	}

	override fun invoke(): Any? {
		when (kind) {
			0 -> {
				val textState = captured2 as MutableState<TextFieldValue>
				val onValueChange = captured as (String) -> Unit
				textState.value = TextFieldValue("")
				onValueChange("")
				return Unit
			}
			1 -> {
				val captured3 = captured2 as IterableAction
				val captured1 = captured as (String?) -> Unit
				captured1(captured3.deeplink)
				return Unit
			}
			2 -> {
				val captured1 = captured as androidx.compose.material.ModalBottomSheetState
				if (captured1.c.d.invoke(androidx.compose.material.ModalBottomSheetValue.Hidden)) {
					val captured3 = captured2 as CoroutineScope
					captured3.launch(block = N0.s1_2(captured1, null))
				}
				// Returns true whether or not the coroutine was launched.
				return true
			}
			3 -> {
				// An empty list passes null to the function rather than failing.
				val firstOrNull = (captured2 as List<*>).firstOrNull()
				val function = captured as (Any?) -> Unit
				function(firstOrNull)
				return Unit
			}
			4 -> {
				val viewModel = captured2 as VehicleSelectViewModel
				val capturedScope = captured as CoroutineScope
				capturedScope.launch(block = VehicleSelectVrmEffect(viewModel, null))
				return Unit
			}
			5 -> {
				val arg0 = captured2 as EmbeddedPaymentElement
				val captured1 = captured as EmbeddedPaymentElement.RowSelectionBehavior
				return EmbeddedPaymentElement.RowSelectionBehavior.a(captured1, arg0)
			}
			6 -> {
				val capturedPaymentMethodVerticalLayoutInteractor = captured as DefaultPaymentMethodVerticalLayoutInteractor
				val c3 = captured2 as SupportedPaymentMethod
				val newState = DefaultPaymentMethodVerticalLayoutInteractor.g(capturedPaymentMethodVerticalLayoutInteractor, c3)
				return newState
			}
			7 -> {
				val capturedState = captured2 as MutableState<Boolean>
				capturedState.value = false
				val c = captured as () -> Unit
				c.invoke()
				return Unit
			}
			8 -> {
				// Maps each alternative name from an element's JsonNames annotation to that
				// element's index. For example, names "a" and "b" on element 2 give {a=2, b=2}.
				val result = LinkedHashMap<String, Int>()
				val json = captured2 as Json
				val descriptor = captured as SerialDescriptor
				sn.r_2.d(descriptor, json)
				val elementsCount = descriptor.elementsCount
				for (index in 0..<elementsCount) {
					// singleOrNull gives null when an element has no JsonNames annotation or more
					// than one, so such elements add no names.
					val declaredNames = descriptor.getElementAnnotations(index)
						.filterIsInstance<JsonNames>()
						.singleOrNull()
					val alternativeNames = declaredNames?.names
					if (alternativeNames != null) {
						for (alternativeName in alternativeNames) {
							val isEnum = descriptor.kind == SerialKind.ENUM
							val prefix = if (isEnum) "enum value" else "property"
							// A name already mapped by this or an earlier element throws
							// JsonException. The message names both elements and says whether they
							// are enum values or properties.
							if (alternativeName in result) {
								val existing = result[alternativeName]!!
								throw JsonException(
									"The suggested name '$alternativeName' for $prefix ${
									descriptor.getElementName(
										index
									)
								} is already one of the names for $prefix ${descriptor.getElementName(existing)} in $descriptor"
								)
							}
							result[alternativeName] = index
						}
					}
				}
				// When no names were found, the shared empty map is returned instead of the
				// LinkedHashMap.
				if (result.isEmpty()) {
					return emptyMap<String, Int>()
				}
				return result
			}
			else -> {
				return w0.i0_2(captured as androidx.compose.runtime.saveable.SaveableStateRegistry, emptyMap(), captured2 as androidx.compose.runtime.saveable.SaveableStateHolder)
			}
		}
	}
}
