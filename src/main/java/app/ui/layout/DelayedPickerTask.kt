package app.ui.layout

import android.widget.NumberPicker
import android.widget.TimePicker
import androidx.emoji2.text.EmojiCompatInitializer
import com.soldevex.feature.searchparking.ui.fragment.dialog.norvoza.DailyDateTimePickerViewModel
import java.util.concurrent.ThreadPoolExecutor
import org.joda.time.DateTime

/**
 * Fields are cast according to kind: 0 expects a view model, a NumberPicker and a TimePicker; any
 * other kind expects the emoji loader objects.
 */
class DelayedPickerTask(
    private val target: Any,
    private val first: Any,
    private val second: Any,
    private val kind: Int,
) : Runnable {

  override fun run() {
    when (this.kind) {
      0 -> {
        val viewModel = this.target as DailyDateTimePickerViewModel
        // A null timeOptions value gives a null item, and Joda's DateTime(null) is the current
        // time.
        val item = viewModel.timeOptions.value?.get((this.first as NumberPicker).value)
        val dateTime: DateTime = DateTime(item).combineTime(this.second as TimePicker)
        val state = viewModel.uiState.value
        if (state == DailyDateTimePickerViewModel.UiState.InitialState) {
          val startDate = viewModel.startDate
          if (dateTime.z(startDate)) {
            viewModel.setStartDate(startDate)
            this.second.setTimePickerTime(startDate)
          } else {
            viewModel.setStartDate(dateTime)
            this.second.setTimePickerTime(dateTime)
          }
        } else if (state is DailyDateTimePickerViewModel.UiState.UntilState) {
          val latestFinishTime = viewModel.maxUntilDate()
          // The until branch also re-selects the date wheel, so the wheel matches the stored
          // value.
          if (dateTime.z(latestFinishTime)) {
            viewModel.setUntilDate(latestFinishTime)
            this.second.setTimePickerTime(latestFinishTime)
            this.first.setDateValue(latestFinishTime)
          } else {
            viewModel.setUntilDate(dateTime)
            this.second.setTimePickerTime(dateTime)
            this.first.setDateValue(dateTime)
          }
        }
      }
      else -> {
        val dispatcher = this.target as EmojiCompatInitializer.b_2
        val metadataLoader = this.first as androidx.emoji2.text.c_2.h_2
        val configLoadExecutor = this.second as ThreadPoolExecutor

        try {
          val emojiCompat = androidx.emoji2.text.a_2.a(dispatcher.a)
            ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
          val fontLoader = emojiCompat.a as androidx.emoji2.text.e_2.b_2
          synchronized(fontLoader.d) {
            fontLoader.f = configLoadExecutor
          }
          emojiCompat.a.a(androidx.emoji2.text.d_2(metadataLoader, configLoadExecutor))
        } catch (e: Throwable) {
          metadataLoader.a(e)
          configLoadExecutor.shutdown()
        }
      }
    }
  }
}
