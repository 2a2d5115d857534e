// Stand-in for the Unity Ads SDK (com.unity3d.ads, com.unity3d.services), not rebuilt here: it initializes, but no ad is ever shown; every load ends with "no fill".
package com.unity3d.ads.metadata;

import android.content.Context;

/** The name and version of the mediation that calls the SDK. */
public class MediationMetaData extends MetaData {
    public MediationMetaData(Context context) {
        super(context);
    }

    public void setName(String name) {
        set("mediation.name", name);
    }

    public void setVersion(String version) {
        set("mediation.version", version);
    }
}
