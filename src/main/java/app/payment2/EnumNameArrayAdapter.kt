/*
 * Lists enum values and labels each one by its constant name with underscores shown as spaces, so
 * ONE_WAY shows as "ONE WAY". A null item shows as "null".
 */
package app.payment2

import android.content.Context
import app.ui.input.ArrayAdapterWithLabel

class EnumNameArrayAdapter<T : Enum<T>>(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    objects: List<T>
) : ArrayAdapterWithLabel<T>(context, resource, textViewResourceId, objects) {

    override fun formatItem(item: T?): String = item?.name?.replace("_",  " ").toString()
}
