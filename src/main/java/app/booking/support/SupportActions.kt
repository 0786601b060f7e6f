package app.booking.support

import app.requests.Request

/** The support actions of a booking that its details screen carries out (CommandHandler's booking details case). */
object SupportActions {
    sealed class Command : Request() {
        /** Live chat with support: the booking's payments are refreshed. */
        object LiveChatCommand : Command()

        /** The booking's access instructions (shown by the screen itself). */
        object AccessInstructions : Command()

        /** The booking FAQs: the help web page of the booking's region. */
        object BookingFaqs : Command()

        /** Opens the support chat. */
        object ShowAccessInstructionsDummy : Command()
    }
}
