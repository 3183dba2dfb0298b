/*
 * Contract for storing the last update decision, the day it changed and the day the server was
 * last asked.
 */
package com.privovik.splash.forceupdate

import java.time.LocalDate

interface ForceUpdateStorage {
	fun saveLastStateUpdateDate(date: LocalDate)
	fun saveState(state: CheckUpdateResponse.Update)
	fun getState(): CheckUpdateResponse.Update
	fun clearState()
	fun clearLastCheckDate()
	fun saveLastCheckDate()
	fun shouldCheckAppUpdate(): Boolean
	fun getLastStateUpdateDate(): LocalDate
}
