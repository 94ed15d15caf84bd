/*
 * Returns a new GetTopicsRequest.Builder from its no-argument constructor, ready for the topics
 * API.
 */
package unnamed;

import android.adservices.topics.GetTopicsRequest;

public final class GetTopicsRequestBuilderFactory {
    public static GetTopicsRequest.Builder createGetTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }
}
