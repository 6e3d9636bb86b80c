/*
 * Shares one logger that appends timestamped, level-tagged lines to a log file via HyperLoggerFile
 * on IO coroutines. setup must run first: it clears the log folder, creates the file, then sets
 * the initialised flag. Log calls made before that are dropped, as are calls made once the file is
 * gone.
 */
package co.belrabex.hyperlogger

import co.belrabex.hyperlogger.data.models.HyperLoggerConfig
import co.belrabex.hyperlogger.data.source.local.HyperLoggerFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class HyperLogger private constructor() {

    private var hyperLoggerConfig: HyperLoggerConfig? = null
    var isHyperLoggerInitialised = false
        private set
    private val scope = MainScope()

    /**
     * Only clears the flag, so later log calls are dropped and no zip is returned until setup
     * succeeds again.
     */
    fun flush() {
        if (isHyperLoggerInitialised) {
            isHyperLoggerInitialised = false
        }
    }

    fun getCurrentLogZipFile(): File? {
        return if (isHyperLoggerInitialised) HyperLoggerFile.getInstance().createLogZipFile() else null
    }

    fun log(level: Level, message: String) {
        // Built at call time, e.g. "5;;;DEBUG;;;hi" for time 5, level DEBUG and message hi.
        val logString = "${System.currentTimeMillis()};;;$level;;;$message\n"
        scope.launch(Dispatchers.IO) {
            if (!isHyperLoggerInitialised || HyperLoggerFile.getInstance()
                    .isFileExists(hyperLoggerConfig).not()
            ) return@launch
            HyperLoggerFile.getInstance().appendData(logString)
        }
    }

    fun setup(config: HyperLoggerConfig) {
        hyperLoggerConfig = config
        scope.launch(Dispatchers.IO) {
            HyperLoggerFile.getInstance().deleteLogFolder()
            val isFileCreated = HyperLoggerFile.getInstance().createFile(config)
            if (isFileCreated) {
                isHyperLoggerInitialised = true
            }
        }
    }

    fun deleteLogFolder() {
        scope.launch(Dispatchers.IO) {
            HyperLoggerFile.getInstance().deleteLogFolder()
        }
    }

    enum class Level { DEBUG, ERROR }

    companion object {
        private var logger: HyperLogger? = null
        val TAG: String = HyperLogger::class.java.simpleName

        @JvmStatic
        val instance: HyperLogger
            get() {
                // Created on first access; later calls return the same object.
                if (logger == null) logger = HyperLogger()
                return logger!!
            }
    }
}
