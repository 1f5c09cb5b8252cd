package com.amazonaws.mobile.client.results;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** Stand-in for aws-android-sdk-mobile-client's Token, which the build does not take from a registry: a JWT whose claims it reads. */
public class Token {
    private final String tokenString;

    public Token(String tokenString) {
        this.tokenString = tokenString;
    }

    public String getTokenString() {
        return tokenString;
    }

    /** The claim from the token's payload, or null when the token has no such claim or is not a JWT. */
    public String getClaim(String claim) {
        try {
            String payload = tokenString.split("\\.")[1];
            return new JSONObject(new String(Base64.getUrlDecoder().decode(payload), StandardCharsets.UTF_8))
                    .optString(claim, null);
        } catch (JSONException | RuntimeException e) {
            return null;
        }
    }
}
