package com.ixtevo.playlet.ui

import android.content.Context
import android.net.Uri
import com.ixtevo.playlet.R
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import utils.AppUtils

/**
 * The image the user picked, as the file part of the upload call (App.Transfer.Home), and the
 * query values that call takes besides it.
 */
object ImageParts {
    const val SERVICE = "App.Transfer.Home"

    fun of(context: Context, uri: Uri): MultipartBody.Part {
        val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
        val type = context.contentResolver.getType(uri) ?: "image/jpeg"
        return MultipartBody.Part.createFormData("file", uri.lastPathSegment ?: "image", RequestBody.create(MediaType.parse(type), bytes))
    }

    fun lang(context: Context): String = context.getString(R.string.apiLang)

    fun sign(context: Context): String = AppUtils.getSignature(context)

    fun versionCode(context: Context): String = AppUtils.getVersionCode(context).toString()
}
