/*
 * Fetches the company list through a NetworkBoundResource, using the external reference id from
 * LocalDataSource for the API call and a JSON file in internal storage as its cache. Gson turns
 * the list into JSON for the file named company_list and back again when the cache is read.
 */
package com.belleria.repository.qualification

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belleria.local.provider.LocalDataSource
import com.belleria.models.qualification.CompanyList
import com.belleria.remote.qualification.QualificationRestDataSource
import com.belleria.repository.base.NetworkBoundResource
import com.belleria.repository.base.Resource
import com.belleria.repository.file.FileUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class WorkQualificationRepositoryImpl(
    val context: Context,
    private val localDataSource: LocalDataSource,
    val qualificationRestDataSource: QualificationRestDataSource,
    val externalScope: CoroutineScope
) : WorkQualificationRepository {

    /**
     * Falls back to an empty CompanyList when no file exists; an existing file is parsed with
     * Gson.
     */
    internal fun readCompanyListFromFile(): CompanyList? {
        val file = context.getFileStreamPath("company_list")
        if (file != null && file.exists()) {
            val companyListJson = FileUtil.readStringFromInternalFile(context, "company_list")
            val type = object : TypeToken<CompanyList>() {}.type
            return Gson().fromJson<CompanyList>(companyListJson, type)
        }
        return CompanyList()
    }

    internal fun storeCompanyListToFile(companyList: CompanyList?) {
        // A null list writes nothing, leaving any earlier file in place.
        companyList?.let {
            val companyListJson = Gson().toJson(it)
            FileUtil.writeStringToInternalFile(
                context,
                companyListJson,
                "company_list"
            )
        }
    }

    override suspend fun getCompanyList(): Flow<Resource<CompanyList>> {
        // Awaited once before the resource is built, so every API call from this flow uses the
        // same id.
        val updatedExternalReferenceId = localDataSource.getExternalReferenceId().await()
        return object : NetworkBoundResource<CompanyList>() {
            override fun processResponse(response: CompanyList): CompanyList? {
                return response
            }

            // Unlike the pin code lookup, this resource enables storage; saveApiResponse below
            // writes the file that loadCachedResponseFromStorage reads.
            override fun shouldSaveToStorage(): Boolean {
                return true
            }

            override fun createApiCallAsync(): Deferred<Response<CompanyList>> {
                return qualificationRestDataSource.getCompanyList(updatedExternalReferenceId)
            }

            override suspend fun loadCachedResponseFromStorage(): CompanyList? {
                return readCompanyListFromFile()
            }

            override suspend fun saveApiResponse(companyList: CompanyList?) {
                storeCompanyListToFile(companyList)
            }
        }.asFlow()
    }
}
