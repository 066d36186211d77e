/*
 * Stand-in for OpenCV's Android SDK loader (org.opencv.android.OpenCVLoader), which no registry
 * serves for the JVM. Here the desktop OpenCV build from org.openpnp:opencv supplies the natives:
 * initDebug() loads them through openpnp's own loader.
 */
package org.opencv.android;

import nu.pattern.OpenCV;

public final class OpenCVLoader {
    private static boolean loaded;

    private OpenCVLoader() {
    }

    /** Loads the native library once; false when it can't be loaded on this machine. */
    public static synchronized boolean initDebug() {
        if (!loaded) {
            try {
                OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable error) {
                return false;
            }
        }
        return true;
    }
}
