/*
 * Stand-in for Remote Config's Kotlin extension (com.google.firebase:firebase-config-ktx), which no registry here
 * serves.
 */
package com.google.firebase.remoteconfig.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

val Firebase.remoteConfig: FirebaseRemoteConfig
    get() = FirebaseRemoteConfig.instance
