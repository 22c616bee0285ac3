package com.ixtevo.playlet.ui

import android.content.Context
import android.content.Intent
import app.api.BaseApiPresenter
import com.google.firebase.Firebase
import com.google.firebase.FirebaseException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.auth
import com.ixtevo.playlet.R
import com.ixtevo.playlet.databinding.ActivityPhoneBinding

/**
 * Phone login: a code is sent to the number, and the number with its code signs in to Firebase.
 * The screen then closes; the login screen, resumed with a Firebase user, logs it in at the server.
 */
class PhoneActivity : VideoBaseActivity<BaseApiPresenter<PhoneActivity>, ActivityPhoneBinding>(R.layout.activity_phone) {

    private var verificationId: String? = null

    override fun initListeners() {
        binding.bindPhoneTvGetCode.setOnClickListener {
            val options = PhoneAuthOptions.newBuilder(Firebase.auth)
                .setPhoneNumber(binding.bindPhoneEtPhone.text.toString())
                .setCallbacks(object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    override fun onCodeSent(id: String, token: PhoneAuthProvider.ForceResendingToken) {
                        verificationId = id
                    }

                    override fun onVerificationCompleted(credential: PhoneAuthCredential) {
                        binding.bindPhoneEtCode.setText(credential.smsCode)
                        // Verified at once, no code was sent: confirm can't sign in, so sign in here.
                        if (verificationId == null) {
                            Firebase.auth.signInWithCredential(credential).addOnCompleteListener(this@PhoneActivity) { task ->
                                if (task.isSuccessful) finish() else showToast(R.string.auth_failed_2)
                            }
                        }
                    }

                    override fun onVerificationFailed(e: FirebaseException) {
                        showToast(e.message.orEmpty())
                    }
                })
                .build()
            PhoneAuthProvider.verifyPhoneNumber(options)
        }
        binding.bindPhoneTvSure.setOnClickListener {
            val id = verificationId ?: return@setOnClickListener
            val credential = PhoneAuthProvider.getCredential(id, binding.bindPhoneEtCode.text.toString())
            Firebase.auth.signInWithCredential(credential).addOnCompleteListener(this) { task ->
                if (task.isSuccessful) finish() else showToast(R.string.auth_failed_2)
            }
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneActivity::class.java))
        }
    }
}
