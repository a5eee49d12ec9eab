/*
 * Sorts ad items by tabh from highest to lowest for hr_language_nat.
 */
package ads

import com.r.h.hr.heartrate.ad.ADI
import java.util.Comparator

class AdOrderComparator<T> : Comparator<ADI> {
    override fun compare(o1: ADI, o2: ADI): Int {
        return compareValues(o2.tabh, o1.tabh)
    }
}
