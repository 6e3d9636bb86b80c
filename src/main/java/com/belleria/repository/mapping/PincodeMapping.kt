/*
 * Builds pincode-to-city and city-to-state lookups from a raw CSV resource in a coroutine launched
 * at construction. Each row is split on commas and its columns are written into both maps under a
 * lock on this object. The lookups return an empty string when a key is missing, so results are
 * empty or partial until loading finishes.
 */
package com.belleria.repository.mapping

import android.content.Context
import com.belleria.repository.base.AppDispatchers
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

class PincodeMapping(context: Context, private val externalScope: CoroutineScope, csvRes: Int, val appDispatchers: AppDispatchers) {

    /**
     * Maps a city to its state; when a city appears on several rows, the last row wins.
     */
    var cityStateMap =HashMap<String, String>()
    /**
     * Maps a pincode to its city, for example the row "123456,Alpha,Beta" maps 123456 to Alpha and
     * Alpha to Beta.
     */
    var pincodeCityMap =HashMap<String,String>()
    /**
     * Column positions within each CSV row.
     */
    object CsvHeader {
        const val PINCODE = 0
        const val CITY = 1
        const val STATE = 2
    }

    init {
        externalScope.launch{
            initFromCsv(context, csvRes)
        }

    }

    private suspend fun initFromCsv(context: Context, csvres: Int) {
        Timber.d("initFromCsv Thread:${Thread.currentThread().name}")
        parseCsv(context, csvres).forEach {
            // Locks once per row, so readers can interleave with the load and see some rows but
            // not others.
            synchronized(this@PincodeMapping) {
                cityStateMap.put(it[CsvHeader.CITY], it[CsvHeader.STATE])
                pincodeCityMap.put(it[CsvHeader.PINCODE], it[CsvHeader.CITY])
            }
        }
    }


    /**
     * Splits on plain commas with no quote handling, and each line needs at least three fields for
     * the indexing in initFromCsv.
     */
    private fun parseCsv(context: Context, rawRes: Int): List<Array<String>> {
        val inputStream = context.resources.openRawResource(rawRes)
        val resultList = mutableListOf<Array<String>>()
        val bufferedReader = BufferedReader(InputStreamReader(inputStream))
        try {
            inputStream.bufferedReader().forEachLine { csvLine ->
                resultList.add(csvLine.split(regex = ",".toRegex()).toTypedArray())
            }
        } catch (ioException: IOException) {
            // Keep whatever lines were read so far
        } finally {
            try {
                inputStream.close()
                Timber.d("AddressMapping Size:${resultList.size}")
            } catch (e: IOException) {
                // Ignore close failure
            }
        }
        return resultList
    }


    /**
     * Returns "" for an unknown pincode or one not loaded yet.
     */
    suspend fun findCityFromPinCode(pinCode: String): String {
        return externalScope.async{
            val value = synchronized(this@PincodeMapping) { pincodeCityMap.get(pinCode) } ?: ""
            value
        }.await()
    }

    suspend fun findStateFromCity(cityName: String): String {
        return externalScope.async{
            val value =  synchronized(this@PincodeMapping) { cityStateMap.get(cityName) } ?: ""
            value
        }.await()
    }

    /**
     * Returns a copy of the city keys taken under the lock, not a live view.
     */
    fun getAllCities(): List<String> {
        return synchronized(this@PincodeMapping) { cityStateMap.keys.toList() }
    }
}
