package permission;

/** Passed along with a permission request; the answer comes to the activity's onRequestPermissionsResult. */
public interface PermissionCallback {
}
