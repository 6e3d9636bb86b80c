/*
 * Single-method callback receiving an output file, which may be null.
 */
package co.belrabex.encoder

import java.io.File

fun interface HyperVideoListener {
    fun invoke(outputFile: File?)
}
