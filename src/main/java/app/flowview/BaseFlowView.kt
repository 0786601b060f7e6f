package app.flowview

import app.registration.RegistrationFormComponent

/**
 * A field of a checkout form that a flow view (the personal details card) binds to: the
 * registration form's inputs, dialling codes and form errors.
 */
interface BaseFlowView : RegistrationFormComponent
