/*
 * Client builder that SignIn registers for the internal sign-in API. Its buildClient casts the
 * options argument to SignInOptionsStub, so other option types fail with ClassCastException.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import client.SignInClientImpl;

import common.ClientSettings;

public final class SignInInternalClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        SignInOptionsStub stub = (SignInOptionsStub) object;
        int version = SignInClientImpl.VERSION;
        throw null;
    }
}
