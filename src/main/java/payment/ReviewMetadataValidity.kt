package payment

/** Whether the summary has enough to show, as a property (see [isValid]). */
val ReviewMetadata.isValid: Boolean get() = isValid()
