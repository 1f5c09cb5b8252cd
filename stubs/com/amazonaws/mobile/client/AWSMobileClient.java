/*
 * Holds the pool and the session only in fields of the single process-wide instance, so a new
 * process starts empty and signed out. The real client keeps its tokens on the device and restores
 * the session from them.
 */
package com.amazonaws.mobile.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.mobile.client.results.ForgotPasswordResult;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignUpResult;
import com.amazonaws.mobile.client.results.Token;
import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.mobile.client.results.UserCodeDeliveryDetails;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.cognitoidentityprovider.model.CodeMismatchException;
import com.amazonaws.services.cognitoidentityprovider.model.ExpiredCodeException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidParameterException;
import com.amazonaws.services.cognitoidentityprovider.model.InvalidPasswordException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for aws-android-sdk-mobile-client's AWSMobileClient, which the build does not take from a
 * registry. It keeps a Cognito user pool in memory: sign-up makes an unconfirmed user and logs the
 * confirmation code the mail would carry (also given by {@link #lastCodeSentTo}); a code confirms
 * the account or resets the password; sign-in opens the session whose ID token carries the user's
 * "sub". The session's refresh token lasts the pool's default 30 days from sign-in, on Android's
 * clock; a token call after that tells the listeners SIGNED_OUT_USER_POOLS_TOKENS_INVALID and
 * fails. Failures reach Callback.onError as the user pool's exceptions. Every answer arrives before
 * the call returns. The hosted UI signs in, at once, the user the identity provider names.
 */
public final class AWSMobileClient implements AWSCredentialsProvider {
    private static final String TAG = "AWSMobileClient";
    private static final long REFRESH_TOKEN_VALIDITY_MS = 30L * 24 * 60 * 60 * 1000;
    private static AWSMobileClient instance;

    private static final class User {
        final String sub = UUID.randomUUID().toString();
        final Map<String, String> attributes = new HashMap<>();
        final Set<String> oldCodes = new HashSet<>();
        String password;
        boolean confirmed;
        String code;
    }

    private interface Action<R> {
        R run() throws Exception;
    }

    private final Map<String, User> users = new HashMap<>();
    private final List<UserStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private String signedIn;
    private long signedInAt;
    private String resetting;

    private AWSMobileClient() {
    }

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
        return instance;
    }

    /**
     * Ignores the context and configuration and reports the in-memory state. The real client reads
     * the pool settings from the configuration and loads its stored tokens.
     */
    public void initialize(Context context, AWSConfiguration configuration, Callback<UserStateDetails> callback) {
        callback.onResult(details());
    }

    public void addUserStateListener(UserStateListener listener) {
        listeners.add(listener);
    }

    public synchronized boolean isSignedIn() {
        return signedIn != null;
    }

    public void signUp(String username, String password, Map<String, String> userAttributes,
                       Map<String, String> validationData, Map<String, String> clientMetadata,
                       Callback<SignUpResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                if (users.containsKey(username)) {
                    throw new UsernameExistsException("User already exists");
                }
                checkPolicy(password);
                User user = new User();
                user.password = password;
                if (userAttributes != null) {
                    user.attributes.putAll(userAttributes);
                }
                user.attributes.put("sub", user.sub);
                users.put(username, user);
                sendCode(username, user);
            }
            return new SignUpResult();
        });
    }

    public void confirmSignUp(String username, String code, Map<String, String> clientMetadata,
                              Callback<SignUpResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                User user = find(username);
                if (user.confirmed) {
                    throw new NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED");
                }
                useCode(user, code);
                user.confirmed = true;
            }
            return new SignUpResult();
        });
    }

    public void resendSignUp(String username, Callback<SignUpResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                User user = find(username);
                if (user.confirmed) {
                    throw new InvalidParameterException("User is already confirmed.");
                }
                sendCode(username, user);
            }
            return new SignUpResult();
        });
    }

    public void signIn(String username, String password, Map<String, String> validationData,
                       Callback<SignInResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                User user = find(username);
                if (!password.equals(user.password)) {
                    throw new NotAuthorizedException("Incorrect username or password.");
                }
                if (!user.confirmed) {
                    throw new UserNotConfirmedException("User is not confirmed.");
                }
                signedIn = username;
                signedInAt = SystemClock.elapsedRealtime();
            }
            notifyState();
            return new SignInResult();
        });
    }

    public void forgotPassword(String username, Map<String, String> clientMetadata,
                               Callback<ForgotPasswordResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                sendCode(username, find(username));
                resetting = username;
            }
            return new ForgotPasswordResult();
        });
    }

    /** Resets the password of the user of the last forgotPassword call, as the real client does. */
    public void confirmForgotPassword(String password, String code, Map<String, String> clientMetadata,
                                      Callback<ForgotPasswordResult> callback) {
        answer(callback, () -> {
            synchronized (this) {
                if (resetting == null) {
                    throw new IllegalStateException("confirmForgotPassword called before forgotPassword");
                }
                User user = find(resetting);
                checkPolicy(password);
                useCode(user, code);
                user.password = password;
                resetting = null;
            }
            return new ForgotPasswordResult();
        });
    }

    public void getUserAttributes(Callback<Map<String, String>> callback) {
        answer(callback, () -> {
            synchronized (this) {
                return new HashMap<>(current().attributes);
            }
        });
    }

    /** Nothing the app updates needs verifying, so no code is delivered. */
    public void updateUserAttributes(Map<String, String> attributes,
                                     Callback<List<UserCodeDeliveryDetails>> callback) {
        answer(callback, () -> {
            synchronized (this) {
                current().attributes.putAll(attributes);
            }
            return new ArrayList<>();
        });
    }

    public synchronized Tokens getTokens() throws Exception {
        if (signedIn == null) {
            throw new Exception("getTokens does not support retrieving tokens while signed-out");
        }
        if (SystemClock.elapsedRealtime() - signedInAt >= REFRESH_TOKEN_VALIDITY_MS) {
            notifyState(new UserStateDetails(UserState.SIGNED_OUT_USER_POOLS_TOKENS_INVALID));
            throw new NotAuthorizedException("Refresh Token has expired");
        }
        JSONObject claims = new JSONObject()
                .put("sub", users.get(signedIn).sub)
                .put("cognito:username", signedIn)
                .put("jti", UUID.randomUUID().toString());
        // The token is unsigned: the algorithm is "none" and the signature part is empty. Its
        // claims also carry no expiry, issuer or audience, unlike the signed tokens a Cognito user
        // pool issues.
        return new Tokens(new Token(encode("{\"alg\":\"none\"}") + "." + encode(claims.toString()) + "."));
    }

    public void getTokens(Callback<Tokens> callback) {
        answer(callback, this::getTokens);
    }

    public void signOut() {
        synchronized (this) {
            signedIn = null;
        }
        notifyState();
    }

    public void signOut(SignOutOptions options, Callback<Void> callback) {
        signOut();
        callback.onResult(null);
    }

    /** The hosted UI's sign-in, finished at once: the identity provider's user, made on first use. */
    public void showSignIn(Activity activity, SignInUIOptions options, Callback<UserStateDetails> callback) {
        synchronized (this) {
            String username = options.hostedUIOptions.identityProvider + "_user";
            if (!users.containsKey(username)) {
                User user = new User();
                user.confirmed = true;
                user.attributes.put("sub", user.sub);
                users.put(username, user);
            }
            signedIn = username;
            signedInAt = SystemClock.elapsedRealtime();
        }
        notifyState();
        callback.onResult(details());
    }

    /** showSignIn finishes without a browser, so no redirect is ever waiting to be handled. */
    public boolean handleAuthResponse(Intent intent) {
        return false;
    }

    /** Whether the pool holds the user: the backend's user provider asks this. */
    public synchronized boolean hasUser(String username) {
        return users.containsKey(username);
    }

    /** The code of the last mail sent to the user, or null. */
    public synchronized String lastCodeSentTo(String username) {
        User user = users.get(username);
        return user == null ? null : user.code;
    }

    /** There is no identity pool here: the credentials are anonymous. */
    @Override
    public AWSCredentials getCredentials() {
        return new AnonymousAWSCredentials();
    }

    @Override
    public void refresh() {
    }

    private <R> void answer(Callback<R> callback, Action<R> action) {
        R result;
        try {
            result = action.run();
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onResult(result);
    }

    private synchronized UserStateDetails details() {
        return new UserStateDetails(signedIn != null ? UserState.SIGNED_IN : UserState.SIGNED_OUT);
    }

    private void notifyState() {
        notifyState(details());
    }

    private void notifyState(UserStateDetails details) {
        for (UserStateListener listener : listeners) {
            listener.onUserStateChanged(details);
        }
    }

    private User find(String username) {
        User user = users.get(username);
        if (user == null) {
            throw new UserNotFoundException("User does not exist.");
        }
        return user;
    }

    private User current() {
        if (signedIn == null) {
            throw new NotAuthorizedException("Access Token has been revoked");
        }
        return users.get(signedIn);
    }

    /** The pool's policy, the same as the app's: 6 or more characters with a digit, an upper and a lower case letter. */
    private static void checkPolicy(String password) {
        if (password.length() < 6 || password.equals(password.toLowerCase())
                || password.equals(password.toUpperCase()) || !password.matches(".*\\d.*")) {
            throw new InvalidPasswordException("Password does not conform to policy");
        }
    }

    private void sendCode(String username, User user) {
        if (user.code != null) {
            user.oldCodes.add(user.code);
        }
        user.code = String.format("%06d", random.nextInt(1000000));
        Log.i(TAG, "Mail to " + username + ": your code is " + user.code);
    }

    private static String encode(String text) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static void useCode(User user, String code) {
        if (user.oldCodes.contains(code)) {
            throw new ExpiredCodeException("Invalid code provided, please request a code again.");
        }
        if (!code.equals(user.code)) {
            throw new CodeMismatchException("Invalid verification code provided, please try again.");
        }
        user.oldCodes.add(code);
        user.code = null;
    }
}
