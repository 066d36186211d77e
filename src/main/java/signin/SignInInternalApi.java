/*
 * Client contract for sign-in: connect and disconnect, deliver the sign-in result to a
 * SignInCallbacks, and handle a b_2 response with a save flag.
 */
package signin;

import com.google.android.gms.common.api.Api;

import client.SignInCallbacks;

public interface SignInInternalApi extends Api.Client {
    void connect();

    void disconnect();

    void getSignInResult(SignInCallbacks signInResultCallback);

    void handleResolution(com.google.android.gms.common.internal.b_2 resolveAccountResponse, boolean saveDefaultAccount);
}
