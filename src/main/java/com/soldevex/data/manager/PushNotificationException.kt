/*
 * Unchecked exception type with no message or cause of its own.
 */
package com.soldevex.data.manager

class PushNotificationException : RuntimeException()
