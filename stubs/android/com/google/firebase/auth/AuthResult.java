// Stand-in for Firebase Auth's AuthResult: what a successful sign-in gives.
package com.google.firebase.auth;

public interface AuthResult {
}
