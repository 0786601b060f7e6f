package com.soldevex.feature.usermanagement.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class RegistrationModel(
  var email: String? = null,
  var phoneNumber: String? = null,
  var mergingAccessToken: String? = null
) : Parcelable {

  /**
   * Fields are read in the same order writeToParcel writes them: email, phoneNumber,
   * mergingAccessToken.
   */
  constructor(source: Parcel) : this(
    source.readString(),
    source.readString(),
    source.readString()
  )

  /** Names typed on the registration form; not written to the parcel. */
  var firstName: String? = null
  var lastName: String? = null

  /**
   * Email wins over phoneNumber, even if empty; null only when both are null.
   */
  val username: String?
    get() {
      return when {
        this.email != null -> this.email
        this.phoneNumber != null -> this.phoneNumber
        else -> null
      }
    }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Keep this order in step with the Parcel constructor, or the fields come back swapped.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(email)
    writeString(phoneNumber)
    writeString(mergingAccessToken)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RegistrationModel> = object : Parcelable.Creator<RegistrationModel> {
      override fun createFromParcel(source: Parcel): RegistrationModel = RegistrationModel(source)
      override fun newArray(size: Int): Array<RegistrationModel?> = arrayOfNulls(size)
    }
  }
}

/**
 * The model handed from the registration form to the login screen: the email it holds and the
 * names typed so far.
 */
fun RegistrationModel(email: String?, firstName: CharSequence?, lastName: CharSequence?): RegistrationModel =
  RegistrationModel(email = email).also {
    it.firstName = firstName?.toString()
    it.lastName = lastName?.toString()
  }
