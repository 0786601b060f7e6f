/*
 * Models how a checkout ends: either at a fixed end date-time or by a monthly option. Each variant
 * is written to JSON by kotlinx.serialization under its serial name, and is passed between Android
 * components through a hand-written Parcelable CREATOR. Each writeToParcel puts exactly one value
 * into the parcel, and the matching createFromParcel reads that one value back, so the two must
 * change together.
 */
package checkout.model2

import android.os.Parcel
import android.os.Parcelable
import app.serialization.DateTimeSerializer
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("com.soldevex.feature.checkout.data.model.domain.CheckoutEnd")
sealed class CheckoutEnd : Parcelable {

    @Serializable
    @SerialName("com.soldevex.feature.checkout.data.model.domain.CheckoutEnd.EndDateTime")
    internal data class EndDateTime(
        @Serializable(with = DateTimeSerializer::class)
        @SerialName("date_time")
        val dateTime: DateTime? = null,
    ) : CheckoutEnd(), Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EndDateTime> = object : Parcelable.Creator<EndDateTime> {
                // The nullable cast keeps a null dateTime written by writeToParcel as null.
                override fun createFromParcel(parcel: Parcel): EndDateTime {
                    return EndDateTime(
                        parcel.readSerializable() as DateTime?,
                    )
                }

                override fun newArray(size: Int): Array<EndDateTime?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Uses Java serialization of the Joda DateTime, which is separate from the
         * DateTimeSerializer used for JSON.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(dateTime)
        }

    }

    @Serializable
    @SerialName("com.soldevex.feature.checkout.data.model.domain.CheckoutEnd.Monthly")
    internal class Monthly(
        @SerialName("option")
        val option: MonthlyOption = MonthlyOption.Weekdays(),
    ) : CheckoutEnd(), Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Monthly> = object : Parcelable.Creator<Monthly> {
                // The !! throws if the parcel holds null, but writeToParcel always writes the
                // non-null option.
                override fun createFromParcel(parcel: Parcel): Monthly {
                    return Monthly(
                        parcel.readParcelable(Monthly::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<Monthly?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(option, flags)
        }

    }

}
