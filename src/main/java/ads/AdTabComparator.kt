/*
 * Compares ADI entries by tabh with the arguments swapped, reversing natural order; ties return 0.
 */
package ads

import com.r.h.hr.heartrate.ad.ADI
import java.util.Comparator

/**
 * 按tabh从大到小排序
 */
class AdTabComparator<T> : Comparator<ADI> {
    override fun compare(a: ADI, b: ADI): Int {
        return compareValues(b.tabh, a.tabh)
    }
}
