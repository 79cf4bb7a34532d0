// Stands in for firebase-database (not served here): holds the App Check provider once Firebase
// hands it over (App Check is not served either, so it stays empty).
package com.google.firebase.database.android;

import com.google.firebase.database.core.TokenProvider;

import java.util.concurrent.atomic.AtomicReference;

public class AndroidAppCheckTokenProvider implements TokenProvider {
    public final AtomicReference<Object> appCheckProvider = new AtomicReference<>();
}
