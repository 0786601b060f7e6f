package app.listing

import com.google.android.gms.maps.model.LatLng
import payment.Address

// Missing coordinates fall back to 0.0.
fun AddressV5.toAddress() = Address(
    id = id,
    houseNo = houseNo,
    address1 = address1,
    address2 = address2,
    address3 = address3,
    city = city,
    state = state,
    postalCode = postalCode,
    country = country,
    location = LatLng(lat?.toDouble() ?: 0.0, lng?.toDouble() ?: 0.0),
)
