// Stand-in for the Unity Ads SDK (com.unity3d.ads, com.unity3d.services), not rebuilt here: it initializes, but no ad is ever shown; every load ends with "no fill".
package com.unity3d.ads.metadata;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Settings passed to the SDK (consent, mediation name); kept here, as nothing is sent. */
public class MetaData {
    private final Map<String, Object> entries = new HashMap<>();

    public MetaData(Context context) {
    }

    public void set(String key, Object value) {
        entries.put(key, value);
    }

    public void commit() {
        // nothing to send them to
    }
}
