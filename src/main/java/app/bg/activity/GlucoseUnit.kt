/*
 * Two glucose units, keyed by label. The parser turns null or unknown text into MG.
 */
package app.bg.activity

enum class GlucoseUnit(val label: String) {
    MG("mg"),
    MMOL("mmol");

    object GlucoseUnitParser {

        fun parse(value: String?): GlucoseUnit {
            for (unit in GlucoseUnit.values()) {
                if (unit.label == value) {
                    return unit
                }
            }
            return MG
        }
    }
}
