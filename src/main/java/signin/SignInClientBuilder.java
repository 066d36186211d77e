/*
 * Builds the public sign-in client from the framework's context, looper, client settings and
 * callbacks. It returns a SignInClientImpl whose bundle SignInClientImpl.createBundle derives from
 * the same client settings.
 */
package signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

import client.SignInClientImpl;

import common.ClientSettings;

public final class SignInClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object optionsObject, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        SignInOptions options = (SignInOptions) optionsObject;
        return new SignInClientImpl(context, looper, true, clientSettings, SignInClientImpl.createBundle(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
