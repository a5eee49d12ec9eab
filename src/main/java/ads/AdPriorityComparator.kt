/*
 * Swapping the arguments to compareValues puts larger tabh values first.
 */
package ads

import com.r.h.hr.heartrate.ad.ADI
import java.util.Comparator

// 按 tabh 降序排列
class AdPriorityComparator<T> : Comparator<ADI> {
    override fun compare(ad1: ADI, ad2: ADI): Int {
        return compareValues(ad2.tabh, ad1.tabh)
    }
}
