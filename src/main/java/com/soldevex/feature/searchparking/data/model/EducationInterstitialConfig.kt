/*
 * Turns a nullable JSON string into an EducationInterstitialConfig using a Gson instance passed in
 * by the caller.
 */
package com.soldevex.feature.searchparking.data.model

import app.providers2.EducationInterstitialConfig

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun String?.toEducationInterstitialConfig(gson: Gson): EducationInterstitialConfig? =
    runCatching {
        // runCatching turns any exception thrown while parsing, such as one for malformed JSON,
        // into a null result.
        gson.fromJson<EducationInterstitialConfig>(
            this,
            object : TypeToken<EducationInterstitialConfig>() {}.type
        )
    }.getOrNull()
