// Stand-in for Google Mobile Ads (not served): the response of a loaded ad (none here).
package com.google.android.gms.ads;

public interface ResponseInfo {
    String getMediationAdapterClassName();

    String getResponseId();
}
