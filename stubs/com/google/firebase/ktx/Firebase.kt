/*
 * Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx), which no registry here
 * serves: the object that the remoteConfig and analytics extensions hang on.
 */
package com.google.firebase.ktx

object Firebase
