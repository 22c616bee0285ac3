package com.ixtevo.playlet

import android.content.Context
import android.content.Intent

/** A page of the app's own site under a title bar (the mine tab's messages, the update prompt's web page). */
class AuthorWebActivity : WebActivity(R.layout.activity_author_web) {

    companion object {
        /** newTask starts the page in a new task, for a caller that has no activity of its own. */
        fun start(context: Context?, title: String, url: String, newTask: Boolean = false) {
            val intent = Intent(context, AuthorWebActivity::class.java).putExtra(TITLE, title).putExtra(URL, url)
            if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.startActivity(intent)
        }
    }
}
