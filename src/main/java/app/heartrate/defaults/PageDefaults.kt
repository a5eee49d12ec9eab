/*
 * Holds one shared, mutable default Page, exposed to Java as a static field.
 */
package app.heartrate.defaults

import com.r.h.hr.heartrate.page.Page

object PageDefaults {
    @JvmField
    var defaultPage: Page = Page()
}
