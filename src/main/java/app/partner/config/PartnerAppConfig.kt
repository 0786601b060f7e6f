/*
 * Immutable values that identify a partner app: package name, version, tag id and framework type.
 */
package app.partner.config

data class PartnerAppConfig(
    val clientPackageName: String,
    val appVersion: String,
    val roktTagId: String,
    val frameworkType: String
)
