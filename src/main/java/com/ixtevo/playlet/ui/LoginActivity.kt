/*
 * Signs a user in through Firebase by one of three routes and then trades the Firebase ID token
 * for app user info from the presenter. Google and Facebook each produce a provider credential for
 * signInWithCredential. The quick route first creates an email account derived from androidId and,
 * if that fails, signs in with the same values. All of these converge on onUserSignedIn, which
 * stores the returned user, updates the shared view model and leaves through finishToMain. The
 * lateinit fields are assigned only in setupAuthProviders, so it has to run before any click
 * handler or onResume reads them.
 */
package com.ixtevo.playlet.ui

import com.google.firebase.Firebase
import com.google.firebase.auth.FacebookAuthProvider
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.auth
import util.DensityUtils
import utils.ViewUtils
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import app.user.UserInfoManager
import prefs.AppPreferences
import app.api.LoginPresenter
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.ixtevo.playlet.AppConfigHelper
import com.ixtevo.playlet.MainActivity
import com.ixtevo.playlet.MyApplication
import com.ixtevo.playlet.R
import com.ixtevo.playlet.WebActivity
import com.ixtevo.playlet.databinding.ActivityLoginBinding
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import androidx.core.content.ContextCompat
import utils.AppUtils
import app.span.SpanBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

