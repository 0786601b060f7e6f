/*
 * Acts as an uncaught-exception handler. It saves a crash report when any throwable in the
 * exception's cause chain has a stack frame that CrashFileUtils counts as a crash frame. It then
 * passes the exception on to the wrapped default handler. CrashReportSender works on its own: it
 * reads the saved report files, takes up to five sendable ones in comparator order, and uploads
 * them. ReportUploadCallback deletes those files once the upload succeeds.
 */
package app.crash

import crashreport.CrashFileFilter
import crashreport.CrashFileUtils
import crashreport.CrashLogger
import crashreport.CrashReport
import org.json.JSONArray
import settings.DataCollectionSettings
import java.io.File

class CrashReporter(val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {

    class CrashReportSender {

        fun sendPendingReports() {
            // When data collection is disabled, the method returns at once, so every saved file
            // stays on disk.
            if (DataCollectionSettings.isDisabled()) {
                return
            }
            val crashDir = CrashFileUtils.crashDir()
            // A missing crash directory becomes an empty array, and an empty batch is still passed
            // to sendReports.
            val files = crashDir?.listFiles(CrashFileFilter()) ?: emptyArray<File>()

            val reports = files.map { CrashReport.Builder.fromFile(it) }
            // Reports that are not sendable are never uploaded here, so this path never deletes
            // them either.
            val sendableReports = reports.filter { it.isSendable() }.sortedWith(CrashReportComparator())
            val reportArray = JSONArray()
            // No more than five reports go in one upload. With eight sendable reports, the first
            // five in comparator order are sent and three files wait for a later run.
            val count = minOf(sendableReports.size, 5)
            for (i in 0..<count) {
                reportArray.put(sendableReports[i])
            }

            // The callback gets only the uploaded reports, so a successful response deletes just
            // those five or fewer files.
            CrashFileUtils.sendReports("crash_reports", reportArray, ReportUploadCallback(sendableReports.take(count)))
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var throwable: Throwable? = e
        var cause: Throwable? = null

        // Walk the cause chain until a frame is found that should be reported
        search@ while (true) {
            // The walk ends at the end of the chain, or when a throwable is its own cause, which
            // would otherwise repeat forever.
            if (throwable == null || throwable === cause) {
                break
            }

            for (element in throwable.stackTrace) {
                if (CrashFileUtils.isCrashFrame(element)) {
                    // The top-level exception e is recorded and saved, not the nested cause whose
                    // frame matched. The labelled break makes sure this happens once at most.
                    CrashLogger.record(e)
                    CrashReport.Builder.create(e, CrashReport.Type.CrashReport).save()
                    break@search
                }
            }

            cause = throwable
            throwable = throwable.cause
        }

        // Delegation runs whether or not a report was saved, so the default crash handling still
        // happens.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e)
        }
    }

    companion object {

        val sender = CrashReportSender()

        var instance: CrashReporter? = null

    }

}
