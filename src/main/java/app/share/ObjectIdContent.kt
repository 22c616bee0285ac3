package app.share

import android.content.Context
import android.os.Bundle

import com.facebook.internal.K_2

@Deprecated("")
class ObjectIdContent(context: Context, applicationId: String, objectId: String): K_2(context, 65542, 65543, 20141001, applicationId, null) {
    val objectId: String = objectId

    /**
     * Puts objectId into the bundle under the platform OBJECT_ID extra.
     */
    override fun f(data: Bundle) {
        data.putString("com.facebook.platform.extra.OBJECT_ID", objectId)
    }

}
