package app.metadata;

import eu.v_2;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both constructor arguments must be non-null. The cache map starts empty and is a
 * ConcurrentHashMap, so it takes concurrent access.
 */
public final class KotlinClassCache {
  public final ConcurrentHashMap classCache;
  public final v_2 resolver;
  public final KotlinClassFinder kotlinClassFinder;

  public KotlinClassCache(v_2 resolver, KotlinClassFinder kotlinClassFinder) {
    Intrinsics.checkNotNullParameter(resolver, "resolver");
    Intrinsics.checkNotNullParameter(kotlinClassFinder, "kotlinClassFinder");
    this.resolver = resolver;
    this.kotlinClassFinder = kotlinClassFinder;
    this.classCache = new ConcurrentHashMap<>();
  }
}
