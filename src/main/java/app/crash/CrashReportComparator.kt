/*
 * Sorts crash reports by timestamp, newest first, and puts a report with no timestamp ahead of the
 * report it is compared with.
 */
package app.crash

import crashreport.CrashReport

class CrashReportComparator : Comparator<CrashReport> {
    override fun compare(first: CrashReport, second: CrashReport): Int {
        val firstTimestamp = first.getTimestamp() ?: return -1
        val secondTimestamp = second.getTimestamp() ?: return 1
        return secondTimestamp.compareTo(firstTimestamp)
    }
}
