package events

import app.requests.Request

/**
 * Base of a view model's one-off screen events (e.g. the bookings list's BookingsListEvent): they
 * travel on the view model's request stream, where the screen's RequestHandler receives them.
 */
abstract class ViewModelEvent : Request()
