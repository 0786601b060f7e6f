/*
 * Title-cases only a leading lowercase character in the default locale and leaves the rest
 * untouched. The shared instance serves as a join transform.
 */
package ui.html

import java.util.Locale

class Capitalizer : Function1<String, String> {
    companion object{
        val capitalizer = Capitalizer()
    }

    override fun invoke(value: String): String {
        var result = value
        if(result.length > 0){
            result = StringBuilder()
                .append(result[0]
                    .let { c -> if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString() }
                ).append(result.substring(1)).toString()
        }

        return  result
    }
}
