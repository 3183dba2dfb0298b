package com.privovik.debugpanel;

public final class R {
  public static final class drawable {
  }
}
