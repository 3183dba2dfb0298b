package com.privovik.features.inappmessages;

public final class R {

    public static final class string {
    }
}