class LoginActivity :
    VideoBaseActivity<LoginPresenter<LoginActivity>, ActivityLoginBinding>(R.layout.activity_login) {

    /**
     * Assigned in setupAuthProviders; onResume reads currentUser through it, so that assignment
     * must already have happened when the activity resumes.
     */
    lateinit var auth: FirebaseAuth
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Receives every activity result whose request code is not RC_SIGN_IN and hands it to the
     * Facebook callback registered in setupAuthProviders.
     */
    lateinit var callbackManager: CallbackManager
    lateinit var facebookLoginManager: LoginManager

    /**
     * Read lazily from the launch intent and false when the extra is absent; both companion
     * starters set it. When true, finishToMain posts an event and opens MainActivity before
     * finishing.
     */
    val isNewLaunchMainAc: Boolean by lazy { intent.getBooleanExtra("isNewLaunchMainAc", false) }
    /**
     * onActivityResult compares against this code to tell the Google sign-in result apart from the
     * results meant for callbackManager.
     */
    val RC_SIGN_IN = 9001
    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun setupAuthProviders() {
        auth = Firebase.auth
        
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        
        // Initialize Facebook
        facebookLoginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        // LoginManager.getInstance() returns the same object stored in facebookLoginManager. On
        // success the callback continues into handleFacebookAccessToken; cancel and error only
        // dismiss the progress dialog that the click listener opened.
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.d(getLogTag(), "facebook:onSuccess:$loginResult")
                handleFacebookAccessToken(loginResult.accessToken)
            }

            override fun onCancel() {
                Log.d(getLogTag(), "facebook:onCancel")
                dismissProgressDialog()
            }

            override fun onError(error: FacebookException) {
                Log.d(getLogTag(), "facebook:onError", error)
                dismissProgressDialog()
            }
        })
    }

    override fun initView() {
        // Looks up the platform status bar height. A lookup that returns id 0 falls back to 39dp
        // converted to pixels. The immersion view is sized to this value so the content starts
        // below the status bar.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight =
            if (id > 0) {
                resources.getDimensionPixelSize(id)
            } else {
                DensityUtils.dp2px(39F)
            }
        ViewUtils.setHeight(getBinding().viewImmersion, statusBarHeight)
        // Hides the Facebook row for these three package names whatever the remote config says;
        // isFacebookLoginHidden below can hide it as well.
        if (packageName == "com.ixtevo.playlet"
            || packageName == "com.instadrama.playlet"
            ||  packageName == "com.echo.drama"
        ){
            ViewUtils.gone(getBinding().clFacebook)
        }
        MyApplication.analytics().logEvent("登录页面曝光")

        if (AppConfigHelper.isPhoneLoginHidden()) {
            getBinding().phoneButton.visibility = View.GONE
        }

        if (AppConfigHelper.isFacebookLoginHidden()) {
            getBinding().clFacebook.visibility = View.GONE
        }

        // Each click span opens WebActivity with a title string and a page URL that carries the
        // app name and the appLang resource as query values. updateDrawState draws the link yellow
        // and without an underline.
        SpanBuilder.with(getBinding().agreementText).append(getString(R.string.login_agree))
            .append(getString(R.string.login_protocol))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(
                        this@LoginActivity,
                        getString(R.string.tip_15),
                        "https://www.app-site.example?s=App.Consent.Home&company=示例公司&name=${AppUtils.getAppName(this@LoginActivity)}&lang_type=${MyApplication.getInstance().getAppContext().getString(R.string.appLang)}"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@LoginActivity, R.color.yellow)
                    ds.isUnderlineText = false
                }
            })
            .append(getString(R.string.and))
            .append(getString(R.string.login_user_privacy_rights))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.start(
                        this@LoginActivity,
                        getString(R.string.tip_16),
                        "https://www.app-site.example?s=App.Confidentiality.Home&company=示例公司&name=${AppUtils.getAppName(this@LoginActivity)}&lang_type=${MyApplication.getInstance().getAppContext().getString(R.string.appLang)}"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ContextCompat.getColor(this@LoginActivity, R.color.yellow)
                    ds.isUnderlineText = false
                }
            })
            .create()

        // Add handling for back button press using OnBackPressedCallback
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishToMain()
            }
        }
        onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun initListeners() {
        // The quick, Google and Facebook listeners show the progress dialog before starting an
        // async flow. Failure branches downstream dismiss it, and success leaves through
        // finishToMain. Phone login opens PhoneActivity and shows no dialog.
        getBinding().quickLoginText.setOnClickListener {
            MyApplication.analytics().logEvent("快速注册点击量")
            showProgressDialog()
            // Start anonymous login
            registerAnonymously()
        }

        getBinding().googleButton.setOnClickListener {
            MyApplication.analytics().logEvent("google登录点击量")
            showProgressDialog()
            launchGoogleSignIn()
        }

        getBinding().clFacebook.setOnClickListener {
            MyApplication.analytics().logEvent("facebook登录点击量")
            showProgressDialog()
            loginWithFacebook()
        }

        getBinding().phoneButton.setOnClickListener {
            MyApplication.analytics().logEvent("手机号登录点击量")
            PhoneActivity.start(this@LoginActivity)
        }

        getBinding().skipText.setOnClickListener {
            finishToMain()
        }
    }

    fun finishToMain() {
        if (isNewLaunchMainAc) {
            EventBus.getDefault().post(EventMessage<Any>(1004))
            val intent = Intent(this@LoginActivity, MainActivity::class.java)
            startActivity(intent)
        }
        finish()
    }

    /**
     * The email address and the password are both built from androidId, so the same device always
     * yields the same pair. If creation fails, for example because the address is already
     * registered, the same pair is tried again as a sign-in.
     */
    fun registerAnonymously() {
        // Start anonymous login
        auth.createUserWithEmailAndPassword("$androidId@novel.com", "novel$androidId")
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(getLogTag(), "createUserWithEmail:success")
                    onUserSignedIn(auth.currentUser)
                } else {
                    Log.w(getLogTag(), "createUserWithEmail:failure", task.exception)
                    signInWithAndroidId(androidId)
                }
            }
    }

    /**
     * Converts the Facebook access token into a Firebase credential. On failure it shows a toast,
     * passes null so onUserSignedIn only dismisses the dialog, and logs out of Facebook.
     */
    private fun handleFacebookAccessToken(token: AccessToken) {
        Log.d(getLogTag(), "handleFacebookAccessToken:$token")
        val credential = FacebookAuthProvider.getCredential(token.token)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(getLogTag(), "signInWithCredential:success")
                    onUserSignedIn(auth.currentUser)
                } else {
                    Log.w(getLogTag(), "signInWithCredential:failure", task.exception)
                    Toast.makeText(
                        baseContext,
                        "Authentication failed.",
                        Toast.LENGTH_SHORT
                    ).show()
                    onUserSignedIn(null)
                    facebookLoginManager.logOut()
                }
            }
    }

    private fun launchGoogleSignIn() {
        val signInIntent = googleSignInClient.signInIntent
        // The result returns through onActivityResult with RC_SIGN_IN, which decides whether
        // firebaseAuthWithGoogle runs.
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    private fun loginWithFacebook() {
        val facebookToken = AccessToken.Companion
        val isLoggedInBefore = facebookToken.getCurrentAccessToken()

        // log out a still valid Facebook session before logging in again
        if (isLoggedInBefore != null && !isLoggedInBefore.isExpired) {
            // Exceptions thrown while clearing the cached session are only printed, and the login
            // below still runs.
            try {
                facebookLoginManager.logOut()
                facebookToken.setCurrentAccessToken(null)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The outcome reaches onActivityResult, which passes it through callbackManager to the
        // callback registered in setupAuthProviders.
        facebookLoginManager.logInWithReadPermissions(this, listOf("public_profile", "email"))
    }

    /**
     * Second step of the quick route, using the same address and password pattern. On failure it
     * shows auth_failed_2 and passes null, which dismisses the dialog.
     */
    fun signInWithAndroidId(id: String) {
        auth.signInWithEmailAndPassword("$id@novel.com", "novel$id")
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(getLogTag(), "signInWithEmail:success")
                    onUserSignedIn(auth.currentUser)
                } else {
                    Log.w(getLogTag(), "signInWithEmail:failure", task.exception)
                    showToast(R.string.auth_failed_2)
                    onUserSignedIn(null)
                }
            }
    }

    // use user id and Token to get user info from server
    private fun onUserSignedIn(user: FirebaseUser?) {
        // With a null user the safe-call chain yields null and the elvis branch dismisses the
        // dialog. Otherwise getIdToken(true) forces a fresh token. When that succeeds, androidId,
        // the stored sysId, the Firebase uid and the token go to the presenter login.
        user?.getIdToken(true)?.addOnCompleteListener { task ->
            Log.w(getLogTag(), "addOnCompleteListener: $task")
            Log.w(getLogTag(), "addOnCompleteListener: isSuccessful ${task.isSuccessful} ")
            if (task.isSuccessful) {
                // forward to get user info
                val idToken = task.result.token
                Log.w(getLogTag(), "addOnCompleteListener: hasIdToken ${idToken != null} ")
                if (idToken != null) {
                    // Defaults to 0 when nothing is stored yet. The sys_id in each successful
                    // response is saved over it, so the next login sends the server's value.
                    val sysId = AppPreferences.getInstance().getInt("sysId", 0)
                    getPresenter().login(androidId, sysId.toString(), user.uid, idToken, { _, userInfo ->
                        if (AppConfigHelper.getConfig().auto_buy_switch == 0) {
                            AppPreferences.getInstance().putBoolean(userInfo.id.toString() + "open_all_auto_pay", false)
                        } else {
                            AppPreferences.getInstance().putBoolean(userInfo.id.toString() + "open_all_auto_pay", true)
                        }
                        AppPreferences.getInstance().putInt("sysId", userInfo.sys_id)
                        // Publishes the user to the shared view model and flags the video shelf
                        // for a refresh, then persists the user before leaving.
                        MyApplication.getInstance().getAppViewModel().userInfo.setValue(userInfo)
                        MyApplication.getInstance().getAppViewModel().isRefreashVideoShelf.setValue(true)
                        UserInfoManager.saveUserInfo(userInfo)
                        AppPreferences.getInstance().putBoolean("is_hide_first_login_reward_float", true)
                        finishToMain()
                        Log.w(getLogTag(), "addOnCompleteListener: userInfo $userInfo ")
                    }, { _, error ->
                        Log.w(getLogTag(), "addOnCompleteListener: error $error ")
                        showToast(error.message)
                        dismissProgressDialog()
                    })
                }
            } else {
                // Signing out here clears auth.currentUser, so the next onResume does not retry
                // with the same user.
                showToast(R.string.toast_3)
                FirebaseAuth.getInstance().signOut()
                dismissProgressDialog()
            }
        } ?: dismissProgressDialog()
    }

    /**
     * Handles results from both providers: the Google result when the request code is RC_SIGN_IN,
     * and Facebook results otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_SIGN_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when Google sign-in failed or was cancelled. The
                // catch block below shows the message and dismisses the dialog.
                val account = task.getResult(ApiException::class.java)!!
                Log.d(getLogTag(), "firebaseAuthWithGoogle:" + account.id)
                firebaseAuthWithGoogle(account.idToken!!)
            } catch (e: ApiException) {
                Log.w(getLogTag(), "Google sign in failed", e)
                showToast("Google sign in failed ${e.message}")
                dismissProgressDialog()
            }
        } else {
            // Without this forwarding, the FacebookCallback registered in setupAuthProviders would
            // never be called.
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun firebaseAuthWithGoogle(idToken: String) {
        // Only the ID token is used; the access token argument is null. A failed sign-in passes
        // null, so the dialog is dismissed without a toast.
        val credential = GoogleAuthProvider.getCredential(idToken, null)
        auth.signInWithCredential(credential)
            .addOnCompleteListener(this) { task ->
                if (task.isSuccessful) {
                    Log.d(getLogTag(), "signInWithCredential:success")
                    onUserSignedIn(auth.currentUser)
                } else {
                    Log.w(getLogTag(), "signInWithCredential:failure", task.exception)
                    onUserSignedIn(null)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // ANDROID_ID is read on every resume, before the login check, so both the quick route and
        // the presenter call see the current value.
        val id = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID
        )
        androidId = id
        // A user Firebase still holds goes straight to the server login without any click, which
        // runs onUserSignedIn again on each resume while that user remains.
        if (isUserLoggedIn()) {
            onUserSignedIn(auth.currentUser)
        }
    }

    /**
     * Stays empty until the first onResume assigns the device's ANDROID_ID.
     */
    var androidId: String = ""

    fun isUserLoggedIn(): Boolean = auth.currentUser != null

    companion object {
        /**
         * Starts the activity without expecting a result; isNewLaunchMainAc decides whether
         * finishToMain opens MainActivity.
         */
        fun start(context: Context, isNewLaunchMainAc: Boolean) {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("isNewLaunchMainAc", isNewLaunchMainAc)
            context.startActivity(intent)
        }

        /**
         * Launches from a fragment with requestCode, so the outcome comes back to that fragment's
         * onActivityResult when this activity finishes.
         */
        fun startForResult(
            fragment: Fragment, requestCode: Int, isNewLaunchMainAc: Boolean
        ) {
            val intent = Intent(fragment.requireContext(), LoginActivity::class.java)
            intent.putExtra("isNewLaunchMainAc", isNewLaunchMainAc)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
