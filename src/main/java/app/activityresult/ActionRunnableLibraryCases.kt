// Cases of the R8-merged ActionRunnable that no class of this app constructs (library bodies; their real home is the library). Kept aside, out of the build.
      1 -> {
        // Case 1 reads value as the app id and aux as one event; either cast throws
        // ClassCastException if the caller passes another type.
        val appId = value as String
        val event = aux as AppEvent
        // Each level runs only while CrashShield does not report its class as shielded, and a
        // Throwable from the inner send is handed to CrashShield under RemoteEventService. The
        // outer catch therefore sees only failures of the outer block itself.
        if (!CrashShield.isShielded(CustomEventSender::class.java)) {
          try {
            // The single event is wrapped in a one-element list, the form in which sendEvents
            // receives it here.
            val appEvents = listOf(event)
            if (!CrashShield.isShielded(RemoteEventService::class.java)) {
              try {
                RemoteEventService.sendEvents(RemoteEventService.EventType.CUSTOM_APP_EVENTS, appId, appEvents)
              } catch (e: Throwable) {
                CrashShield.handleThrowable(RemoteEventService::class.java, e)
              }
            }
          } catch (e: Throwable) {
            CrashShield.handleThrowable(CustomEventSender::class.java, e)
          }
        }
      }

      2 -> {
        // Case 2 takes the capture manager from the wrapper's `this$0` and the scan result from
        // aux.
        val manager = (value as CaptureManager.a).`this$0`
        val scanResult = aux as BarcodeScanResult
        val captureActivity = manager.a
        var filePath: String? = null
        // The frame is turned into a file only when manager.d is true; otherwise filePath stays
        // null and the intent gets no image path extra.
        if (manager.d) {
          val sourceData = scanResult.sourceData
          val imageData = sourceData.imageData
          // The raw frame is wrapped as a YuvImage in the source's image format, then compressed
          // to JPEG at quality 90 over the full width by height rectangle.
          val image = YuvImage(imageData.bytes, sourceData.imageFormat, imageData.width, imageData.height, null)
          val dataOutputStream = ByteArrayOutputStream()
          image.compressToJpeg(Rect(0, 0, imageData.width, imageData.height), 90, dataOutputStream)
          val bytes = dataOutputStream.toByteArray()
          val options = BitmapFactory.Options()
          // inSampleSize 2 decodes at half width and half height, so a 1920x1080 frame becomes a
          // 960x540 bitmap, a quarter of the pixels.
          options.inSampleSize = 2
          var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
          // A nonzero rotation such as 90 is applied by making a rotated copy; for 90 or 270,
          // width and height swap.
          if (sourceData.rotation != 0) {
            val matrix = Matrix()
            matrix.postRotate(sourceData.rotation.toFloat())
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
          }
          try {
            val temp =
              File.createTempFile("barcodeimage", ".jpg", captureActivity.cacheDir)
            val fos = FileOutputStream(temp)
            // The already downsampled bitmap is written as JPEG at quality 100 into a new file in
            // the cache dir, and createTempFile adds a unique suffix to the name prefix.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.close()
            filePath = temp.absolutePath
          } catch (ioe: IOException) {
            Log.w("b", "Unable to create temporary file and store bitmap! $ioe")
          }
        }

        val rawResult = scanResult.result
        val intent = Intent("com.google.zxing.client.android.SCAN")
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)

        intent.putExtra("SCAN_RESULT", rawResult.text)
        intent.putExtra("SCAN_RESULT_FORMAT", rawResult.format.toString())
        val rawBytes = rawResult.rawBytes
        // Raw bytes are added only when present and non-empty; text and format are always set.
        if (rawBytes != null && rawBytes.isNotEmpty()) {
          intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
        }

        // Metadata extras are added only for keys that are present: orientation as an int, error
        // correction level as a string, and each byte segment under its own index. For example,
        // two segments become SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
        rawResult.metadata?.run {
          if (containsKey(MetadataKey.UPC_EAN_EXTENSION)) {
            intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", get(MetadataKey.UPC_EAN_EXTENSION).toString())
          }
          (get(MetadataKey.ORIENTATION) as Number?)?.let {
            intent.putExtra("SCAN_RESULT_ORIENTATION", it.toInt())
          }
          (get(MetadataKey.ERROR_CORRECTION_LEVEL) as String?)?.let {
            intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", it)
          }
          @Suppress("UNCHECKED_CAST")
          (get(MetadataKey.BYTE_SEGMENTS) as Iterable<ByteArray>?)?.run {
            for (i in this.withIndex()) {
              intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + i.index, i.value)
            }
          }
        }

        filePath?.run { intent.putExtra("SCAN_RESULT_IMAGE_PATH", this) }
        // RESULT_OK with the filled intent is set on the capture activity before manager.a() is
        // called.
        captureActivity.setResult(Activity.RESULT_OK, intent)
        manager.a()
      }

      else -> (value as CaptureSessionCallbacks.Forwarder).callback.onReady(aux as CameraCaptureSession)
