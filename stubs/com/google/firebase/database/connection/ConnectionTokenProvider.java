// Stands in for firebase-database (not served here): the token source of a database connection,
// told the outcome of one token request through GetTokenCallback.
package com.google.firebase.database.connection;

public interface ConnectionTokenProvider {
    interface GetTokenCallback {
        void onSuccess(String token);

        void onError(String error);
    }
}
