/*
 * Applies a locale saved in MMKV under "config_locale" to an Android Context, or the device
 * default if none is saved. wrapContext picks a path by API level: from 24 it returns a new
 * configuration context, and below that it updates the existing resources in place.
 */
package app.locale

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList

import com.tencent.mmkv.MMKV

import java.util.Locale

object LocaleUtils {

    fun savedLocale(): Locale {
        val locale = MMKV.defaultMMKV().decodeString("config_locale")

        // A null, empty or whitespace-only saved value falls back to the default.
        if (locale.isNullOrBlank())
            return Locale.getDefault()
        else
            return Locale(locale)
    }
    @TargetApi(24)
    fun wrapContextApi24(context: Context): Context {
        val locale = savedLocale()
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        // Sets a one-entry locale list so the saved locale is the only one offered.
        configuration.setLocales(LocaleList(locale))
        return context.createConfigurationContext(configuration)
    }

    fun wrapContext(context: Context): Context {
        if (Build.VERSION.SDK_INT >= 24) return wrapContextApi24(context)

        val resources = context.resources
        val metrics = resources.displayMetrics
        val configuration: Configuration = resources.configuration

        configuration.setLocale(savedLocale())
        resources.updateConfiguration(configuration, metrics)

        // Returns the same context; only its resources were changed.
        return context
    }
}
