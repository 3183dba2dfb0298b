package com.privovik.squire.data.features.customers.storage;

import java.util.concurrent.Callable;

import kotlin.Unit;

class PaymentCardsDao_Impl$6 implements Callable<Unit> {
	// Has no work of its own; always fails with a NullPointerException.
	@Override
	public Unit call() {
		throw null;
	}
}
