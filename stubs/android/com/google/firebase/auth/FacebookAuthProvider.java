// Stand-in for Firebase Auth's FacebookAuthProvider: a credential from a Facebook access token.
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook:" + accessToken);
    }
}
