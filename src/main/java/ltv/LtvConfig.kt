package ltv

import com.r.h.hr.heartrate.ltv.TopRate

/** The remote ltv_top_rate shares. */
object LtvConfig {
    var topRate = TopRate()
}
