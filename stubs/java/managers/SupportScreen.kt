// Stand-in for the support SDK's screen choice (no registry serves that library). Only what the
// app's code uses.
package managers

enum class SupportScreen {
    Main
}
