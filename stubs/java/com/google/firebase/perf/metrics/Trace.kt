// Stand-in for Firebase Performance Monitoring's trace (see FirebasePerformance): it measures the
// time between start and stop and keeps its attributes; nothing is sent.
package com.google.firebase.perf.metrics

class Trace(val name: String) {
    private val attributes = HashMap<String, String>()
    private var startNanos = 0L
    var durationNanos = 0L
        private set

    fun start() {
        startNanos = System.nanoTime()
    }

    fun stop() {
        if (startNanos != 0L) durationNanos = System.nanoTime() - startNanos
    }

    fun putAttribute(attribute: String, value: String) {
        attributes[attribute] = value
    }

    fun getAttribute(attribute: String): String? = attributes[attribute]
}
