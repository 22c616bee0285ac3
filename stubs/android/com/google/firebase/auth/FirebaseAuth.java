// Stand-in for Firebase Auth (firebase-auth is not served, and its server can't be had): local
// accounts on this device, kept for the process. An email and password create a local user or
// are checked against it; a Google or Facebook credential signs in the user of its token. The
// current user lasts until signOut or the end of the process.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (passwords.containsKey(email)) {
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        passwords.put(email, password);
        return signIn("email:" + email);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new Exception("There is no user with this email and password."));
        }
        return signIn("email:" + email);
    }

    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.key == null) {
            return Tasks.forException(new Exception("The verification code is invalid."));
        }
        return signIn(credential.key);
    }

    private Task<AuthResult> signIn(String key) {
        FirebaseUser user = users.get(key);
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString());
            users.put(key, user);
        }
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }
}
