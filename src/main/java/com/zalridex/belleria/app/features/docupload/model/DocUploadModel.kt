/*
 * Pairs a picked file with its metadata; it is Serializable so the password sheet can put it in a
 * Bundle.
 */
package com.zalridex.belleria.app.features.docupload.model

import com.zalridex.belleria.app.model.FileMetaData
import java.io.File
import java.io.Serializable

class DocUploadModel : Serializable {
    var file: File
    var fileMetaData: FileMetaData

    constructor(file: File, fileMetaData: FileMetaData) {
        this.file = file
        this.fileMetaData = fileMetaData
    }
}
