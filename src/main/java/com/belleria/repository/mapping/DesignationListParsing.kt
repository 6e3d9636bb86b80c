/*
 * Loads designation options from a raw JSON resource, starting the parse in the background when
 * the object is created. Callers read the options through the suspending getter, which parses
 * again if the background load has not yet produced any designations.
 */
package com.belleria.repository.mapping

import android.content.Context
import com.belleria.models.qualification.DesignationOptions
import com.belleria.repository.parser.JsonParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class DesignationListParsing (val context : Context, private val designationListRes : Int,
                              private val externalScope : CoroutineScope){
    /**
     * Holds empty options until the launched parse assigns the result.
     */
    var designationOptions = DesignationOptions()
    init {
        // Returns without waiting, so reads made right after construction can still see the empty
        // options.
        externalScope.launch {
            parseDesignationList(context,designationListRes)
        }
    }

    private fun parseDesignationList(context: Context, rawRes: Int) {
        val inputStream = context.resources.openRawResource(rawRes)
        designationOptions = JsonParser.parseJsonStreamUsingJackson(inputStream,
            DesignationOptions::class.java)
    }
    /**
     * Runs on the external scope and suspends until that work finishes.
     */
    suspend fun getDesignationList(): DesignationOptions {
        return externalScope.async{
            // An empty designation list counts as not loaded.
            if(designationOptions.designations.isNotEmpty()){
                designationOptions
            }
            else{
                // Parsed result is returned without being cached
                val inputStream = context.resources.openRawResource(designationListRes)
                JsonParser.parseJsonStreamUsingJackson(inputStream,
                    DesignationOptions::class.java)
            }
        }.await()
    }


}
