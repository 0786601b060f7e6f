// Cases of the R8-merged DelayedPickerTask that no class of this app constructs (library lambda bodies; their real home is the library). Kept aside, out of the build.
import androidx.emoji2.text.EmojiCompatInitializer
import java.util.concurrent.ThreadPoolExecutor
      else -> {
        val dispatcher = this.target as EmojiCompatInitializer.b_2
        val metadataLoader = this.first as androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback
        val configLoadExecutor = this.second as ThreadPoolExecutor

        try {
          val emojiCompat = androidx.emoji2.text.DefaultEmojiCompatConfig.a(dispatcher.a)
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
