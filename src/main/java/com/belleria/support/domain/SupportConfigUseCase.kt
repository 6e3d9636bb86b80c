/*
 * Finds the FAQ content for a support channel inside an FAQConfiguration, and passes configuration
 * loading through to the repositories. A channel id is matched to a Channel. The channel's
 * category id list is then chosen by the lowercased approved partner, falling back to the default
 * key. Those ids are matched to Category objects, and each category's question ids to Question
 * objects. The configuration is fetched by the caller and passed into each lookup, so the class
 * keeps no FAQ state of its own.
 */
package com.belleria.support.domain

import com.belleria.models.config.app.AppConfiguration
import com.belleria.models.config.partnerbank.PartnerBankConfiguration
import com.belleria.models.support.Category
import com.belleria.models.support.Channel
import com.belleria.models.support.FAQConfiguration
import com.belleria.models.support.Question
import com.belleria.repository.config.ConfigRepository
import com.belleria.repository.supportconfig.SupportConfigRepository
import com.belleria.support.di.SupportActionListener
import kotlinx.coroutines.Deferred
import java.util.Locale

class SupportConfigUseCase(
        private val supportConfigRepository: SupportConfigRepository,
        private val configRepository: ConfigRepository,
        private val supportActionListener: SupportActionListener
) {

    /**
     * Keeps the order of ids as given and silently drops any id with no matching category, so the
     * result can be shorter than ids.
     */
    private fun getCategoriesForIds(ids: List<String>, configuration: FAQConfiguration): List<Category> {
        val categories: MutableList<Category> = mutableListOf()
        for (id in ids) {
            val category = getCategoryForId(id, configuration)
            category?.let { categories.add(it) }
        }
        return categories
    }

    /**
     * Linear scan where the first match wins, so with duplicate ids in the configuration the
     * earliest entry is returned; a null categories list gives null.
     */
    private fun getCategoryForId(id: String, configuration: FAQConfiguration): Category? {
        configuration.categories?.forEach {
            if (id == it?.id)
                return it
        }
        return null
    }

    private fun getCategoryIdList(channel: Channel): List<String> {
        // For example, a partner "BankA" becomes the key "banka", and a null partner uses
        // defaultPartner directly.
        val approvedPartner = supportActionListener.getApprovedPartner()?.lowercase(Locale.ROOT)
                ?: defaultPartner
        // Precondition: when the partner key is absent, the map must hold the defaultPartner key,
        // or the !! throws NullPointerException.
        return if (channel.categories.containsKey(approvedPartner)) channel.categories.get(approvedPartner)!! else channel.categories.get(defaultPartner)!!
    }

    private fun getQuestionForId(id: String, configuration: FAQConfiguration): Question? {
        configuration.questions?.forEach {
            if (id == it?.id)
                return it
        }
        return null
    }

    suspend fun getAppConfiguration(): AppConfiguration {
        return configRepository.getAppConfig().await()
    }

    /**
     * Questions are appended category by category, so a question listed in two categories appears
     * twice; an unknown or null channel id gives an empty list.
     */
    fun getAllQuestionsForChannel(channelId: String?, faqConfiguration: FAQConfiguration): ArrayList<Question> {
        val channel = getChannelForId(channelId, faqConfiguration)
        val questions: ArrayList<Question> = ArrayList()
        if (channel != null) {
            getCategoriesForChannel(channel, faqConfiguration).forEach {
                val questionList = getQuestionsForIds(it.questions, faqConfiguration)
                if (questionList.isNotEmpty())
                    questions.addAll(questionList)
            }
        }
        return questions
    }

    fun getCategoriesForChannel(channel: Channel, faqConfiguration: FAQConfiguration): List<Category> {
        return getCategoriesForIds(getCategoryIdList(channel), faqConfiguration)
    }

    fun getChannelForId(channelId: String?, faqConfiguration: FAQConfiguration): Channel? {
        faqConfiguration.channels?.forEach {
            if (channelId == it?.id)
                return it
        }
        return null
    }

    /**
     * Hands back the Deferred without awaiting it, so the caller decides when to await the result.
     */
    suspend fun getFAQConfigAsync(): Deferred<FAQConfiguration> {
        return supportConfigRepository.getFAQConfigurationAsync()
    }

    suspend fun getFAQConfiguration(): FAQConfiguration {
        return configRepository.getFAQConfig()
    }

    suspend fun getPartnerBankConfig(): PartnerBankConfiguration {
        return configRepository.getPartnerBankConfig()
    }

    /**
     * A null ids list gives an empty result, and ids with no matching question are skipped.
     */
    fun getQuestionsForIds(ids: List<String>?, faqConfiguration: FAQConfiguration): List<Question> {
        val questions: MutableList<Question> = mutableListOf()
        ids?.forEach {
            val question = getQuestionForId(it, faqConfiguration)
            question?.let { questions.add(it) }
        }
        return questions

    }

    companion object {
        /**
         * Map key for the fallback category list, also used when no approved partner is set.
         */
        private const val defaultPartner = "defaultPartner"
    }
}
