// Stand-in for the capture SDK's log file store (co.belrabex.hyperlogger.data.source.local), which
// the project does not hold and no registry serves: one log file a configuration names, kept in
// the app's files folder, appended to, zipped on request and deleted with its folder.
package co.belrabex.hyperlogger.data.source.local

import android.app.AppGlobals
import co.belrabex.hyperlogger.data.models.HyperLoggerConfig
import co.belrabex.hyperlogger.utils.appendLog
import co.belrabex.hyperlogger.utils.getAllFilesFromFolder
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class HyperLoggerFile private constructor() {

    private var logFile: File? = null

    private val folder: File
        get() = File(AppGlobals.getInitialApplication().filesDir, "hyperlogger")

    fun createFile(config: HyperLoggerConfig): Boolean {
        folder.mkdirs()
        logFile = File(folder, config.fileName)
        return logFile!!.exists() || logFile!!.createNewFile()
    }

    fun isFileExists(config: HyperLoggerConfig?): Boolean =
        config != null && logFile?.name == config.fileName && logFile!!.exists()

    fun appendData(data: String) {
        logFile?.appendLog(data)
    }

    fun deleteLogFolder() {
        folder.deleteRecursively()
        logFile = null
    }

    fun createLogZipFile(): File? {
        val file = logFile?.takeIf { it.exists() } ?: return null
        val zip = File(folder, file.nameWithoutExtension + ".zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            folder.getAllFilesFromFolder().filter { it != zip && it.isFile }.forEach {
                out.putNextEntry(ZipEntry(it.name))
                it.inputStream().use { input -> input.copyTo(out) }
                out.closeEntry()
            }
        }
        return zip
    }

    companion object {
        private val file by lazy { HyperLoggerFile() }

        @JvmStatic
        fun getInstance(): HyperLoggerFile = file
    }
}
