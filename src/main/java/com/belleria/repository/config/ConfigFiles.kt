/*
 * Loads and stores remote configuration JSON in the app's internal storage, with raw resources
 * bundled in the app as the fallback. Callers first ask shouldFetchNewConfig, which reads a
 * Gson-written metadata file and returns a ConfigFetchingStrategy. The getCached* methods take
 * that strategy and parse either the bundled raw resource or the stored copy with Jackson, falling
 * back to the raw resource when the stored copy fails to parse. After a fetch, the store* suspend
 * functions write the config and its metadata (ETag, expiry times, customer, client, language and
 * app version) with Gson through writeStringToInternalFile. The object holds no state, and every
 * parser and Gson instance is created per call.
 */
package com.belleria.repository.config

import android.content.Context
import android.os.Build
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.KotlinModule
import com.google.gson.Gson
import com.belleria.models.config.ClientConfigModel
import com.belleria.models.config.ConfigMetaData
import com.belleria.models.config.actioncenter.ActionCenterConfig
import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.config.partnerbank.PartnerBankConfiguration
import com.belleria.models.support.FAQConfiguration
import com.belleria.repository.base.ConfigFetchingStrategy
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Date
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

object ConfigFiles {

    private fun clearMetaData(fileName: String) {
        File(fileName).deleteOnExit()
    }


    /**
     * Reads an asset line by line as UTF-8; readLine strips line terminators, so the lines are
     * joined with no separator between them.
     */
    private fun getAssetsFile(context: Context, fileName: String): String {
        Timber.d("Reading assets from :%s", fileName)
        val inputStream: InputStream = context.assets.open(fileName)
        val bufferedReader = BufferedReader((InputStreamReader(inputStream, Charsets.UTF_8)))
        val stringBuilder = StringBuilder()
        var eachline = bufferedReader.readLine()
        while (eachline != null) {
            stringBuilder.append(eachline)
            eachline = bufferedReader.readLine()
        }
        inputStream.close()
        return stringBuilder.toString()
    }

    /**
     * Returns the open asset stream without closing it, so the caller owns and must close it.
     */
    private fun getAssetsFileAsStream(context: Context, fileName: String): InputStream {
        Timber.d("Reading assets from :%s", fileName)
        return context.assets.open(fileName)
    }

    /**
     * Picks the source by the strategy: an expired strategy or a missing stored file means the
     * bundled raw resource is parsed; otherwise the stored file is tried first. The stored file
     * name arrives in the assetsName parameter.
     */
    private fun <T> getCachedConfig(
        context: Context,
        assetsName: String,
        rawRes: Int,
        clazz: Class<T>,
        strategy: ConfigFetchingStrategy
    ): T {

        Timber.w("Reading cache from stored:%s %s", assetsName, strategy)

        // filesDir is tried first; the data directory is only a fallback, read through dataDir on
        // API 24 and up and through applicationInfo.dataDir below that.
        val internalDir: File = context.filesDir ?: if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            File(context.dataDir.path)
        } else {
            File(context.applicationInfo.dataDir)
        }

