// Stand-in for the messaging UI library's wait-time banner type (no registry serves that library), under the
// name the conversation screen state's field (waitTimeBannerType) gives it; only the value it reads (b_2, its
// default, whose real name the app's code does not show).
package zendesk.ui.android.conversation.waittimebanner

@Suppress("EnumEntryName")
enum class WaitTimeBannerType {
    b_2,
}
