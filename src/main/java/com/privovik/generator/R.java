package com.privovik.generator;

public final class R {
}
