/*
 * Keeps the List<DiallingCode> generic type available to Gson at runtime.
 */
package com.soldevex.norletec.cache

import com.google.gson.reflect.TypeToken
import com.soldevex.diallingcodes.domain.DiallingCode

class DiallingCodesTypeToken : TypeToken<List<DiallingCode>>() {

}
