/*
 * Consumer callback that casts each received value to Customer and passes it to
 * CustomerRepository.storeCustomer. The kind field is stored but never read.
 */
package com.privovik.squire.data.repositories;

import com.privovik.squire.data.migration.Customer;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

// Hands each received customer to the repository; every kind behaves the same
public final class CustomerConsumer implements Consumer {

  public final int kind;
  public final CustomerRepository repository;

  public CustomerConsumer(CustomerRepository repository, int kind) {
    this.kind = kind;
    this.repository = repository;
  }

  @Override
  public final void accept(Object value) {
    // A value that is not a Customer throws ClassCastException here, before storeCustomer is
    // reached.
    Customer customer = (Customer) value;
    Intrinsics.checkNotNullParameter(repository, "this$0");
    Intrinsics.checkNotNullExpressionValue(customer, "it");
    repository.saveCustomer(customer);

  }
}
