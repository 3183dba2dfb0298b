/*
 * Lists the two account deletion choices the screens pass around: Delete and Disable.
 */
package com.privovik.squire.screens.account.deletion.data

enum class AccountDeletionType {
    Delete,
    Disable,
}
