/*
 * Bayeux message type with no fields; every instance is empty.
 */
package bayeux

class EmptyMessage : BayeuxMessage
