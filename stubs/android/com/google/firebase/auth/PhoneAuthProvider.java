// Stand-in for Firebase Auth's PhoneAuthProvider. No SMS can be sent here: a verification makes a
// six-digit code for the number, reports the code sent, then hands the code over as Android's SMS
// auto-retrieval does (onVerificationCompleted). A credential signs in only with the right code.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneAuthProvider {
    private static final Map<String, String[]> verifications = new HashMap<>();

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        Handler main = new Handler(Looper.getMainLooper());
        if (options.phoneNumber == null || !options.phoneNumber.matches("\\+?[0-9]{6,15}")) {
            main.post(() -> options.callbacks.onVerificationFailed(new FirebaseException("The phone number is invalid.")));
            return;
        }
        String verificationId = UUID.randomUUID().toString();
        String code = String.format("%06d", new SecureRandom().nextInt(1000000));
        synchronized (verifications) {
            verifications.put(verificationId, new String[]{options.phoneNumber, code});
        }
        main.post(() -> {
            options.callbacks.onCodeSent(verificationId, new ForceResendingToken());
            options.callbacks.onVerificationCompleted(getCredential(verificationId, code));
        });
    }

    /** The credential of a verification and a code: it names the phone's user only when the code is right. */
    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        String[] sent;
        synchronized (verifications) {
            sent = verifications.get(verificationId);
        }
        boolean right = sent != null && sent[1].equals(smsCode);
        return new PhoneAuthCredential(right ? "phone:" + sent[0] : null, smsCode);
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {
    }
}
