package app.reports

import com.facebook.GraphRequest
import com.facebook.j
import org.json.JSONException
import reports.ReportFiles

internal class ReportUploadCallback(private val validReports: ArrayList<ReportItem>) : GraphRequest.b_2 {
    override fun a(response: j) {
        try {
            // Proceeds only when response.c is null and response.d is set; otherwise nothing is
            // deleted.
            if (response.c == null && response.d != null) {
                val successObject = response.d
                // A missing or non-boolean "success" throws JSONException, caught below, so the
                // report files stay.
                val success = successObject!!.getBoolean("success")
                if (success) {
                    // The whole batch is deleted together, only after success is true.
                    for (report in validReports) {
                        ReportFiles.delete(report.reportId)
                    }
                }
            }
        } catch (e: JSONException) {
            //If we got error while parsing json, the logs will be saved until next try
        }
    }

}
