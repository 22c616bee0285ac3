// Stand-in for Firebase Auth's Kotlin entry point Firebase.auth (firebase-auth is not served).
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
