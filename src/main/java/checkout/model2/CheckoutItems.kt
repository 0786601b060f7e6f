/*
 * Builds one mixed list of payment and vehicle entries for a car screen and works with it in
 * place. Payment methods, filtered through getPaymentMethodsForCarAndVoice, come first, then
 * vehicles. In each group the first primary entry is pre-selected. The filter helpers split the
 * list by type, and selectItem relies on isSelected being mutable on shared item objects.
 */
package checkout.model2

import com.soldevex.jp.R

import androidx.car.app.CarContext
import app.booking3.getPaymentMethodsForCarAndVoice
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle
import payment.PaymentMethod2

fun List<VehicleAndPaymentItem>.getPaymentMethodList(): List<VehicleAndPaymentItem> {
    return this.filter { it.type == VehicleAndPaymentItem.Type.PAYMENT }
}

fun List<VehicleAndPaymentItem>.getVehicleList(): List<VehicleAndPaymentItem> {
    return this.filter { it.type == VehicleAndPaymentItem.Type.VEHICLE }
}

fun List<VehicleAndPaymentItem>.selectItem(selected: Boolean, item: VehicleAndPaymentItem) {
    // When selecting, this unmarks the item of the same type that is currently selected; when
    // deselecting, it leaves that item as it is.
    this.firstOrNull { it.isSelected && it.type == item.type }?.isSelected = !selected

    // Matching on type as well as id keeps a payment and a vehicle with equal ids apart.
    this.firstOrNull { it.id == item.id && it.type == item.type }?.isSelected = selected
}

fun Pair<List<PaymentMethod2>, List<Vehicle>?>.toVehicleAndPaymentItems(context: CarContext): List<VehicleAndPaymentItem>{
    val list = mutableListOf<VehicleAndPaymentItem>()
    // These flags mean only the first primary entry of each type is pre-selected, even if several
    // are marked primary.
    var selectedPaymentDone = false
    var selectedVehicleDone = false

    this.first.getPaymentMethodsForCarAndVoice().forEach { pMethod ->
        val itemId = pMethod.id
        val itemText = context.getString(
            R.string.payment_method_detailed,
            pMethod.paymentType.displayName,
            pMethod.lastFour
        )
        val item = VehicleAndPaymentItem(
            id = itemId,
            displayName = itemText,
            type = VehicleAndPaymentItem.Type.PAYMENT
        )

        if (!selectedPaymentDone && pMethod.isPrimary) {
            item.isSelected = true
            selectedPaymentDone = true
        }

        list.add(item)
    }

    // A null vehicle list yields only payment items.
    this.second?.forEach {
        val itemId = it.id
        // A missing make or model becomes an empty string, so a null model leaves a trailing space
        // after the make.
        val itemText = "${it.registration} \u00b7 ${it.make ?: ""} ${it.model ?: ""}"
        val item = VehicleAndPaymentItem(
            id = itemId,
            displayName = itemText,
            type = VehicleAndPaymentItem.Type.VEHICLE
        )

        if (!selectedVehicleDone && it.isPrimary) {
            item.isSelected = true
            selectedVehicleDone = true
        }

        list.add(item)
    }

    return list
}
