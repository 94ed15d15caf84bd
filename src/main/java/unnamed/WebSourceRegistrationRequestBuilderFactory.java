/*
 * Starts a WebSourceRegistrationRequest.Builder from a raw list of source parameters and a
 * top-origin Uri. The list's element type goes unchecked and is passed through as given.
 */
package unnamed;

import android.adservices.measurement.WebSourceRegistrationRequest;
import android.net.Uri;

import java.util.List;

public final class WebSourceRegistrationRequestBuilderFactory {
    public static WebSourceRegistrationRequest.Builder createWebSourceRegistrationRequestBuilder(List list, Uri uri) {
        return new WebSourceRegistrationRequest.Builder(list, uri);
    }
}
