package app.bg.activity

import VRvvv.vvVH_2
import hvHv.Rvvvv_2

class GlucoseValueFormatter : Rvvvv_2() {
    override fun WWR(value: vvVH_2): String {
        // Truncates to one decimal rather than rounding: 5.67 becomes 5.6, and -5.67 becomes -5.6.
        return ((value.vvVr * 10).toInt() / 10f).toString()
    }
}
