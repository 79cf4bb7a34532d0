// Stands in for firebase-database (not served here): holds the auth provider once Firebase hands
// it over.
package com.google.firebase.database.android;

import com.google.firebase.auth.internal.InternalAuthProvider;
import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.atomic.AtomicReference;

public class AndroidAuthTokenProvider implements TokenProvider {
    public final AtomicReference<InternalAuthProvider> authProvider = new AtomicReference<>();
}
