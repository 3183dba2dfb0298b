/*
 * Looks up a class id through a class loader and, when the class loads and
 * LoadedKotlinClassFactory accepts it, returns it wrapped as a d0_2; otherwise returns null.
 */
package app.metadata;

import eu.d0_2;
import eu.f0_2;

import ov.y_2;

import kotlin.jvm.internal.Intrinsics;

public final class KotlinClassFinder implements f0_2 {
  public final ClassLoader classLoader;
  public final av.f_2 lookupCache;

  public KotlinClassFinder(ClassLoader classLoader) {
    Intrinsics.checkNotNullParameter(classLoader, "classLoader");
    this.classLoader = classLoader;
    this.lookupCache = new av.f_2();
  }

  public final d0_2 findKotlinClass(lu.c_2 classId) {
    Intrinsics.checkNotNullParameter(classId, "classId");
    String relativeName = y_2.o(classId.i().b(), '.', '$');
    String className;
    if (!classId.h().d()) {
      // Unlike ClassLoaderFinder, the package name is joined through its own string form rather
      // than through b().
      className = classId.h() + "." + relativeName;
    } else {
      className = relativeName;
    }

    Class loadedClass = h1.f_2.d1(this.classLoader, className);
    d0_2 result = null;
    if (loadedClass != null) {
      // Null-checks the static factory field before create is called.
      LoadedKotlinClass.factory.getClass();
      LoadedKotlinClass kotlinClass = LoadedKotlinClassFactory.create(loadedClass);
      // create may return null, so a class that loaded can still give a null result.
      if (kotlinClass != null) {
        result = new d0_2(kotlinClass, null, 2, null);
      }
    }

   return result;
 }
}
