/*
 * Downloads a remote file into shared device storage and supplies helpers for file names,
 * extensions, MIME types and sizes. getFileUriAsync takes the MIME type from the file name's
 * extension and uses it to pick a MediaStore collection and folder. On API 29 and later it inserts
 * a row there and streams the download into it. On older releases, PDFs and unrecognised types are
 * written into the app's external files directory instead. The work runs asynchronously in the
 * injected scope, and its outcome is wrapped in a Result. fileInDirectory checks the paths that
 * are built directly from a file name.
 */
package com.belleria.support.domain

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.webkit.MimeTypeMap
import com.belleria.support.R
import com.belleria.support.di.SupportModule
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Downloads started by getFileUriAsync are children of externalScope, so cancelling that scope
 * cancels any pending download.
 */
class FilesUseCase(
    @SupportModule.SupportScoped private val externalScope: CoroutineScope
) {

    /**
     * Runs only one of the two lambdas, chosen by whether the device is on API 29 (Q) or later,
     * and returns its value.
     */
    fun <T> checkScopedStorageAvailabilityAndExecute(
        executeOnAvailable: () -> T,
        executeOnUnavailable: () -> T
    ): T {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) executeOnAvailable() else executeOnUnavailable()
    }

    @SuppressLint("NewApi")
    fun getFileUriAsync(
        context: Context,
        fileName: String,
        fileUrl: String
    ): Deferred<Result<Uri?>> = externalScope.async {
        // runCatching turns any exception into Result.failure, including I/O errors and the
        // require in fileInDirectory, so the Deferred completes normally and await does not throw.
        runCatching {
            val url = URL(fileUrl)
            val urlConnection = url.openConnection()
            // The connection is made before any MediaStore insert, so an unreachable URL fails
            // before a row exists. Each later read opens a fresh connection from the same URL,
            // which requests the file again.
            urlConnection.connect()

            val extension = getFileExtension(fileName)
            // The MIME type is null for an unknown extension; null fails every is*MimeType check
            // and falls to the else branch.
            val mimeType = getExtensionMimeType(extension)
            Timber.d("mimeType: $mimeType")

            var saveLocation: Uri
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            }

            // On API 29 and later, each branch sets RELATIVE_PATH to a standard folder plus an
            // app-name subfolder, for example Pictures/<app name>/, and yields the collection URI.
            // The insert itself happens after the when.
            saveLocation = when {
                isImageMimeType(mimeType) -> {
                    val imageDir = File(Environment.DIRECTORY_PICTURES, context.getString(R.string.app_name_belleria))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "$imageDir${File.separator}")
                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                }
                isAudioMimeType(mimeType) -> {
                    val audioDir = File(Environment.DIRECTORY_MUSIC, context.getString(R.string.app_name_belleria))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "$audioDir${File.separator}")
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        // Before API 29, audio stores an absolute DATA path, built through
                        // fileInDirectory, which throws if the name escapes the folder.
                        contentValues.put(MediaStore.MediaColumns.DATA, fileInDirectory(audioDir, fileName).path)
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                }
                isVideoMimeType(mimeType) -> {
                    val videoDir = File(Environment.DIRECTORY_MOVIES, context.getString(R.string.app_name_belleria))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "$videoDir${File.separator}")
                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                }
                isPdfMimeType(mimeType) -> {
                    val pdfDir = File(Environment.DIRECTORY_DOCUMENTS, context.getString(R.string.app_name_belleria))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "$pdfDir${File.separator}")
                        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        // Before API 29, PDFs bypass MediaStore and are written to the
                        // app-specific external Documents directory through a file Uri. The early
                        // return skips the insert code after the when.
                        val uri = Uri.fromFile(
                            fileInDirectory(
                                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),
                                fileName
                            )
                        )

                        url.openConnection().getInputStream().use { inputStream ->
                            val parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w")
                            parcelFileDescriptor.use {
                                // readBytes loads the whole response into memory before writing
                                // it; the enclosing use closes the descriptor once the write
                                // finishes.
                                ParcelFileDescriptor.AutoCloseOutputStream(it).write(inputStream.readBytes())
                            }
                        }

                        return@runCatching uri
                    }
                }
                else -> {
                    val downloadsDir = File(Environment.DIRECTORY_DOWNLOADS, context.getString(R.string.app_name_belleria))
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "$downloadsDir${File.separator}")
                        MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                    } else {
                        // Unrecognised types take the same pre-API-29 path as PDFs, but use the
                        // app-specific Downloads directory.
                        val uri = Uri.fromFile(
                            fileInDirectory(
                                context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                                fileName
                            )
                        )

                        url.openConnection().getInputStream().use { inputStream ->
                            val parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w")
                            parcelFileDescriptor.use {
                                ParcelFileDescriptor.AutoCloseOutputStream(it).write(inputStream.readBytes())
                            }
                        }

                        return@runCatching uri
                    }
                }
            }

            Timber.d("saveLocation: $saveLocation")
            // insert returns null if the provider rejects the row; then nothing is downloaded and
            // the Result holds success(null).
            val uri = context.contentResolver.insert(saveLocation, contentValues)
            uri?.let {
                url.openConnection().getInputStream().use { inputStream ->
                    val parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "w")
                    parcelFileDescriptor.use {
                        ParcelFileDescriptor.AutoCloseOutputStream(it).write(inputStream.readBytes())
                    }
                }
            }
            // On the MediaStore path, the result is the content Uri of the newly inserted row.
            uri
        }.onFailure {
            Timber.d("Failed to create file Uri: $it")
        }
    }

    /**
     * Rejects names that resolve outside the directory. With directory /d and name ../x, the
     * canonical path /x lacks the prefix /d/, so require throws IllegalArgumentException. A null
     * directory resolves against the working directory.
     */
    private fun fileInDirectory(directory: File?, fileName: String): File {
        val file = File(directory, fileName)
        val basePath = (directory ?: File("")).canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        require(file.canonicalPath.startsWith(prefix)) { "Invalid file name: $fileName" }
        return file
    }

    private fun getFileExtension(fileName: String): String {
        // Without a dot, lastIndexOf gives -1 and the whole name is returned; a.tar.gz gives gz,
        // and a trailing dot gives an empty string.
        val index = fileName.lastIndexOf('.')
        return fileName.substring(index+1)
    }

    /**
     * URL.path excludes the query string, so a path of /docs/guide.pdf yields guide.pdf. A
     * malformed link throws MalformedURLException to the caller.
     */
    fun getFilenameFromURL(link: String) : String {
        val url = URL(link)
        val path = url.path
        val index = path.lastIndexOf('/')
        return path.substring(index+1)
    }

    private fun getExtensionMimeType(fileExtension: String): String? {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
    }

    private fun isPdfMimeType(mimeType: String?): Boolean {
        return mimeType == "application/pdf"
    }

    private fun isImageMimeType(mimeType: String?): Boolean {
        // substring(0, 6) yields image/, so this is a prefix test on the top-level type that
        // matches image/png and similar types.
        return (mimeType != null) && mimeType.startsWith("image/*".substring(0, 6))
    }

    private fun isAudioMimeType(mimeType: String?): Boolean {
        return (mimeType != null) && mimeType.startsWith("audio/*".substring(0, 6))
    }

    private fun isVideoMimeType(mimeType: String?): Boolean {
        return (mimeType != null) && mimeType.startsWith("video/*".substring(0, 6))
    }

    /**
     * Uses decimal units: 2,500,000 bytes gives 2500.0 KB and then 2.5 MB.
     */
    fun getFileSizeInMB(ByteSize: Long) = getFileSizeInKB(ByteSize) / 1000

    fun getFileSizeInKB(ByteSize: Long) = ByteSize / 1000.0

    fun getFileSizeInMB(file: File): Double = getFileSizeInKB(file) / 1000

    /**
     * File.length returns 0 for a missing file, so the size comes out as 0.0.
     */
    fun getFileSizeInKB(file: File): Double = file.length() / 1000.0

    /**
     * The target is created or truncated first; if openInputStream returns null, an empty file is
     * returned.
     */
    fun getFileFromUri(contentResolver: ContentResolver, uri: Uri, directory: File, fileName: String): File {
        val file = fileInDirectory(directory, fileName)
        FileOutputStream(file).use { outputStream ->
            contentResolver.openInputStream(uri)?.use { inputStream -> inputStream.copyTo(outputStream) }
        }
        return file
    }

    /**
     * Public wrappers expose the private extension and MIME lookups with identical behaviour.
     */
    fun getExtensionFromFilename(fileName: String): String {
        return getFileExtension(fileName)
    }

    fun getMimeTypeFromExtension(extension: String): String? {
        return getExtensionMimeType(extension)
    }
}
