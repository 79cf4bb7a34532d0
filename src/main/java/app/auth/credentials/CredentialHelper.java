/*
 * Static helpers that wrap Android Credential Manager constructors and builder calls so callers
 * can assemble requests in steps. A caller creates a get-request builder, creates a credential
 * option builder (for example the Google ID token option), may mark it as requiring a system
 * provider, builds it and adds it with addOption. A clear-state request is made on its own. The
 * three empty methods do nothing.
 */
package app.auth.credentials;

import android.credentials.ClearCredentialStateRequest;
import android.credentials.CredentialOption;
import android.credentials.GetCredentialRequest;
import android.os.Bundle;

public abstract class CredentialHelper {

    // Intentionally empty.
    public static void noOp() {
    }

    /**
     * Wraps the given bundle in a request used to clear stored credential state.
     */
    public static ClearCredentialStateRequest createClearRequest(Bundle requestData) {
        return new ClearCredentialStateRequest(requestData);
    }

    /**
     * Returns the same builder after the flag is set, so the call can be chained.
     */
    public static CredentialOption.Builder requireSystemProvider(CredentialOption.Builder builder) {
        return builder.setIsSystemProviderRequired(true);
    }

    /**
     * The type string selects Google ID token credentials, and extras and data are passed through
     * unchanged.
     */
    public static CredentialOption.Builder createGoogleIdOption(Bundle extras, Bundle data) {
        return new CredentialOption.Builder("com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL", extras, data);
    }

    public static GetCredentialRequest.Builder createGetRequestBuilder(Bundle data) {
        return new GetCredentialRequest.Builder(data);
    }

    // Intentionally empty.
    public static void idle() {
    }

    /**
     * Options must be added before the request builder is built to appear in the request.
     */
    public static void addOption(GetCredentialRequest.Builder builder, CredentialOption option) {
        builder.addCredentialOption(option);
    }

    // Intentionally empty.
    public static void skip() {
    }
}
