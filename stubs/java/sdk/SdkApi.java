/*
 * Stand-in for play-services-basement's @KeepForSdk (com.google.android.gms.common.annotation),
 * which ships only in an AAR. It marks members kept for the SDK's shrinker and has no effect here.
 */
package sdk;

import java.lang.annotation.Documented;

@Documented
public @interface SdkApi {
}
