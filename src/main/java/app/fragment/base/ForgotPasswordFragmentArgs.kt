/*
 * Wraps one optional username passed to the forgot-password screen. fromBundle leaves it null when
 * the key is absent, and equals, hashCode and toString all derive from that single field.
 */
package app.fragment.base

import android.os.Bundle
import androidx.navigation.NavArgs

class ForgotPasswordFragmentArgs(
    val username: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
            bundle.setClassLoader(ForgotPasswordFragmentArgs::class.java.classLoader)

            val username = if (bundle.containsKey("username")) {
                bundle.getString("username")
            } else {
                null
            }

            return ForgotPasswordFragmentArgs(username)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other::class.java) return false

        other as ForgotPasswordFragmentArgs

        if (username != other.username) return false

        return true
    }

    override fun hashCode(): Int {
        // A null username hashes to 0, so every instance without a username has hash 0 and they
        // all equal each other.
        return username?.hashCode() ?: 0
    }

    override fun toString(): String {
        return buildString {
            append("ForgotPasswordFragmentArgs(")
            append("username=$username")
            append(")")
        }
    }
}
