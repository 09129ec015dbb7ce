/*
 * Builds a Context whose resources use a chosen language, given either a language code or "sys"
 * for the system's first locale. setAppLocale first compares languages and returns the same
 * context when nothing would change; it also maps codes containing "zh" to Simplified or
 * Traditional Chinese. applyLocale always applies the locale. Both methods also set the JVM
 * default locale, so callers must use the returned context for resources.
 */
package app.fancy.helpers;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.Log;

import java.util.Locale;

public final class LocaleUtils {
    public static Context setAppLocale(Context baseContext, String languageCode) {
        Locale currentLocale;
        Configuration baseConfig = baseContext.getResources().getConfiguration();
        Configuration systemConfig = Resources.getSystem().getConfiguration();
        if (Build.VERSION.SDK_INT >= 24) {
            // On API 24 and up the configuration holds a LocaleList whose first entry is the
            // active locale; older versions only have the single locale field.
            currentLocale = baseConfig.getLocales().get(0);
        } else {
            currentLocale = baseConfig.locale;
        }
        String currentLang = currentLocale.getLanguage();
        String systemLang = (Build.VERSION.SDK_INT >= 24 ? systemConfig.getLocales().get(0) : systemConfig.locale).getLanguage();

        boolean shouldUpdate;
        // Only bare languages are compared. For example, "sys" with current "en" and system "fr"
        // gives true. A code such as "zh-rCN" never equals a bare language like "zh", so it always
        // updates.
        if ("sys".equals(languageCode)) {
            shouldUpdate = !currentLang.equals(systemLang);
        } else {
            shouldUpdate = !currentLang.equals(languageCode);
        }

        if (shouldUpdate) {
            Configuration newConfig = baseContext.getResources().getConfiguration();
            Locale locale;
            // Any code containing "zh" lands here. One that also contains "rCN" gives Simplified
            // Chinese, and every other one gives Traditional; for example, "zh-rTW" becomes
            // zh-Hant on API 24 and up.
            if (languageCode.contains("zh")) {
                if (languageCode.contains("rCN")) {
                    locale = Locale.SIMPLIFIED_CHINESE;
                } else {
                    if (Build.VERSION.SDK_INT >= 24) {
                        locale = Locale.forLanguageTag("zh-Hant");
                    } else {
                        locale = Locale.TRADITIONAL_CHINESE;
                    }
                }
            } else {
                // Otherwise "sys" takes the system's first locale, and any other code becomes the
                // language of a new Locale; for example, "fr" gives fr.
                locale = "sys".equals(languageCode) ? (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? systemConfig.getLocales().get(0) : systemConfig.locale) : new Locale(languageCode);
            }
            Log.e("TagFancyFonts'", "Locale:" + locale);
            // setDefault changes the process-wide default locale, which also affects formatting
            // that does not go through this context.
            Locale.setDefault(locale);
            if (Build.VERSION.SDK_INT >= 24) {
                newConfig.setLocale(locale);
                LocaleList list = new LocaleList(locale);
                // The default LocaleList is set too, so code reading LocaleList.getDefault agrees
                // with Locale.getDefault.
                LocaleList.setDefault(list);
                newConfig.setLocales(list);
            } else {
                newConfig.locale = locale;
            }
            // Layout direction follows the locale, so right-to-left languages mirror their
            // layouts.
            newConfig.setLayoutDirection(locale);
            return baseContext.createConfigurationContext(newConfig);
        }
        return baseContext;
    }

    /**
     * Always applies the locale. "sys" takes the system's first locale.
     */
    public static Context applyLocale(Context baseContext, String languageCode) {
        Locale locale;
        if (languageCode.equals("sys")) {
            if (Build.VERSION.SDK_INT >= 24) {
                locale = Resources.getSystem().getConfiguration().getLocales().get(0);
            } else {
                locale = Resources.getSystem().getConfiguration().locale;
            }
        } else {
            // Unlike setAppLocale, there is no "zh" mapping here: the code is passed to new Locale
            // as given.
            locale = new Locale(languageCode);
        }
        Locale.setDefault(locale);

        if (Build.VERSION.SDK_INT >= 24) {
            Configuration config = baseContext.getResources().getConfiguration();
            config.setLocale(locale);
            config.setLayoutDirection(locale);
            return baseContext.createConfigurationContext(config);
        } else {
            Resources resources = baseContext.getResources();
            Configuration config = resources.getConfiguration();
            config.locale = locale;
            config.setLayoutDirection(locale);
            // Below API 24 the base resources are updated in place with updateConfiguration, which
            // is why the same context is returned.
            resources.updateConfiguration(config, resources.getDisplayMetrics());
            return baseContext;
        }
    }
}
