/*
 * Sends a request through the Facebook SDK's PlatformServiceClient, putting the given object id
 * into the request bundle under a fixed extra key.
 */
package app.share

import android.content.Context
import android.os.Bundle

import com.facebook.internal.PlatformServiceClient

@Deprecated("")
class ObjectIdContent(context: Context, applicationId: String, objectId: String): PlatformServiceClient(context, 65542, 65543, 20141001, applicationId, null) {
    val objectId: String = objectId

    override fun populateRequestBundle(data: Bundle) {
        data.putString("com.facebook.platform.extra.OBJECT_ID", objectId)
    }

}
