/*
 * Stand-in for Analytics' Kotlin extension (com.google.firebase:firebase-analytics-ktx), which no registry here
 * serves.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
