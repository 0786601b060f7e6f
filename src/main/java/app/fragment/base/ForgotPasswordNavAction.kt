/*
 * Describes a navigation step to the forgot-password destination that carries an optional
 * username. Equality and hashing depend only on that username, so two actions with the same value
 * compare equal.
 */
package app.fragment.base

import com.soldevex.jp.R

import android.os.Bundle
import androidx.navigation.NavDirections

class ForgotPasswordNavAction(
  val username: String? = null
) : NavDirections {

  override val actionId: Int = R.id.toForgotPassword
  /**
   * A new Bundle is built on every read, and a null username is still written under the "username"
   * key.
   */
  override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("username", 	this.username)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || this::class!= other::class) {
      return false
    }
    val that = other as ForgotPasswordNavAction
    if (this.username != that.username) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = 0
    result = 31 * result + (username?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ToForgotPassword(username=" + username + ")"
  }
}
