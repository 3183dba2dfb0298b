/*
 * Wraps a non-null ReflectJavaElement as a SourceElement that reports no containing file and
 * describes itself by the element's string form.
 */
package app.metadata;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement;

import kotlin.jvm.internal.Intrinsics;

public final class JavaElementSource implements SourceElement {
  public final ReflectJavaElement javaElement;

  public JavaElementSource(ReflectJavaElement javaElement) {
    Intrinsics.checkNotNullParameter(javaElement, "javaElement");
    this.javaElement = javaElement;
  }

  @Override
  public final SourceFile getContainingFile() {
      return SourceFile.NO_SOURCE_FILE;
  }

  @Override
  public final String toString() {
    // Joins this class's fully qualified name, ": " and the element's toString, as in
    // "app.metadata.JavaElementSource: " followed by the element text.
    String description = JavaElementSource.class.getName() + ": " + this.javaElement;
    return description;
  }
}
