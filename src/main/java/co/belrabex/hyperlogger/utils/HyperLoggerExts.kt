/*
 * Adds File helpers: list a directory's direct entries, giving an empty list for non-directories,
 * and append text.
 */
package co.belrabex.hyperlogger.utils

import java.io.File

fun File.getAllFilesFromFolder(): List<File> {
    val res = mutableListOf<File>()
    if (this.isDirectory) this.listFiles()?.let { files ->
        res.addAll(files)
    }
    return res
}

fun File.appendLog(text: String) {
    appendText(text)
}
