// Stand-in for the messaging UI library's wait-time banner type (no registry serves that library), under the
// minified name the app's conversation screen state uses; only the value it reads (b_2, its default).
package zendesk.ui.android.conversation.waittimebanner

@Suppress("ClassName")
enum class d_2 {
    b_2,
}
