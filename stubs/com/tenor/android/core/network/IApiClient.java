// Stand-in for the Tenor Android SDK (not served): the API interface type (no calls are made through it here).
package com.tenor.android.core.network;

public interface IApiClient {
}
