/*
 * Handles a language pick on LgcActivity. It saves the chosen LG language under config_locale in
 * the default MMKV, opens LActivity and finishes the current screen. Either cast throws
 * ClassCastException for other types.
 */
package app.startup

import android.content.Intent
import com.r.h.hr.heartrate.activity.l.LActivity
import com.r.h.hr.heartrate.activity.l.LG
import com.r.h.hr.heartrate.activity.l.LgcActivity
import com.tencent.mmkv.MMKV

class LgcLanguageHandler(private val activity: Any) :
    (Any) -> Any {
    override fun invoke(item: Any): Any {
        val lg = item as LG
        val lgcActivity = activity as LgcActivity
        MMKV.defaultMMKV().encode(
            "config_locale",
            lg.language
        )
        val intent = Intent(
            lgcActivity,
            LActivity::class.java
        )
        // NEW_TASK together with CLEAR_TASK clears the existing task, so LActivity becomes its new
        // root.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        lgcActivity.startActivity(intent)
        lgcActivity.finish()
        return Unit
    }
}
