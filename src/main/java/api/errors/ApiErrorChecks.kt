package api.errors

// Code 160000, or code 2000 whose "email" meta message contains "already".
fun ApiError.isAlreadyRegistered(): Boolean = code == 160000 || (code == 2000 && meta?.get("email")?.contains("already") ?: false)

/** The same check called as ApiErrorChecks.isAlreadyRegistered(error). */
object ApiErrorChecks {
    fun isAlreadyRegistered(apiError: ApiError): Boolean = apiError.isAlreadyRegistered()
}
