/*
 * Carries the enter-name screen's arguments: a required nameType and an optional existingName.
 * fromBundle rejects a bundle that has no nameType key, and also one that stores null under that
 * key, each with its own IllegalArgumentException. existingName falls back to null, and equals and
 * hashCode use both fields.
 */
package app.fragment.base

import android.os.Bundle
import androidx.navigation.NavArgs

class EnterNameFragmentArgs(
    val nameType: String,
    val existingName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterNameFragmentArgs {
            bundle.setClassLoader(EnterNameFragmentArgs::class.java.classLoader)

            if (!bundle.containsKey("nameType")) {
                throw IllegalArgumentException("Required argument \"nameType\" is missing and does not have an android:defaultValue")
            }

            // The key check above cannot catch a stored null value, so this second check enforces
            // the non-null type of nameType.
            val nameType = bundle.getString("nameType")
                ?: throw IllegalArgumentException("Argument \"nameType\" is marked as non-null but was passed a null value.")

            val existingName = if (bundle.containsKey("existingName")) {
                bundle.getString("existingName")
            } else {
                null
            }

            return EnterNameFragmentArgs(nameType, existingName)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other::class.java) return false

        other as EnterNameFragmentArgs

        if (nameType != other.nameType) return false
        if (existingName != other.existingName) return false

        return true
    }

    override fun hashCode(): Int {
        // nameType is non-null, so it is hashed directly. A null existingName adds 0, leaving a
        // result of 31 * nameType.hashCode().
        var result = nameType.hashCode()
        result = 31 * result + (existingName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("EnterNameFragmentArgs(")
            append("nameType=$nameType, ")
            append("existingName=$existingName")
            append(")")
        }
    }
}
