// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), not rebuilt here: no remote values exist; fetches complete with nothing new.
package com.google.firebase.remoteconfig;

/** One config value; a key without a value reads as an empty string. */
public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public String asString() {
        return value;
    }
}
