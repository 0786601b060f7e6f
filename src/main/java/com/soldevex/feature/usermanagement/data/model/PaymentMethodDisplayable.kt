/*
 * Parcelable contract for displayable payment entries: each implementer must supply an integer id
 * and a PaymentType.
 */
package com.soldevex.feature.usermanagement.data.model

import android.os.Parcelable
import com.soldevex.data.model.domain.soldevex.PaymentType

interface PaymentMethodDisplayable : Parcelable {
  val id: Int
  val paymentType: PaymentType
}
