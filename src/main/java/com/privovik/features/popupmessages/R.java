package com.privovik.features.popupmessages;

public final class R {
}
