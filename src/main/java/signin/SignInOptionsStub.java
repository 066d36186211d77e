/*
 * Options type for the internal sign-in API; SignInInternalClientBuilder casts its options
 * argument to this class.
 */
package signin;

import com.google.android.gms.common.api.Api;

import androidx.annotation.Nullable;

public final class SignInOptionsStub implements Api.ApiOptions.c_2 {

    @Override
    public final boolean equals(@Nullable Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
