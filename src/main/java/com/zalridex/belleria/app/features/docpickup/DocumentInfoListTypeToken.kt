/*
 * Captures the full generic type ArrayList of DocumentInfoModel so Gson can deserialize such
 * lists.
 */
package com.zalridex.belleria.app.features.docpickup

import com.google.gson.reflect.TypeToken
import com.belleria.models.docpickup.DocumentInfoModel

class DocumentInfoListTypeToken :
    TypeToken<ArrayList<DocumentInfoModel>>()
