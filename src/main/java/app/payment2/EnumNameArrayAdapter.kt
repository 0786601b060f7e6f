package app.payment2

import account.AccountType
import android.content.Context
import app.ui.input.ArrayAdapterWithLabel

class EnumNameArrayAdapter(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    objects: List<AccountType?>
) : ArrayAdapterWithLabel<AccountType?>(context, resource, textViewResourceId, objects) {

    /**
     * Underscores become spaces, so "A_B" shows as "A B"; a null item shows as the text "null".
     */
    override fun formatItem(item: Any?): String = (item as AccountType?)?.name?.replace("_",  " ").toString()
}
