/*
 * Settings a text recognizer reads: cache directory, an optional executor, detector mode,
 * language, model name and path, thread count, version, and an enabled flag.
 */
package vision.text;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import sdk.SdkApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.concurrent.Executor;

public interface TextRecognizerOptions {
    /**
     * Detector mode values run from 1 to 8; only the last three carry the SdkApi marker.
     */
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
    public static final int MODE_4 = 4;
    public static final int MODE_5 = 5;
    @SdkApi
    public static final int MODE_6 = 6;
    @SdkApi
    public static final int MODE_7 = 7;
    @SdkApi
    public static final int MODE_8 = 8;

    /**
     * CLASS retention keeps this marker in class files, but reflection cannot read it at runtime.
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface DetectorMode {
    }

    @SdkApi
    @NonNull
    String getCacheDirectory();

    @SdkApi
    @Nullable
    Executor getExecutor();

    @SdkApi
    @DetectorMode
    int getDetectorMode();

    @SdkApi
    @NonNull
    String getLanguage();

    @SdkApi
    @NonNull
    String getModelName();

    @SdkApi
    @NonNull
    String getModelPath();

    @SdkApi
    int getThreadCount();

    @SdkApi
    @NonNull
    String getVersion();

    @SdkApi
    boolean isEnabled();
}