        // This path is only checked for existence; the read itself goes through openFileInput,
        // which resolves the same name under filesDir.
        val file = File(internalDir.path + File.separator + assetsName)
        return if (strategy.expired || !file.exists()) {
            if (strategy.expired) Timber.d("Existing cached file is expired so delete it")
            val inputStream = context.resources.openRawResource(rawRes)
            parseJsonStreamUsingJackson(inputStream, clazz)
        } else {
            Timber.d("Going to read cached/downloaded file")
            val fileInputStream = readStreamFromInternalFile(context, assetsName)
            // If parsing the stored file throws, both onFailure handlers log and recover parses
            // the raw resource instead; an exception thrown inside recover is not caught and
            // leaves this method.
            val model = runCatching { parseJsonStreamUsingJackson(fileInputStream, clazz) }
                .onFailure { Timber.w("Error while parsing config :${it.message}") }
                .onFailure { Timber.e(IllegalStateException("Unable to parse config")) }
                .onSuccess { Timber.w("Was able to parse config:${it?.toString()}") }
                .recover {
                    Timber.w("Recovering from error")
                    parseJsonStreamUsingJackson(context.resources.openRawResource(rawRes), clazz)
                }
                .getOrNull()
            Timber.d("Parsed config:${model?.toString()}")
            // model is null only when parsing yields null without throwing, as Jackson does for a
            // JSON document that is just null; the raw resource is then parsed as a last resort.
            if (model != null) return model
            parseJsonStreamUsingJackson(context.resources.openRawResource(rawRes), clazz)
        }

    }

    /**
     * Returns null when the metadata file is absent or reads as an empty string; otherwise Gson
     * maps its text to ConfigMetaData.
     */
    private fun getConfigMetaData(context: Context, fileName: String): ConfigMetaData? {
        Timber.d("get configMetaData from %s", fileName)
        // getFileStreamPath resolves the name under filesDir, the same place
        // writeStringToInternalFile writes to.
        val file: File? = context.getFileStreamPath(fileName);
        if (file == null || !file.exists()) {
            return null;
        } else {
            val data: String = readStringFromInternalFile(context, fileName)
            if (data.isNotEmpty()) {
                val gson = Gson()
                return gson.fromJson(data, ConfigMetaData::class.java);
            }
            return null;
        }
    }


    private fun <T> parseJsonUsingGson(json: String, clazz: Class<T>): T {
        val gson = Gson()
        return gson.fromJson(json, clazz)
    }

    /**
     * Unknown JSON fields are ignored rather than failing, and both slash-style and hash-style
     * comments are accepted in the input.
     */
    private fun <T> parseJsonUsingJackson(json: String, clazz: Class<T>): T {
        val mapper = ObjectMapper()
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true)
        mapper.configure(JsonParser.Feature.ALLOW_YAML_COMMENTS, true)
        return mapper.readValue(json, clazz)
    }


    /**
     * Builds the metadata that shouldFetchNewConfig later compares against and writes it
     * synchronously on the calling thread.
     */
    internal fun prepareAndSaveConfigMetaData(
        model: ClientConfigModel?,
        context: Context,
        eTag: String?,
        customerId: String,
        clientId: String,
        languageId: String?,
        fileName: String,
        metaDataFileName: String
    ) {
        Timber.d("prepareAndSaveConfigMetaData Thread:${Thread.currentThread().name}")
        // Expiry is now plus the max age in milliseconds, e.g. a cacheMaxAgeMinutes of 30 gives
        // now + 1,800,000; a null model stores 0.
        val validToMillis: Long = if (model != null) {
            Date().time + model.cacheMaxAgeMinutes * 60 * 1000
        } else {
            0
        }
        // Same scheme in seconds, e.g. a urlExpirySeconds of 3600 gives now + 3,600,000; a null
        // model stores 0.
        val urlValidToMillis: Long = if (model != null) {
            Date().time + model.urlExpirySeconds * 1000
        } else {
            0
        }

        // Only an ETag starting with W is kept, reduced to the text between its first and last
        // quote, e.g. W/"abc123" becomes abc123; any other ETag, or null, is stored as an empty
        // string.
        var refinedEtag: String = ""
        if (eTag != null && eTag.startsWith("W")) {
            val index = eTag.indexOf("\"")
            val last = eTag.lastIndexOf("\"")
            refinedEtag = eTag.substring(index + 1, last)
        }

        //get app version details
        val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
        // Without package info the version falls back to "0.0.0" and code 0, so the next version
        // check in shouldFetchNewConfig will not match.
        val version = packageInfo?.versionName ?: "0.0.0"
        val versionCode = packageInfo?.versionCode ?: 0

        val configMetaData = ConfigMetaData(
            refinedEtag, validToMillis, urlValidToMillis,
            model?.url ?: "", fileName, customerId,
            clientId, languageId, version, versionCode
        )
        saveConfigMetaData(context, configMetaData, metaDataFileName)
    }

    private fun readStreamFromInternalFile(context: Context, fileName: String): FileInputStream {
        Timber.d("readStreamFromInternalFile:%s", fileName)
        return context.openFileInput(fileName)
    }


    /**
     * Reads the whole internal file as UTF-8 text, joining lines with no separator between them.
     */
    private fun readStringFromInternalFile(context: Context, fileName: String): String {
        Timber.d("readStringFromInternalFile:%s", fileName)
        val fileInputStream = context.openFileInput(fileName)
        val inputStreamReader = InputStreamReader(fileInputStream, Charsets.UTF_8)
        val bufferedReader = BufferedReader(inputStreamReader)
        val stringBuilder = StringBuilder()
        var eachline = bufferedReader.readLine()
        while (eachline != null) {
            stringBuilder.append(eachline)
            eachline = bufferedReader.readLine()
        }
        fileInputStream.close()
        return stringBuilder.toString()
    }

    /**
     * Serialises with Gson while getCachedConfig reads the result back with Jackson, so the
     * model's field names must map the same way in both libraries.
     */
    internal fun saveActionCenterConfigToFile(
        context: Context,
        config: ActionCenterConfig,
        fileName: String
    ) {
        Timber.d("Save ActionCenter Config to $fileName")
        val gson = Gson()
        val jsonToWrite = gson.toJson(config)
        writeStringToInternalFile(context, jsonToWrite, fileName)
    }

    internal fun saveAppConfigToFile(
        context: Context,
        configuration: AppConfiguration,
        fileName: String
    ) {
        Timber.d("Save AppConfig to $fileName")
        val gson = Gson()
        val jsonToWrite = gson.toJson(configuration)
        writeStringToInternalFile(context, jsonToWrite, fileName)
    }

    /**
     * Persists the metadata that getConfigMetaData reads back with Gson.
     */
    private fun saveConfigMetaData(
        context: Context,
        configMetaData: ConfigMetaData,
        fileName: String
    ) {
        Timber.d("Saving MetaData %s to %s", configMetaData.toString(), fileName)
        val gson = Gson()
        val jsonToWrite = gson.toJson(configMetaData)
        writeStringToInternalFile(context, jsonToWrite, fileName)
    }

    internal fun savePartnerBankConfigToFile(
        context: Context,
        configuration: PartnerBankConfiguration,
        fileName: String
    ) {
        Timber.d("Save savePartnerBankConfigToFile to $fileName")
        val gson = Gson()
        val jsonToWrite = gson.toJson(configuration)
        writeStringToInternalFile(context, jsonToWrite, fileName)
    }

    /**
     * MODE_PRIVATE replaces any existing file with the same name rather than appending to it.
     */
    private fun writeStringToInternalFile(context: Context, data: String, fileName: String) {
        try {
            val fileOutputStream =
                context.openFileOutput(fileName, Context.MODE_PRIVATE)
            fileOutputStream.use { _ ->
                data.byteInputStream().buffered().use { inputStream ->
                    val buffer = ByteArray(1024)
                    var read = inputStream.read(buffer)
                    // Copies in 1024-byte chunks until read returns -1 at the end of the data.
                    while (read >= 0) {
                        fileOutputStream.write(buffer, 0, read)
                        read = inputStream.read(buffer)
                    }
                    fileOutputStream.close()
                }
            }
        } catch (e: IOException) {
            // IOExceptions are only printed, so callers get no sign that the write failed and the
            // previous file may be missing or partly written.
            e.printStackTrace()
        }
    }

    fun getCachedActionCenterConfig(
        context: Context,
        rawRes: Int,
        storedResponseFileName: String,
        assetsName: String,
        fetchingStrategy: ConfigFetchingStrategy
    ): ActionCenterConfig {
        // storedResponseFileName goes into getCachedConfig's assetsName slot; this method's own
        // assetsName argument is not passed on.
        return getCachedConfig(
            context, storedResponseFileName, rawRes,
            ActionCenterConfig::class.java,
            fetchingStrategy
        )
    }

    fun getCachedAppConfig(
        context: Context,
        rawRes: Int,
        storedResponseFileName: String,
        assetsName: String,
        fetchingStrategy: ConfigFetchingStrategy
    ): AppConfiguration {
        return getCachedConfig(
            context, storedResponseFileName, rawRes,
            AppConfiguration::class.java,
            fetchingStrategy
        )
    }

    fun getCachedFAQConfig(
        context: Context,
        rawRes: Int,
        storedResponseFileName: String,
        assetsName: String,
        fetchingStrategy: ConfigFetchingStrategy
    ): FAQConfiguration {
        return getCachedConfig(
            context, storedResponseFileName, rawRes,
            FAQConfiguration::class.java,
            fetchingStrategy
        )
    }

    fun getCachedPartnerBankConfig(
        context: Context,
        rawRes: Int,
        storedResponseFileName: String,
        assetsName: String,
        fetchingStrategy: ConfigFetchingStrategy
    ): PartnerBankConfiguration {
        return getCachedConfig(
            context, storedResponseFileName, rawRes,
            PartnerBankConfiguration::class.java,
            fetchingStrategy
        )
    }

    /**
     * Same lenient settings as the string parser; it reads the stream to the end and leaves
     * closing it to Jackson's default behaviour for streams it is given.
     */
    fun <T> parseJsonStreamUsingJackson(inputStream: InputStream, clazz: Class<T>): T {
        val jsonFactory = JsonFactory()
        val mapper = ObjectMapper(jsonFactory)
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true)
        mapper.configure(JsonParser.Feature.ALLOW_YAML_COMMENTS, true)
        return mapper.readValue(inputStream, clazz)
    }

    /**
     * Adds KotlinModule, which lets Jackson build Kotlin classes through their constructors,
     * including parameters with default values.
     */
    fun <T> parseJsonStreamUsingJacksonKotlin(inputStream: InputStream, clazz: Class<T>): T {
        val jsonFactory = JsonFactory()
        val mapper = ObjectMapper()
        mapper.registerModule(KotlinModule())
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true)
        mapper.configure(JsonParser.Feature.ALLOW_YAML_COMMENTS, true)
        return mapper.readValue(inputStream, clazz)
    }


    /**
     * Decides from the stored metadata whether the config must be fetched again. With no metadata,
     * the result is expired and sends no ETag.
     */
    fun shouldFetchNewConfig(
        context: Context, customerId: String,
        languageId: String?,
        metaDataFileName: String
    ): ConfigFetchingStrategy {
        // A missing or empty metadata file leaves all three defaults in place: expired, no ETag
        // sent, eTag null.
        val configMetaData = getConfigMetaData(context, metaDataFileName)
        Timber.d("Stored metadata was on Thread:${Thread.currentThread().name} -> %s:", configMetaData)
        var eTag: String? = null
        var isNewFlavor = true
        var isCacheExpired = true
        if (configMetaData != null) {
            eTag = configMetaData.etag
            // Starts from the stored expiry times; each check below can only force expiry, never
            // clear it.
            isCacheExpired = configMetaData.hasExpired()
            val packageInfo = context.packageManager?.getPackageInfo(context.packageName, 0)
            // True when the installed versionCode equals the stored one; a mismatch or missing
            // package info expires the cache and stops the ETag from being sent.
            val upgradedVersion = packageInfo != null && packageInfo.versionCode == configMetaData.versionCode
            isNewFlavor = !upgradedVersion
            if (!upgradedVersion) {
                isCacheExpired = true
            }
            // A different customer expires the cache and withholds the ETag, e.g. same version and
            // language but a new customerId gives expired true and sendEtag false.
            if (customerId != configMetaData.customerId) {
                isNewFlavor = true
                isCacheExpired = true
            }
            // This runs last, so a language change lets the ETag be sent even after a customer or
            // version change stopped it. A null languageId matches only a null stored
            // value.
            if (!languageId.equals(configMetaData.languageId)) {
                isCacheExpired = true
                isNewFlavor = false
            }
        }

        // With matching version, customer and language and an unexpired cache, this gives expired
        // false and sendEtag true with the stored ETag.
        return ConfigFetchingStrategy(
            expired = isCacheExpired,
            sendEtag = !isNewFlavor,
            eTag = eTag
        )
    }

    suspend fun storeConfigMetaData(
        clientConfigModel: ClientConfigModel?,
        context: Context,
        eTag: String?,
        customerId: String,
        clientId: String,
        languageId: String?,
        fileName: String,
        metaDataFileName: String
    ) {
        // coroutineScope waits for the launched child, so the caller resumes only after the
        // metadata is written; the child runs in the caller's context, and its exceptions leave
        // this function.
        coroutineScope {
            launch {
                prepareAndSaveConfigMetaData(
                    clientConfigModel, context, eTag, customerId, clientId,
                    languageId, fileName, metaDataFileName
                )
            }
        }
    }

    /**
     * The caller suspends until the file write finishes; IOExceptions are swallowed by
     * writeStringToInternalFile, so they do not reach the caller.
     */
    suspend fun storeActionCenterConfig(
        actionCenterConfig: ActionCenterConfig,
        context: Context,
        fileName: String
    ) {
        coroutineScope {
            launch {
                saveActionCenterConfigToFile(context, actionCenterConfig, fileName)
            }
        }
    }

    /**
     * Same pattern as storeActionCenterConfig: the write runs in the caller's context, and the
     * caller resumes only once it is done.
     */
    suspend fun storeAppConfig(
        appConfiguration: AppConfiguration,
        context: Context,
        fileName: String
    ) {
        Timber.d("storeAppConfig Thread:${Thread.currentThread().name}")
        coroutineScope {
            launch {
                saveAppConfigToFile(context, appConfiguration, fileName)
            }
        }
    }

    /**
     * Same pattern again: the caller suspends until the partner bank config has been written or
     * its IOException swallowed.
     */
    suspend fun storePartnerBankConfig(
        partnerBankConfig: PartnerBankConfiguration,
        context: Context,
        fileName: String
    ) {
        Timber.d("storePartnerBankConfig Thread:${Thread.currentThread().name}")
        coroutineScope {
            launch {
                savePartnerBankConfigToFile(context, partnerBankConfig, fileName)
            }
        }
    }

}
