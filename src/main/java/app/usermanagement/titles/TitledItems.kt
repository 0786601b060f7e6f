/*
 * Builds the fixed, ordered list of titled tab items and derives tab indices from their title
 * resources.
 */
package app.usermanagement.titles

import com.soldevex.jp.R

import app.wallet2.TabIndex

val titledItems: List<TitledItem<*>> = listOf(
    object : TitledItem<TitleItemOne> {
        override val item = TitleItemOne

        override val titleRes: Int = R.string.tab_title
    },
    object : TitledItem<TitleItemTwo> {
        override val item = TitleItemTwo

        override val titleRes: Int = R.string.tab_title_two
    },
)

/**
 * Wraps each entry's titleRes in a TabIndex, keeping the order of titledItems.
 */
val titleResItems = titledItems.map { TabIndex(it.titleRes) } as ArrayList<TabIndex>
