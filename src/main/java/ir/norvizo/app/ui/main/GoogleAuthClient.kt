/*
 * Signs a user in with Google through the Android Credential Manager and then into Firebase Auth,
 * and signs them out of both. signIn is the entry point: it checks Play Services, returns early
 * when Firebase already has a current user, then gets a credential response from
 * buildCredentialRequest and passes it to handleSignIn. handleSignIn turns the Google ID token
 * into a LoginWithGoogleUserModel for the caller's callback, then exchanges the same token for a
 * Firebase session. Failures are logged and reported as a false result. signOut calls Firebase
 * sign-out on every path, whether or not clearing credential state succeeds.
 */
package ir.norvizo.app.ui.main

import android.content.Context
import android.util.Log

import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse

import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider

import ir.norvizo.app.ui.login.login.LoginGoogleResultObserver
import ir.norvizo.app.utils.GooglePlayServicesUtil
import ir.norvizo.data.networking.requestModel.LoginWithGoogleUserModel

import kotlinx.coroutines.tasks.await

class GoogleAuthClient(
    private val context: Context
) {
    /**
     * Created once per instance from the constructor's context, and reused by both credential
     * retrieval and credential clearing.
     */
    private val credentialManager = CredentialManager.create(context)
    /**
     * The default FirebaseAuth instance, so currentUser and signOut here act on the same session
     * other code sees through getInstance.
     */
    private val firebaseAuth = FirebaseAuth.getInstance()
    
    /**
     * Shows the Google account picker and returns the chosen credential; throws when Play Services
     * is missing or when the Credential Manager call fails, leaving error handling to the caller.
     */
    suspend fun buildCredentialRequest(): GetCredentialResponse {
        Log.d("GoogleAuthClient: ", "Building Google credential request")
        
        // Check if Google Play Services are available
        if (!GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)) {
            Log.e("GoogleAuthClient: ", "Google Play Services not available - cannot build credential request")
            // signIn checks Play Services before calling here, so this throw is reached only when
            // this method is called directly.
            throw IllegalStateException("Google Play Services not available")
        }
        
        try {
            // With authorized-account filtering off, every Google account on the device is
            // offered, not only accounts that already granted this app access.
            val googleIdOptions = GetGoogleIdOption.Builder()
                .setFilterByAuthorizedAccounts(false)
                .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .build()
                
            val request = GetCredentialRequest.Builder()
                .addCredentialOption(googleIdOptions)
                .build()
            
            Log.d("GoogleAuthClient: ", "Credential request built successfully, requesting credential from manager")
            // Suspends until the user picks an account or the request fails; failures, including
            // the user dismissing the picker, surface as exceptions.
            val response = credentialManager.getCredential(
                context = context,
                request = request
            )
            
            Log.d("GoogleAuthClient: ", "Successfully received credential response from credential manager")
            return response
        } catch (e: Exception) {
            Log.e("GoogleAuthClient: ", "Failed to build or execute credential request: ${e.message}", e)
            // Rethrown after logging so signIn's catch can classify the message and report a null
            // result.
            throw e
        }
    }
    
    /**
     * Returns true only when Firebase sign-in yields a non-null user; every other outcome returns
     * false without rethrowing.
     */
    suspend fun handleSignIn(
        response: GetCredentialResponse,
        callback: (LoginWithGoogleUserModel?) -> Unit
    ): Boolean {
        Log.d("GoogleAuthClient: ", "Processing credential response from Google")
        
        val credential = response.credential
        
        // Any credential other than a Google ID token, such as a password credential, goes to the
        // else branch and returns false.
        if (credential is CustomCredential && 
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
            Log.d("GoogleAuthClient: ", "Valid Google ID token credential received")
            
            try {
                // Throws GoogleIdTokenParsingException when the bundle does not hold a valid
                // token, which is caught below and turned into false.
                val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.data)
                
                val userPhoto = googleIdTokenCredential.profilePictureUri
                
                Log.i("GoogleAuthClient: ", "Successfully parsed Google ID token credential")
                Log.d("GoogleAuthClient: ", "User display name: ${googleIdTokenCredential.displayName}")
                Log.d("GoogleAuthClient: ", "User email: ${googleIdTokenCredential.id}")
                Log.d("GoogleAuthClient: ", "Profile picture URI: $userPhoto")
                Log.d("GoogleAuthClient: ", "Family name: ${googleIdTokenCredential.familyName}")
                Log.d("GoogleAuthClient: ", "Given name: ${googleIdTokenCredential.givenName}")
                Log.d("GoogleAuthClient: ", "Phone number: ${googleIdTokenCredential.phoneNumber}")
                
                // The email field is filled from the credential id, which for Google ID tokens is
                // the account's email address.
                val user = LoginWithGoogleUserModel(
                    name = googleIdTokenCredential.displayName,
                    familyName = googleIdTokenCredential.familyName,
                    givenName = googleIdTokenCredential.givenName,
                    phoneNumber = googleIdTokenCredential.phoneNumber,
                    image = userPhoto?.toString(),
                    email = googleIdTokenCredential.id
                )
                
                Log.d("GoogleAuthClient: ", "Created LoginWithGoogleUserModel, invoking callback")
                // The callback receives the user model before Firebase sign-in runs, so it has
                // already fired even when the Firebase step below fails and this method returns
                // false.
                callback.invoke(user)

                Log.d("GoogleAuthClient: ", "Creating Firebase auth credential")
                // Only the ID token is passed; the access token argument is null.
                val authCredential = GoogleAuthProvider.getCredential(
                    googleIdTokenCredential.idToken,
                    null
                )
                
                Log.d("GoogleAuthClient: ", "Signing in to Firebase with Google credential")
                // await turns the Firebase Task into a suspension, and a failed task throws here,
                // landing in the generic catch below.
                val authResult = firebaseAuth.signInWithCredential(authCredential).await()
                
                val success = authResult.user != null
                if (success) {
                    Log.i("GoogleAuthClient: ", "Successfully signed in to Firebase with Google account: ${authResult.user?.uid}")
                } else {
                    Log.e("GoogleAuthClient: ", "Failed to sign in to Firebase with Google credential")
                }
                
                return success
            } catch (e: GoogleIdTokenParsingException) {
                Log.e("GoogleAuthClient: ", "Failed to parse Google ID token: ${e.message}", e)
                return false
            } catch (e: Exception) {
                Log.e("GoogleAuthClient: ", "Unexpected error during credential handling: ${e.message}", e)
                return false
            }
        } else {
            Log.w("GoogleAuthClient: ", "Received credential is not a valid Google ID token credential. Type: ${credential.type}")
            return false
        }
    }

    /**
     * When Firebase already has a current user, returns true at once without showing the picker
     * and without invoking the callback.
     */
    suspend fun signIn(callback: LoginGoogleResultObserver): Boolean {
        Log.d("GoogleAuthClient: ", "Starting Google sign-in process")

        // Check if Google Play Services are available
        if (!GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)) {
            val detailedError = GooglePlayServicesUtil.getDetailedGooglePlayServicesError(context)
            Log.e("GoogleAuthClient: ", "Google Play Services not available on this device - sign-in failed. Error info: $detailedError")
            
            // Report the failure to the callback with a null result
            callback.invoke(null)
            // The callback is told of the failure here, unlike a false result coming back from
            // handleSignIn, which does not invoke it with null.
            return false
        }
        
        if (firebaseAuth.currentUser != null) {
            Log.i("GoogleAuthClient: ", "User is already signed in with UID: ${firebaseAuth.currentUser?.uid}")
            Log.i("GoogleAuthClient: ", "User already signed in, skipping sign-in process")
            return true
        } else {
            Log.d("GoogleAuthClient: ", "No user currently signed in")
        }

        try {
            Log.d("GoogleAuthClient: ", "Building credential request for Google sign-in")
            val credentialResponse = buildCredentialRequest()

            Log.d("GoogleAuthClient: ", "Credential request built successfully, handling sign-in")
            // handleSignIn catches its own errors inside its try, so exceptions reaching the catch
            // below mostly come from buildCredentialRequest.
            return handleSignIn(credentialResponse, callback)
        } catch (e: Exception) {
            Log.e("GoogleAuthClient: ", "Sign-in process failed with exception: ${e.javaClass.simpleName}", e)
            
            // Check if this is a Google Play Services related error
            when {
                // These checks only choose the log text and level; the first matching substring
                // wins, so a message holding both NETWORK_ERROR and SIGN_IN_FAILED is logged as a
                // network error. A null message skips every branch and reaches else.
                e.message?.contains("Google Play services") == true ||
                e.message?.contains("GoogleApiAvailability") == true -> {
                    Log.e("GoogleAuthClient: ", "Google Play Services error during sign-in: ${e.message}")
                }
                e.message?.contains("NETWORK_ERROR") == true -> {
                    Log.e("GoogleAuthClient: ", "Network error during Google sign-in - check internet connection")
                }
                e.message?.contains("SIGN_IN_CANCELLED") == true -> {
                    Log.w("GoogleAuthClient: ", "Google sign-in was cancelled by user")
                }
                e.message?.contains("SIGN_IN_FAILED") == true -> {
                    Log.e("GoogleAuthClient: ", "Google sign-in failed - authentication error")
                }
                e.message?.contains("INVALID_ACCOUNT") == true -> {
                    Log.e("GoogleAuthClient: ", "Invalid Google account selected")
                }
                else -> {
                    Log.e("GoogleAuthClient: ", "Unknown error during Google sign-in: ${e.message}")
                }
            }
            // Every exception path ends here, so the caller always receives a null result and
            // false regardless of which branch matched.
            callback.invoke(null)
            return false
        }
    }

    /**
     * Never throws; any error is logged and the Firebase session is still ended.
     */
    suspend fun signOut() {
        Log.d("GoogleAuthClient: ", "Starting Google sign-out process")
        
        // Returning here skips clearing credential state, but the Firebase session is still signed out.
        if (!GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)) {
            Log.w("GoogleAuthClient: ", "Google Play Services not available - cannot perform sign-out")
            firebaseAuth.signOut()
            return
        }
        
        try {
            Log.d("GoogleAuthClient: ", "Clearing credential state from credential manager")
            // Runs before the Firebase sign-out. If this throws, the catch still signs out of
            // Firebase and the error is only logged, never rethrown.
            credentialManager.clearCredentialState(
                ClearCredentialStateRequest()
            )
            
            Log.d("GoogleAuthClient: ", "Signing out from Firebase")
            firebaseAuth.signOut()
            
            Log.i("GoogleAuthClient: ", "Successfully signed out from Google and Firebase")
        } catch (e: Exception) {
            Log.e("GoogleAuthClient: ", "Error during sign-out process: ${e.message}", e)
            // Repeats the Firebase sign-out because the exception may have come from
            // clearCredentialState, before the sign-out in the try block ran.
            firebaseAuth.signOut()
        }
    }
}
