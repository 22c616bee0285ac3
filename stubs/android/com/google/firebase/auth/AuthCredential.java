// Stand-in for Firebase Auth's AuthCredential: a provider's token, which names one local user.
package com.google.firebase.auth;

public class AuthCredential {
    final String key;

    AuthCredential(String key) {
        this.key = key;
    }
}
