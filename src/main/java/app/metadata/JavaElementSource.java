package app.metadata;

import nt.d1_2;

import tt.y_2;

import kotlin.jvm.internal.Intrinsics;

public final class JavaElementSource implements d1_2 {
  public final y_2 javaElement;

  public JavaElementSource(y_2 javaElement) {
    Intrinsics.checkNotNullParameter(javaElement, "javaElement");
    this.javaElement = javaElement;
  }

  @Override
  public final void a() {
  }

  @Override
  public final String toString() {
    // The class name, a colon and a space, then the element's string form, e.g.
    // "app.metadata.JavaElementSource: x".
    String description = JavaElementSource.class.getName() + ": " + this.javaElement;
    return description;
  }
}
