/*
 * Maps an integer index, fixed at construction, to one object-producing case. invoke() switches on
 * that index and builds or fetches the object on each call: serializers, an HTTP client, graphics
 * defaults, web-view callbacks or composition defaults. Instances are passed around as
 * ResourceSupplier values, so callers can put off creation until invoke() runs. Cases that
 * construct something, such as the OkHttp client or ImagePainter, yield a new object every call,
 * while cases that return static fields yield the same one. Only index 19 can throw, and any index
 * outside 0 to 28 falls through to the default.
 */
package app.norrevel;

import unit.UnitValue;

import painter.ImagePainter;
import painter.Painter;

import android.content.Context;

import androidx.compose.ui.graphics.vector.f_2;
import androidx.compose.ui.graphics.w_2;
import androidx.compose.ui.graphics.y_2;

import io.ktor.util.e_2;

import supplier.ResourceSupplier;

import okhttp3.OkHttpClient;

import org.jetbrains.compose.resources.AndroidContextProvider;
import org.jetbrains.compose.resources.i_2;
import org.jetbrains.compose.resources.u_2;

import pl.welnolia.mtauron.coreUi.WelnoliaSingleTimeEffectKt;
import pl.welnolia.mtauron.coreUi.dialogs.WelnoliaAlertDialogKt;
import pl.welnolia.mtauron.coreUi.inputField.BaseInputFieldKt;
import pl.welnolia.mtauron.coreUi.webview.WelnoliaWebViewAppState;
import pl.welnolia.mtauron.domain.model.meterDetails.ReadingModel;
import pl.welnolia.mtauron.domain.model.meterDetails.UsageReadingUpdateResponse;
import pl.welnolia.mtauron.features.WelnoliaCompositionLocalProviderKt;
import pl.welnolia.mtauron.features.common.teldator.TeldaTorResultScreen;
import pl.welnolia.mtauron.features.common.teldator.models.TeldaTorAPResultEnum;
import pl.welnolia.mtauron.features.common.pdf.models.PdfType;
import pl.welnolia.mtauron.features.common.setNewPin.models.SetNewPinNavigationType;
import pl.welnolia.mtauron.features.intro.agreements.models.Agreement;
import pl.welnolia.mtauron.features.intro.agreements.models.AgreementViewType;
import pl.welnolia.mtauron.features.intro.onboarding.OnboardingScreenKt;

// Each index selects one lazily created value
public final class ResourceFactory implements ResourceSupplier {
    /**
     * Picks the branch taken in invoke(). It is never range-checked, so an unknown value silently
     * takes the default branch.
     */
    public final int index;

    public ResourceFactory(int index) {
        this.index = index;
    }

    /**
     * The result type differs per case, so a caller must cast to whatever its own index produces.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return ReadingModel.readingModelTypeSerializer();
            case 1:
                return UsageReadingUpdateResponse.readingSerializer();
            case 2:
                return new e_2();
            case 3:
                // Builds an OkHttp client with default settings on every call, so separate
                // invocations of this case never share a client.
                return new OkHttpClient.Builder().build();
            case 4:
                return UnitValue.INSTANCE;
            case 5:
                return TeldaTorAPResultEnum.createSerializer();
            case 6:
                return PdfType.createSerializer();
            case 7:
                return SetNewPinNavigationType.createSerializer();
            case 8:
                return Agreement.createChangesSerializer();
            case 9:
                return AgreementViewType.createSerializer();
            case 10:
                return (y_2) i_2.a.getValue();
            case 11:
                return w_2.f(1, 1, 0, 28);
            case 12:
                return new androidx.compose.ui.graphics.vector.e_2("emptyImageVector", 1.0F, 1.0F, 1.0F, 1.0F, false, 224).b();
            case 13:
                // Reads the same lazily held value as case 10, but wraps it in a new ImagePainter
                // on every call.
                return new ImagePainter((y_2) i_2.a.getValue());
            case 14:
                return (Painter) i_2.c.getValue();
            case 15:
                return (f_2) i_2.b.getValue();
            case 16:
                return "";
            case 17:
                return org.jetbrains.compose.resources.q_2.a;
            case 18:
                return u_2.a;
            case 19:
                // Assets come from a statically held Android context. If nothing has stored it
                // yet, the case breaks out of the switch and reaches the exception below instead
                // of returning null.
                Context context = AndroidContextProvider.a;
                if (context != null) {
                    return context.getAssets();
                }
                break;
            case 20:
                return WelnoliaSingleTimeEffectKt.createCompletedState();
            case 21:
                return WelnoliaAlertDialogKt.noOpAction();
            case 22:
                return BaseInputFieldKt.createFocusState();
            case 23:
                return WelnoliaWebViewAppState.defaultGoBack();
            case 24:
                return WelnoliaWebViewAppState.defaultGoForward();
            case 25:
                return WelnoliaWebViewAppState.defaultReload();
            case 26:
                return WelnoliaCompositionLocalProviderKt.defaultFirebaseProvider();
            case 27:
                return WelnoliaCompositionLocalProviderKt.defaultSystemOperations();
            case 28:
                return TeldaTorResultScreen.modelSerializer();
            // Catches every index other than 0 to 28, including negatives, so a wrong index yields
            // the page count rather than an error.
            default:
                return OnboardingScreenKt.getPageCount();
        }
        // Only reached through the break in case 19, when the context is still null.
        throw new IllegalStateException("Android context is not initialized. If it happens in the Preview mode then call PreviewContextConfigurationEffect() function.");
    }
}
