/*
 * Holds an installation id together with its auth token; either value may be null.
 */
package firebase

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
