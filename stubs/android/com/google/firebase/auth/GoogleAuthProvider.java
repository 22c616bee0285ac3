// Stand-in for Firebase Auth's GoogleAuthProvider: a credential from a Google id token.
package com.google.firebase.auth;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential("google:" + idToken);
    }
}
