/*
 * Adapts a Java annotation object to Kotlin reflection's SourceElement type.
 */
package app.metadata;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

/**
 * Wraps one non-null annotation; it names no source file.
 */
public final class AnnotationSource implements SourceElement {
  public final Annotation annotation;

  public AnnotationSource(Annotation annotation) {
    // A null annotation throws before the field is set, so the field is never null.
    Intrinsics.checkNotNullParameter(annotation, "annotation");
    this.annotation = annotation;
  }

  @Override
  public final SourceFile getContainingFile() {
      // Callers always get the shared NO_SOURCE_FILE constant, never null.
      return SourceFile.NO_SOURCE_FILE;
  }
}
