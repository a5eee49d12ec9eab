package splash

import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBSplashShowListener

/** One listener for both the load and the show of a Mintegral splash ad. */
interface SplashListener : MBSplashLoadListener, MBSplashShowListener
