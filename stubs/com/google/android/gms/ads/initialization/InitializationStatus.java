// Stand-in for Google Mobile Ads (not served): the adapters started by initialization (none here).
package com.google.android.gms.ads.initialization;

import java.util.Map;

public interface InitializationStatus {
    Map<String, Object> getAdapterStatusMap();
}
