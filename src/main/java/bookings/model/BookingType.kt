/*
 * Lists booking kinds and maps text onto one.
 */
package bookings.model

enum class BookingType {
  START_STOP,
  MULTI_DATE,
  INFINITE,
  PAY_ON_EXIT,
  PAY_ON_ARRIVAL,
  PREBOOK,
  UNKNOWN;

  companion object {
    @JvmStatic
    fun fromValue(value: String): BookingType {
      return try {
        BookingType.valueOf(value)
      } catch (ex: Exception) {
        UNKNOWN
      }
    }

  }
}
