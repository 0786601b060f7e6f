/*
 * Models a parking search's time window as either an hourly/daily range or a monthly start plus
 * option. Each subtype can be serialized with kotlinx.serialization, told apart by its SerialName,
 * and passed between Android components as a Parcelable. Each Creator must read fields back in the
 * same order writeToParcel wrote them.
 */
package com.soldevex.feature.searchparking.data.model

import android.os.Parcel
import android.os.Parcelable
import com.soldevex.uikit.v2.component.selector.monthly.MonthlyOption
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
sealed class SearchTimes : Parcelable {

    /**
     * The property is mutable, and both data classes include it in equals and hashCode, so
     * changing it changes equality.
     */
    abstract var start: @Contextual DateTime

    @Serializable
    @SerialName("HourlyDaily")
    data class HourlyDaily(
        override var start: @Contextual DateTime,
        var end: @Contextual DateTime
    ) : SearchTimes() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Start is written before end, and createFromParcel reads them in that order; swapping
            // either side would swap the two times.
            dest.writeSerializable(start)
            dest.writeSerializable(end)
        }

        class Creator : Parcelable.Creator<HourlyDaily> {
            override fun createFromParcel(parcel: Parcel): HourlyDaily = HourlyDaily(
                start = parcel.readSerializable() as DateTime,
                end = parcel.readSerializable() as DateTime
            )

            override fun newArray(size: Int): Array<HourlyDaily?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which Android needs in order to find the
             * Creator.
             */
            @JvmField
            val CREATOR = Creator()
        }
    }

    @Serializable
    @SerialName("Monthly")
    data class Monthly(
        override var start: @Contextual DateTime = defaultMonthlyStartDate(),
        @Serializable(with = MonthlyOptionSerializer::class)
        var option: MonthlyOption = MonthlyOption.Weekdays()
    ) : SearchTimes() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(start)
            dest.writeParcelable(option, flags)
        }

        class Creator : Parcelable.Creator<Monthly> {
            override fun createFromParcel(parcel: Parcel): Monthly = Monthly(
                start = parcel.readSerializable() as DateTime,
                option = parcel.readParcelable<MonthlyOption>(Monthly::class.java.classLoader) as MonthlyOption
            )

            override fun newArray(size: Int): Array<Monthly?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR = Creator()
        }
    }
}
