package com.privovik.resources;

public final class R {
}
