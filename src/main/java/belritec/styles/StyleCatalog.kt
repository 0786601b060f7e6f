/*
 * Pairs two style singletons with string resource titles, keeping them in one ordered list.
 */
package belritec.styles

import com.soldevex.jp.R

import app.wallet2.TabIndex

object StyleCatalog {

    val defaultStyle = object : TitledStyle<DefaultStyle> {
        override val titleRes = R.string.default_style
        override val value = DefaultStyle
    }

    val infoStyle = object : TitledStyle<SuccessStyle> {
        override val titleRes = R.string.info
        override val value = SuccessStyle
    }

    val styles = listOf(defaultStyle, infoStyle)
    /**
     * Wraps each title resource id in a TabIndex, keeping the order of styles.
     */
    val titleResIds = styles.mapTo(ArrayList()) { TabIndex(it.titleRes) }
}
