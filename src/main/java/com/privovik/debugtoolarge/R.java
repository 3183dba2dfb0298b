package com.privovik.debugtoolarge;

public final class R {
}
