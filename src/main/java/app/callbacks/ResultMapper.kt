package app.callbacks

import app.locations.LocationSuggestion
import app.places.LocationType
import app.remote.price.DisruptionModel
import app.remote.price.toDomain
import app.search.RecentSearchEntity
import com.soldevex.domain.place.PlaceItem
import com.stripe.android.link.RealLinkConfigurationCoordinator
import com.stripe.android.link.model.LinkAccount
import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentelement.embedded.content.DefaultEmbeddedSelectionChooser
import com.stripe.android.paymentsheet.DeferredIntentValidator
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen
import com.stripe.android.paymentsheet.ui.DefaultSelectSavedPaymentMethodsInteractor
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController
import com.stripe.android.uicore.elements.AddressController
import com.stripe.android.uicore.elements.AddressElement
import com.stripe.android.uicore.elements.AutocompleteAddressController
import com.stripe.android.uicore.elements.TextFieldState
import com.stripe.android.uicore.elements.TextFieldUIKt

import payment.ListingDisruption
import androidx.compose.ui.semantics.contentDescription

/**
 * The else branch casts to Float and halves it, so 3.0 gives 1.5. A non-Float argument to an
 * unlisted kind throws a ClassCastException.
 */
class ResultMapper(val kind: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        26 -> {
            run { (p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver).contentDescription = "Miles displayed" }
            Unit
        }
        25 -> {
            (p1 as z3.Y_2).b = true
            Unit
        }
        24 -> {
            val p = p1 as rn.e_2
            // Sets the same flags as ValueMapper kind 25 but registers no serializers.
            p.a = true
            p.c = true
            p.b = false
            p.d = true
            Unit
        }
        23 -> p1
        22 -> {
            // Reads all recent searches, newest first
            val statement = (p1 as androidx.sqlite.SQLiteConnection)
                .prepare("SELECT * FROM recent_searches ORDER BY createdAtMillis DESC, id DESC")
            // Rows with equal createdAtMillis fall back to id descending. Column indexes are
            // resolved by name once, before the loop. The finally block closes the statement even
            // if reading a row throws.
            try {
                val idColumn = androidx.room.util.getColumnIndexOrThrow(statement, "id")
                val locationNameColumn = androidx.room.util.getColumnIndexOrThrow(statement, "locationName")
                val latitudeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "latitude")
                val longitudeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "longitude")
                val placeIdColumn = androidx.room.util.getColumnIndexOrThrow(statement, "placeId")
                val searchTypeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "searchType")
                val startTimeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "startTimeMillis")
                val endTimeColumn = androidx.room.util.getColumnIndexOrThrow(statement, "endTimeMillis")
                val monthlyOptionColumn = androidx.room.util.getColumnIndexOrThrow(statement, "monthlyOptionOrdinal")
                val monthlyDaysColumn = androidx.room.util.getColumnIndexOrThrow(statement, "monthlySelectedDays")
                val createdAtColumn = androidx.room.util.getColumnIndexOrThrow(statement, "createdAtMillis")
                val list = ArrayList<RecentSearchEntity>()
                while (statement.step()) {
                    val id = statement.getLong(idColumn)
                    // Nullable columns are tested with M before reading. id, latitude, longitude,
                    // startTimeMillis and createdAtMillis are read without a null test.
                    val locationName = if (statement.isNull(locationNameColumn)) null else statement.getText(locationNameColumn)
                    val latitude = statement.getDouble(latitudeColumn)
                    val longitude = statement.getDouble(longitudeColumn)
                    val placeId = if (statement.isNull(placeIdColumn)) null else statement.getText(placeIdColumn)
                    val searchType = if (statement.isNull(searchTypeColumn)) null else statement.getText(searchTypeColumn)
                    val startTimeMillis = statement.getLong(startTimeColumn)
                    val endTimeMillis = if (statement.isNull(endTimeColumn)) null else statement.getLong(endTimeColumn)
                    val monthlyOptionOrdinal = if (statement.isNull(monthlyOptionColumn)) {
                        null
                    } else {
                        // The ordinal is read as a Long and narrowed to Int.
                        statement.getLong(monthlyOptionColumn).toInt()
                    }
                    val monthlySelectedDays = if (statement.isNull(monthlyDaysColumn)) null else statement.getText(monthlyDaysColumn)
                    val createdAtMillis = statement.getLong(createdAtColumn)
                    list.add(
                        RecentSearchEntity(
                            id, locationName!!, latitude, longitude, placeId, searchType!!,
                            startTimeMillis, endTimeMillis, monthlyOptionOrdinal, monthlySelectedDays, createdAtMillis
                        )
                    )
                }
                list
            } finally {
                statement.close()
            }
        }
        21 -> {
            // The copy is re-tagged as HISTORIC_LOCATION before being wrapped as a suggestion.
            val item = (p1 as PlaceItem).copy(LocationType.HISTORIC_LOCATION)
            LocationSuggestion.Place(item, false)
        }
        // Builds one ListingDisruption per type, in the order each type first appears. An empty
        // input gives an empty list.
        20 -> (p1 as List<DisruptionModel>)
            .groupBy { it.type }
            .map { (key, value) -> ListingDisruption(key, value.map { it.toDomain() }) }
        19 -> {
            val p = p1 as k0.q_2
            androidx.compose.ui.geometry.Rect(p.a, p.b, p.c, p.d)
        }
        18 -> TextFieldUIKt.c(p1 as TextFieldState)
        17 -> AutocompleteAddressController.h(p1 as AddressController)
        16 -> AddressElement.e(p1 as List<*>)
        15 -> SetAsDefaultPaymentMethodController.a(p1 as Boolean)
        14 -> DefaultSelectSavedPaymentMethodsInteractor.Companion.b(p1 as PaymentSheetScreen)
        13 -> DeferredIntentValidator.b(p1 as PaymentMethod)
        12 -> DefaultEmbeddedSelectionChooser.a(p1 as PaymentSelection)
        11 -> RealLinkConfigurationCoordinator.b(p1 as LinkAccount)
        10 -> (p1 as Z3.d_2).q1()
        9 -> {
            val p = p1 as List<Any?>
            val first = (p[0] as e2.f_2.a_2?)!!
            val second = (p[1] as e2.f_2.c_2?)!!
            (p[2] as e2.f_2.b_2?)!!
            // All three entries must be non-null. The third is only checked and is not passed on.
            e2.f_2(first.a, second.a)
        }
        8 -> androidx.compose.ui.text.font.FontWeight(p1 as Int)
        7 -> true
        6 -> p1
        5 -> Unit
        4 -> p1
        3 -> p1
        2 -> Unit
        // Converts the Int to its decimal string, so -12 gives "-12".
        1 -> (p1 as Int).toString()
        0 -> Unit
        else -> (p1 as Float) * 0.5f
    }
}
