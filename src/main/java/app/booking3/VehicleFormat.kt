/*
 * Builds a "make - model" subtitle, or an empty string if either part is null or "Other".
 */
package app.booking3

import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Vehicle

fun Vehicle.getVehicleSubtitle(): String =
  if (
    make != null &&
    make != "Other" &&
    model != null &&
    model != "Other"
  ) {
    "$make - $model"
  } else {
    ""
  }
