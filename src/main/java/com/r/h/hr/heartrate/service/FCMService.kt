/*
 * Subclasses FirebaseMessagingService without overriding anything, so inherited behaviour handles
 * all messages and tokens.
 */
package com.r.h.hr.heartrate.service

import android.annotation.SuppressLint

import com.google.firebase.messaging.FirebaseMessagingService

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
class FCMService : FirebaseMessagingService()
