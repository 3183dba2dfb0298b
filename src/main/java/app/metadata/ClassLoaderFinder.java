/*
 * Resolves a class id to a runtime Class through one class loader, wrapping a hit in u_2 and
 * returning null on a miss.
 */
package app.metadata;

import ov.y_2;

import tt.u_2;

import vt.s_2;
import vt.t_2;

import kotlin.jvm.internal.Intrinsics;

public final class ClassLoaderFinder implements t_2 {
  public final ClassLoader classLoader;

  public ClassLoaderFinder(ClassLoader classLoader) {
    Intrinsics.checkNotNullParameter(classLoader, "classLoader");
    this.classLoader = classLoader;
  }

  /**
   * The request's field a supplies the class id that gives both the package and relative names.
   */
  public final u_2 findClass(s_2 request) {
    lu.c_2 classId = request.a;
    lu.d_2 packageFqName = classId.h();
    Intrinsics.checkNotNullExpressionValue(packageFqName, "classId.packageFqName");
    String relativeName = y_2.o(classId.i().b(), '.', '$');
    String className;
    // When the package name's d() is false, its b() form and a dot are prepended; otherwise the
    // relative name is used alone.
    if (!packageFqName.d()) {
      className = packageFqName.b() + "." + relativeName;
    } else {
      className = relativeName;
    }

    Class loadedClass = h1.f_2.d1(this.classLoader, className);
    // A null Class from h1.f_2.d1 makes this method return null rather than a wrapper.
    return loadedClass != null ? new u_2(loadedClass) : null;
  }
}
