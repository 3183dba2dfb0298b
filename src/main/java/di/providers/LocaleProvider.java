package di.providers;

import android.os.LocaleList;

import f3.j_2;

import java.util.Locale;

import javax.inject.Provider;

public final class LocaleProvider implements Provider {
    public final ConfigModule module;

    public LocaleProvider(ConfigModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        // Throws NullPointerException if the module is null; its value is not otherwise used.
        this.module.getClass();
        f3.h_2 staticList = f3.h_2.b;
        LocaleList locales = f3.g_2.b();
        f3.h_2 localeList = new f3.h_2(new j_2(locales));
        // An empty locale list yields null rather than failing on index 0.
        boolean isEmpty = localeList.c();
        Locale defaultLocale = null;
        if (isEmpty) {
            localeList = null;
        }
        return localeList != null ? localeList.b(0) : defaultLocale;
    }
}
