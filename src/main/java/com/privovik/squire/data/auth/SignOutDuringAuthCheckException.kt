/*
 * CaseMapper logs this, without throwing it, when a Kyc wish has an empty user id.
 */
package com.privovik.squire.data.auth

internal class SignOutDuringAuthCheckException : Exception()
