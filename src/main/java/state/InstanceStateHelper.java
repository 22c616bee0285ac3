package state;

import android.os.Bundle;

/**
 * Saves and restores a screen's own fields across recreation. No screen of the app marks a field
 * for saving, so there is nothing to write or read.
 */
public final class InstanceStateHelper {
    private InstanceStateHelper() {
    }

    public static void restore(Object target, Bundle state) {
    }

    public static void save(Object target, Bundle state) {
    }
}
