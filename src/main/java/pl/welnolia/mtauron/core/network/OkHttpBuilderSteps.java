package pl.welnolia.mtauron.core.network;

import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;

/**
 * The flavor's extra OkHttp build steps, run on a client builder after its TLS setup and before
 * build(). The googleProd flavor of this build adds none.
 */
public final class OkHttpBuilderSteps {

    public static final OkHttpBuilderSteps INSTANCE = new OkHttpBuilderSteps();

    private final List<IOkHttpBuilderStep> steps = Collections.emptyList();

    private OkHttpBuilderSteps() {
    }

    public void applySteps(OkHttpClient.Builder builder) {
        for (IOkHttpBuilderStep step : steps) {
            step.addBuildStep(builder);
        }
    }
}
