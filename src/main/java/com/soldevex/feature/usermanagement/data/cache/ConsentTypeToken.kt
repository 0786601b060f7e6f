package com.soldevex.feature.usermanagement.data.cache

import com.google.gson.reflect.TypeToken
import oe.a_2

// Keeps the generic type so Gson can deserialize the cached consent data
class ConsentTypeToken : TypeToken<a_2>()
