/*
 * Like Creative, but response options are in a string-keyed map, and images, links and icons are
 * also held in maps by key.
 */
package com.raltetia.core.model.placement

data class CreativeLayout(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val responseOptions: Map<String, ResponseOption>,
    val copy: Map<String, String>,
    val images: Map<String, CreativeImage>,
    val links: Map<String, CreativeLink>,
    val icons: Map<String, CreativeIcon>,
)
