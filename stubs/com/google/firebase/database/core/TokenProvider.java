// Stands in for firebase-database (not served here): what hands the database its auth tokens. The
// in-memory stand-in needs no tokens; the type is named by the project's code.
package com.google.firebase.database.core;

public interface TokenProvider {
    interface TokenChangeListener {
    }
}
