/*
 * Provider that supplies the first locale of the device's adjusted default locale list, or null
 * when that list is empty.
 */
package di.providers;

import android.os.LocaleList;

import androidx.core.os.LocaleListCompat;

import java.util.Locale;

import javax.inject.Provider;

public final class LocaleProvider implements Provider {
    public final ConfigModule module;

    public LocaleProvider(ConfigModule module) {
        this.module = module;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        this.module.getClass();
        LocaleListCompat staticList = LocaleListCompat.getEmptyLocaleList();
        LocaleList locales = LocaleList.getAdjustedDefault();
        LocaleListCompat localeList = LocaleListCompat.wrap(locales);
        boolean isEmpty = localeList.isEmpty();
        Locale defaultLocale = null;
        // Clearing the wrapper on an empty list routes the return below to the null default
        // instead of calling get(0).
        if (isEmpty) {
            localeList = null;
        }
        return localeList != null ? localeList.get(0) : defaultLocale;
    }
}
