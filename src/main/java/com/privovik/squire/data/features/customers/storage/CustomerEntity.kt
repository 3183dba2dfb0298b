/*
 * Declares an empty customer storage class with no properties or behavior.
 */
package com.privovik.squire.data.features.customers.storage

class CustomerEntity
