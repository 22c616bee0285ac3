// Stand-in for Firebase's Kotlin entry point object (com.google.firebase.Firebase, firebase-common):
// the receiver of Firebase.auth and Firebase.messaging.
package com.google.firebase

object Firebase
