// Stand-in for Firebase Auth's PhoneAuthCredential: a phone number with the code sent to it.
package com.google.firebase.auth;

public class PhoneAuthCredential extends AuthCredential {
    private final String smsCode;

    PhoneAuthCredential(String key, String smsCode) {
        super(key);
        this.smsCode = smsCode;
    }

    public String getSmsCode() {
        return smsCode;
    }
}
