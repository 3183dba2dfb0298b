/*
 * Base Room DAO that builds single and batch upsert on top of Room-implemented insert and
 * update. Both combined methods are marked @Transaction, so the insert and the follow-up write
 * commit together.
 */
package com.privovik.common.data.storage

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update

/**
 * Functionality for inserting or updating items.
 */
abstract class UpsertDao<T : Any> {

	/**
	 * Attempts to insert all objects. The returned list is of each object's rowId which is returned
	 * from the db & -1 id if the object was not inserted (interpreted as "conflict").
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract suspend fun insertAll(values: List<T>): List<Long>

	/**
	 * Insert the [value] if it doesn't already exist.
	 */
	@Insert(onConflict = OnConflictStrategy.IGNORE)
	abstract fun insert(value: T): Long

	/**
	 * Updates the row matched by the [value]'s primary key.
	 */
	@Update
	abstract suspend fun update(value: T)

	/**
	 * Updates rows matched by primary key, and upsert calls it only with the items whose insert
	 * was ignored.
	 */
	@Update
	abstract suspend fun updateAll(values: ArrayList<T>)

	/**
	 * Insert the [value], or update its row if it already exists.
	 */
	@Transaction
	open suspend fun upsert(value: T) {
		// insert returns -1 when the row exists, so the update happens only in that case.
		if (insert(value) == -1L) {
			update(value)
		}
	}

	/**
	 * Upsert = Update or Insert. Items whose insertion was ignored are updated instead.
	 */
	@Transaction
	open suspend fun upsert(values: List<T>) = upsertImpl(this, values)

	companion object {
	/**
	 * The body of [upsert] for a list, static so that a generated DAO can run it inside its own
	 * transaction without calling its override again.
	 */
	@JvmStatic
	suspend fun <T : Any> upsertImpl(dao: UpsertDao<T>, values: List<T>) {
		// With the IGNORE strategy, each conflicting item gets -1, and the ids line up by position
		// with values.
		val insertIds = dao.insertAll(values)
		val updateMe = ArrayList<T>()

		// For example, values [a, b, c] with ids [5, -1, 7] collect only b for updating.
		insertIds.forEachIndexed { index, insertId ->
			// if the id is -1, insertion was ignored
			if(insertId == -1L) {
				updateMe.add(values[index])
			}
		}

		// This skips the update call entirely when every item was newly inserted.
		if(updateMe.isNotEmpty()) {
			dao.updateAll(updateMe)
		}
	}
}
}
