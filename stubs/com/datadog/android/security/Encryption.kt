/*
 * Stand-in for Datadog's local data encryption (com.datadog.android.security.Encryption, not served):
 * the policy a SecurityConfig may carry; no caller encrypts through it.
 */
package com.datadog.android.security

interface Encryption
