package com.privovik.features.permissions;

public final class R {

    public static final class string {
    }
}
