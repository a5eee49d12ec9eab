package referrer

import com.r.h.hr.heartrate.protect.Protect
import com.tencent.mmkv.MMKV

/**
 * Whether this install came without a paid campaign. Organic users are spared the new-user interstitials, and
 * only they get the timed reminders. With the remote heart_config_user's heart_ref_ask at 1 the stored install
 * referrer decides; at any other value no install counts as organic.
 */
object ReferrerCheck {
    var protect = Protect()

    /** Marks that a paid campaign leaves in the install referrer. */
    private val paidMarks = listOf("gclid", "fb4a", "facebook", "instagram", "tiktok", "bytedance", "youtubeads",
        "not%20set", "%7B%22")

    @JvmStatic
    fun isOrganic(): Boolean {
        if (protect.heart_ref_ask != 1) return false
        val referrer = MMKV.defaultMMKV().decodeString("referrer_record") ?: return true
        return paidMarks.none { referrer.contains(it, ignoreCase = true) }
    }
}
