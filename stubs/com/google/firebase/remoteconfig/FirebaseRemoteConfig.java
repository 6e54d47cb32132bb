/*
 * Stand-in for Firebase Remote Config (not served here). No remote server is reached, so no key
 * ever has a fetched value, and getBoolean gives what the library gives for a key without one:
 * false.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return false;
    }
}
