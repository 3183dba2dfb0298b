/*
 * Stores survey state in SharedPreferences: a set of sent campaign ids, question batches saved as
 * JSON each under its own key, an index set listing those keys, and a delay date kept as an epoch
 * day. saveQuestions and removeQuestionFromCache build the same key from the first question's id
 * and the campaign id, so both need a list whose first question matches. getCachedQuestions reads
 * every indexed key through the Moshi adapter and drops the entries that fail to parse. All writes
 * use apply(), so they are persisted asynchronously.
 */
package com.privovik.surveys.manager.cache

import android.content.SharedPreferences
import com.privovik.surveys.data.Survey
import com.squareup.moshi.Moshi
import java.time.LocalDate
import javax.inject.Inject
import com.privovik.common.logging.Logger

class SharedPrefSurveysCache @Inject constructor(
    private val moshi: Moshi,
    private val sharedPreferences: SharedPreferences,
) : SurveysCache {
    override fun addSentCampaign(userCampaignId: String) {
        // With an empty-set default this never yields null; the + below builds a new set rather
        // than changing the one SharedPreferences returned.
        val sentSurveys = sharedPreferences.getStringSet(SURVEYS_SENT_KEY, setOf())!!
        with(sharedPreferences.edit()) {
            putStringSet(SURVEYS_SENT_KEY, sentSurveys + userCampaignId)
            apply()
        }
    }

    override fun removeQuestionFromCache(
        userCampaignId: String,
        questions: List<Survey.Question>,
    ) {
        // First question id "q1" and campaign "c9" give "surveys-question:q1:campaign:c9"; an
        // empty list throws at first().
        val key = QUESTION_KEY_PREFIX + questions.first().id + QUESTION_CAMPAIGN_KEY + userCampaignId
        // The question entry and its index entry are removed in one edit, so the two stay in step.
        val cached = cachedKeys - key
        with(sharedPreferences.edit()) {
            remove(key)
            putStringSet(SURVEYS_CACHED_KEY, cached)
            apply()
        }
    }

    override fun setDelayTill(until: LocalDate) {
        with(sharedPreferences.edit()) {
            putLong(DELAY_TILL_KEY, until.toEpochDay())
            apply()
        }
    }

    override fun saveQuestions(
        userCampaignId: String,
        questions: List<Survey.Question>,
    ) {
        val key = QUESTION_KEY_PREFIX + questions.first().id + QUESTION_CAMPAIGN_KEY + userCampaignId
        val adapter = StoredQuestionJsonAdapter(moshi)
        val questionJson = adapter.toJson(
            StoredQuestion(
                userCampaignId = userCampaignId,
                questions = questions.map { it.toApiModel() }
            )
        )
        val cached = cachedKeys + key
        with(sharedPreferences.edit()) {
            putString(key, questionJson)
            putStringSet(SURVEYS_CACHED_KEY, cached)
            apply()
        }

    }

    /**
     * A cached key matches when it merely contains the given string, so a campaign id matches any
     * key ending in ":campaign:<id>"; the sent set needs an exact match. Null always gives false.
     */
    override fun isSurveyHandled(key: String?): Boolean {
        return key != null && (
                cachedKeys.any { it.contains(key) }
                        || sharedPreferences.getStringSet(SURVEYS_SENT_KEY, setOf())!!.contains(key)
                )

    }

    override fun clear() {
        with(sharedPreferences.edit()) {
            remove(SURVEYS_SENT_KEY)
            remove(SURVEYS_CACHED_KEY)
            remove(DELAY_TILL_KEY)
            apply()
        }
    }

    override fun getDelayTill(): LocalDate {
        // When no delay was ever set, or after clear(), the default 0 maps to 1970-01-01.
        return LocalDate.ofEpochDay(sharedPreferences.getLong(DELAY_TILL_KEY, 0))
    }

    override fun getCachedQuestions(): ArrayList<StoredQuestion> {
        // Copied with toMutableSet so the set that getStringSet returns is not changed in place.
        val cachedKeys = cachedKeys.toMutableSet()
        val invalidKeys = mutableSetOf<String>()

        val questions = ArrayList<StoredQuestion>()
        cachedKeys.forEach { key ->
            try {
                // A key with no stored string reads as "", which fails to parse, and a JSON null
                // fails at !!, so both cases land in the catch.
                questions +=
                    StoredQuestionJsonAdapter(moshi)
                        .fromJson(
                            sharedPreferences.getString(
                                key,
                                ""
                            )!!
                        )!!
            } catch (e: Exception) {
                Logger.debug("Unexpected question for key $key, removing it from cache", e)
                invalidKeys += key
            }
        }

        // The index is rewritten without the bad keys, and their entries are removed in the same
        // edit.
        if (invalidKeys.isNotEmpty()) {
            cachedKeys.removeAll(invalidKeys)
            with(sharedPreferences.edit()) {
                putStringSet(SURVEYS_CACHED_KEY, cachedKeys)
                invalidKeys.forEach { remove(it) }
                apply()
            }
        }

        return questions
    }

    /**
     * Read again from preferences on every access, so each use sees the current stored set.
     */
    private val cachedKeys: Set<String>
        get() = sharedPreferences.getStringSet(SURVEYS_CACHED_KEY, emptySet())!!

    companion object {
        private const val SURVEYS_SENT_KEY = "surveys:sent"

        private const val SURVEYS_CACHED_KEY = "surveys:cached"

        private const val QUESTION_KEY_PREFIX = "surveys-question:"

        private const val QUESTION_CAMPAIGN_KEY = ":campaign:"

        private const val DELAY_TILL_KEY = "surveys:delayTill"
    }
}
