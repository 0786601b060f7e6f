package app.usermanagement.viewmodel

/** The add-card form's per-field validation messages, under the name the merged form observer casts to. */
typealias CardPaymentFormState = AddCardPaymentFormStateModel
