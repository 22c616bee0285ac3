/*
 * Reads the running package's version, signing certificate and label, each call asking
 * PackageManager afresh through one private helper.
 */
package utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.security.MessageDigest

/** Facts about the installed app. */
object AppUtils {

    /**
     * Looks up the app's own package name, and the flags only add parts such as signatures.
     */
    private fun packageInfo(context: Context, flags: Int = 0): PackageInfo =
        context.packageManager.getPackageInfo(context.packageName, flags)

    /**
     * Returns the deprecated Int versionCode, not longVersionCode.
     */
    @Suppress("DEPRECATION")
    fun getVersionCode(context: Context): Int = packageInfo(context).versionCode

    /**
     * versionName can be null when the manifest sets none, and then the empty string is returned.
     */
    fun getVersionName(context: Context): String = packageInfo(context).versionName ?: ""

    /** SHA-1 of the app's signing certificate, in hex; empty when the package has none. */
    @Suppress("DEPRECATION")
    fun getSignature(context: Context): String {
        // Only the first signature is hashed, so with several signers the others are ignored.
        val cert = packageInfo(context, PackageManager.GET_SIGNATURES).signatures?.firstOrNull() ?: return ""
        // Each byte becomes two lower-case hex digits, giving 40 characters for the 20-byte SHA-1.
        return MessageDigest.getInstance("SHA-1").digest(cert.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    /**
     * The manifest's application label, resolved through the package manager.
     */
    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
