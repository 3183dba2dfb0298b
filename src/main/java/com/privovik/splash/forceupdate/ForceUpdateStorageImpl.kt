/*
 * Keeps the update decision and two day stamps in SharedPreferences. States are stored as
 * lowercase names and both dates as epoch-day longs, so all comparisons work on whole calendar
 * days.
 */
package com.privovik.splash.forceupdate

import android.content.SharedPreferences
import com.privovik.splash.forceupdate.CheckUpdateResponse.Update
import java.time.LocalDate
import javax.inject.Inject

internal class ForceUpdateStorageImpl @Inject constructor(private val prefs: SharedPreferences) : ForceUpdateStorage {

	override fun saveLastStateUpdateDate(date: LocalDate) {
		prefs.edit()
			.putLong(KEY_LAST_STATE_UPDATE_DATE, date.toEpochDay())
			.apply()
	}

	override fun saveState(state: Update) {
		prefs.edit()
			.putString(KEY_STATE, stateNames[state])
			.apply()
	}

	override fun getState(): Update {
		val stateKey = prefs.getString(KEY_STATE, null)
		// Looks up the stored name in stateNames in reverse, and a missing or unrecognized string
		// falls back to None.
		return stateNames.filter { it.value == stateKey }.keys.firstOrNull() ?: Update.None
	}

	override fun clearState() {
		prefs.edit()
			.remove(KEY_STATE)
			.remove(KEY_LAST_CHECK_APP_UPDATE_DATE) // При сбросе статуса сбрасываем также время последней проверки обновлений
			.remove(KEY_LAST_STATE_UPDATE_DATE)
			.apply()
	}

	override fun clearLastCheckDate() {
		prefs.edit()
			.remove(KEY_LAST_CHECK_APP_UPDATE_DATE)
			.apply()
	}

	override fun saveLastCheckDate() {
		prefs.edit()
			.putLong(KEY_LAST_CHECK_APP_UPDATE_DATE, LocalDate.now().toEpochDay())
			.apply()
	}

	override fun shouldCheckAppUpdate(): Boolean {
		// With no stored check, the default 0 is epoch day 0, so the first call returns true.
		// After saveLastCheckDate on day N, it returns false for the rest of day N and true from
		// day N+1 on.
		val lastCheckDate = LocalDate.ofEpochDay(prefs.getLong(KEY_LAST_CHECK_APP_UPDATE_DATE, 0))
		val currentDate = LocalDate.now()
		return currentDate.isAfter(lastCheckDate)
	}

	override fun getLastStateUpdateDate(): LocalDate {
		// Returns epoch day 0 when no state date was ever saved.
		val lastUpdateDate = prefs.getLong(KEY_LAST_STATE_UPDATE_DATE, 0)
		return LocalDate.ofEpochDay(lastUpdateDate)
	}

	companion object {
		private const val KEY_STATE = "force_update_state"
		private const val KEY_LAST_CHECK_APP_UPDATE_DATE = "last_check_app_update_date"
		private const val KEY_LAST_STATE_UPDATE_DATE = "last_state_update_date"

		/**
		 * The when has no else branch, so adding an Update constant will not compile until it gets
		 * a name here.
		 */
		private val stateNames = Update.values().associateWith { update ->
			when (update) {
				Update.Force -> "force"
				Update.Optional -> "optional"
				Update.None -> "none"
			}
		}
	}
}
