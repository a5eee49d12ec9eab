package app.tba

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting caller with the details when the referrer string is non-blank. It resumes
 * with null on any other response code or on disconnect.
 */
class ReferrerStateListener(
    private val continuation: CancellableContinuation<ReferrerDetails?>,
    private val client: InstallReferrerClient
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // A continuation can resume only once. A later callback, such as a disconnect after setup
        // already resumed, throws here and is swallowed.
        try {
            when (responseCode) {
                InstallReferrerClient.InstallReferrerResponse.OK -> {
                    val details = client.installReferrer
                    val clickUrl = details.installReferrer
                    if (clickUrl.isNullOrBlank()) {
                        continuation.resume(null)
                    } else {
                        continuation.resume(client.installReferrer)
                    }
                }

                else -> continuation.resume(null)
            }
        } catch (e: Throwable) {
            if (continuation.isActive) continuation.resume(null)
        }
    }

    override fun onInstallReferrerServiceDisconnected() {
        try {
            continuation.resume(null)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }
}
