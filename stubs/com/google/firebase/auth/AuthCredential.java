// Stands in for firebase-auth (not served here): a credential to sign in with, here a Google ID
// token.
package com.google.firebase.auth;

public class AuthCredential {
    final String idToken;

    AuthCredential(String idToken) {
        this.idToken = idToken;
    }
}
