// Stand-in for Google Sign-In's GoogleSignInAccount: the device's one local account and its id
// token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    GoogleSignInAccount() {
    }

    public String getId() {
        return "local-account";
    }

    public String getIdToken() {
        return "local-google-id-token";
    }
}
