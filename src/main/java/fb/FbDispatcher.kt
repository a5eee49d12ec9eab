package fb

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/** Reads the remote config; the loaders in dispatcher/config are its extensions. */
object FbDispatcher {
    fun getString(key: String): String = Firebase.remoteConfig.getString(key)
}
