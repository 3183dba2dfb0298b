package com.privovik.common.data.storage;

public final class R {
}
