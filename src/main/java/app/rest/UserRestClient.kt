/*
 * Uploads a file for the user to a conversation. The content behind the upload URI is copied into
 * the upload cache, sent as a multipart part through SunshineConversationsApi, and the cached copy
 * is then deleted. The cached file is named by the Base64 form of the upload name, which is the
 * same name RestClientFiles.deleteCachedFile removes, so both places must encode the same way.
 */
package app.rest

import android.net.Uri
import android.util.Base64
import app.model.UploadFileDto
import app.model.UploadFileResponseDto
import java.io.File
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okio.buffer
import okio.sink
import okio.source

class UserRestClient(
    val appId: String,
    val appUserId: String,
    sunshineConversationsApi: SunshineConversationsApi,
    endUserExpectationsApi: EndUserExpectationsApi,
    restClientFiles: RestClientFiles
) {
    private val sunshineConversationsApi: SunshineConversationsApi
    private val endUserExpectationsApi: EndUserExpectationsApi
    private val restClientFiles: RestClientFiles


    init {
        this.sunshineConversationsApi = sunshineConversationsApi
        this.endUserExpectationsApi = endUserExpectationsApi
        this.restClientFiles = restClientFiles
    }

    suspend fun uploadFile(
        userIdJwt: String,
        conversationId: String,
        uploadFileDto: UploadFileDto
    ): UploadFileResponseDto? {
        val compressedImageUri = uploadFileDto.upload.uri
        val fileName = uploadFileDto.upload.name

        // Copy the content into the upload cache before sending it.
        val cachedFile = try {
            // Two uploads with the same name map to the same cached file.
            val name = Base64.encodeToString(fileName.toByteArray(), 8)
            val cachedFile = File(restClientFiles.getUploadCacheDir(), name)
            // If a file of that name already exists, no copy is made and its existing content is
            // sent.
            if (!cachedFile.exists()) {
                cachedFile.parentFile?.mkdirs()
                cachedFile.createNewFile()
                val inputStream = restClientFiles.context.contentResolver
                    .openInputStream(Uri.parse(compressedImageUri))
                    ?: throw IOException(
                        "Content resolver failed to find source for $compressedImageUri"
                    )
                inputStream.source().buffer().use { source ->
                    cachedFile.sink(false).buffer().use { sink ->
                        sink.writeAll(source)
                    }
                }
            }
            cachedFile
        } catch (e: Exception) {
            // Any failure, including a missing source, removes the partly written cached file
            // before rethrowing, so a later upload of the same name copies the content again
            // instead of reusing that file.
            restClientFiles.deleteCachedFile(fileName)
            throw e
        }

        // If the mime type string cannot be parsed it becomes null, and the body is then sent
        // without a content type.
        val file = FileRequestBody(
            cachedFile,
            uploadFileDto.upload.mimeType.toMediaTypeOrNull()
        )

        val response = try {
            sunshineConversationsApi.uploadFile(
                userIdJwt,
                appId,
                conversationId,
                uploadFileDto.author,
                uploadFileDto.metadata,
                MultipartBody.Part.createFormData("source", fileName, file)
            )
        } finally {
            // The file is deleted only after the call returns or fails, because the request body
            // reads it while sending.
            restClientFiles.deleteCachedFile(fileName)
        }
        return response
    }

}
