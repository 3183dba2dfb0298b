package app.metadata;

import java.lang.annotation.Annotation;

import kotlin.jvm.internal.Intrinsics;

import nt.d1_2;

/**
 * Wraps one non-null annotation; its a method does nothing.
 */
public final class AnnotationSource implements d1_2 {
  public final Annotation annotation;

  public AnnotationSource(Annotation annotation) {
    Intrinsics.checkNotNullParameter(annotation, "annotation");
    this.annotation = annotation;
  }

  @Override
  public final void a() {
  }
}
