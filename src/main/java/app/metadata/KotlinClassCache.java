/*
 * Bundles a descriptor resolver and a Kotlin class finder, both required non-null, with a
 * concurrent map created fresh for each instance.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinClassCache {
  /**
   * Starts empty per instance; ConcurrentHashMap allows concurrent access and rejects null keys
   * and values.
   */
  public final ConcurrentHashMap classCache;
  public final DeserializedDescriptorResolver resolver;
  public final ReflectKotlinClassFinder kotlinClassFinder;

  public KotlinClassCache(DeserializedDescriptorResolver resolver, ReflectKotlinClassFinder kotlinClassFinder) {
    // A null argument throws here, before any field is assigned.
    Intrinsics.checkNotNullParameter(resolver, "resolver");
    Intrinsics.checkNotNullParameter(kotlinClassFinder, "kotlinClassFinder");
    this.resolver = resolver;
    this.kotlinClassFinder = kotlinClassFinder;
    this.classCache = new ConcurrentHashMap<>();
  }
}
