// Stand-in for Firebase Performance Monitoring (no registry here serves it, and its server cannot
// be reached from here): traces time themselves and keep their attributes, and nothing is sent.
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    companion object {
        /** Creates a trace named [name] and starts it. */
        @JvmStatic
        fun startTrace(name: String): Trace = Trace(name).also { it.start() }
    }
}
