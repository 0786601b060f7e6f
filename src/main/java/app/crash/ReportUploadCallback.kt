/*
 * Deletes the report files of an uploaded batch, but only when the response has no error and its
 * JSON has success set to true. In every other case the files stay for a later send.
 */
package app.crash

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import crashreport.CrashFileUtils
import crashreport.CrashReport
import org.json.JSONException

class ReportUploadCallback(val reports: List<CrashReport>) : GraphRequest.Callback {

    override fun onCompleted(response: GraphResponse) {
        try {
            if (response.error == null) {
                val json = response.jsonObject ?: return
                if (json.getBoolean("success")) {
                    for (report in reports) {
                        CrashFileUtils.deleteFile(report.getFile())
                    }
                }
            }
        } catch (ignored: JSONException) {
        }
    }
}
