/*
 * Handles a language pick on LgActivity. It casts the item to LG and the activity to LgActivity,
 * saves the language under config_locale in the default MMKV, logs start_language_click, and then
 * calls the activity's ad-then-next step.
 */
package app.startup

import android.os.Bundle
import analytics.EventLogger
import com.r.h.hr.heartrate.activity.l.LG
import com.r.h.hr.heartrate.activity.l.LgActivity
import com.tencent.mmkv.MMKV

class LgLanguageChangeHandler(
    private val activity: Any
) : (Any) -> Any {

    override fun invoke(item: Any): Any {
        val lg = item as LG
        val lgActivity = activity as LgActivity

        MMKV.defaultMMKV().encode(
            "config_locale",
            lg.language
        )

        EventLogger
            .forEvent("start_language_click")
            .logEvent(Bundle(), "start_language_click")

        lgActivity.showLanguageAdThenNext()
        return Unit
    }
}
