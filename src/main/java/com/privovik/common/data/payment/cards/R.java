package com.privovik.common.data.payment.cards;

public final class R {
}
