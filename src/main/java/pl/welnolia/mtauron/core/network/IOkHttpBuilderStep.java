/*
 * Declares a step that receives an OkHttpClient.Builder and returns nothing, so any effect must be
 * applied to the builder itself.
 */
package pl.welnolia.mtauron.core.network;

import okhttp3.OkHttpClient;

public interface IOkHttpBuilderStep {

    void addBuildStep(OkHttpClient.Builder builder);
}
