/*
 * Groups the alert style singletons, each wrapped in an anonymous Provider whose value returns
 * that singleton.
 */
package belritec.styles

object AlertStyles {
    val infoStyle: Provider<InfoStyle> = object : Provider<InfoStyle> {
        override val value: InfoStyle = InfoStyle
    }

    /**
     * Held directly, not wrapped in a Provider like the others.
     */
    val customStyle = CustomStyle

    val warningStyle: Provider<WarningStyle> = object : Provider<WarningStyle> {
        override val value: WarningStyle = WarningStyle
    }

    val errorStyle: Provider<ErrorStyle> = object : Provider<ErrorStyle> {
        override val value: ErrorStyle = ErrorStyle
    }

    /**
     * Yields NeutralStyle, not DefaultStyle.
     */
    val defaultStyle: Provider<NeutralStyle> = object : Provider<NeutralStyle> {
        override val value: NeutralStyle = NeutralStyle
    }
}
