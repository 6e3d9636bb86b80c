package com.belleria.sharedfeature.config

import android.content.Context
import com.belleria.repository.mapping.PincodeMapping
import com.belleria.sharedfeature.pos.PosLending

/**
 * The cities an application may come from, and their states and names as the pincode list and
 * the configuration write them.
 */
class CitiesUseCase(
    private val context: Context,
    private val posLending: PosLending,
    private val partnerBankUseCase: PartnerBankUseCase,
    private val pincodeMapping: PincodeMapping,
    private val configUseCase: ConfigsUseCase
) {

    /** Null for a city that the pincode list doesn't hold. */
    suspend fun getStateForCity(cityName: String): String? =
        pincodeMapping.findStateFromCity(toTitleCase(cityName)).ifEmpty { null }

    /**
     * Every city of the pincode list when the application's POS merchant lends in all cities,
     * else the cities of the partner banks.
     */
    suspend fun getSupportedCities(): List<String> =
        if (posLending.shouldAllowAllCities()) pincodeMapping.getAllCities().sorted()
        else partnerBankUseCase.getSupportedCities()

    /** The configured name of an alternate spelling, else the name in title case. */
    suspend fun getValidCityName(cityName: String): String? {
        val titleCase = toTitleCase(cityName)
        return configUseCase.getAppConfig().alternateCityNamesMap?.get(titleCase) ?: titleCase
    }

    /** "new  delhi" gives "New Delhi"; a name with a dot stays as it is. */
    private fun toTitleCase(name: String): String =
        if (name.contains(".")) name
        else name.trim().split(" ").filter { it.isNotEmpty() }
            .joinToString(" ") { it.lowercase().replaceFirstChar(Char::uppercase) }
}
