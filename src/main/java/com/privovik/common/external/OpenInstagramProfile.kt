/*
 * Private Activity callback that carries an id string for an Instagram profile.
 */
package com.privovik.common.external

import android.app.Activity

private class OpenInstagramProfile(val id: String) : (Activity) -> Unit {
    override fun invoke(p1: Activity) {
    }
}
