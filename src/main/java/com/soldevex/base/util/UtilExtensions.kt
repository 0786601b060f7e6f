/*
 * Subclasses Gson's TypeToken anonymously to capture the type Any.
 */
package com.soldevex.base.util

import com.google.gson.reflect.TypeToken

fun createType(): TypeToken<Any> = object : TypeToken<Any>() {}
