/*
 * Reads the version number of one SDK extension; callers must run on API level R or newer.
 */
package elrora

import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.R)
object ElroRaInfo {
    // 1000000 is the AD_SERVICES extension
    fun elroRaVersion() = SdkExtensions.getExtensionVersion(1000000)
}
