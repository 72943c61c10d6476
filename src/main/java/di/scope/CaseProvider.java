/*
 * Supplies one of six values picked by caseIndex on each get call: the stored input, a client
 * built from a module provider, the application from a module, a lifecycle-driven event stream, a
 * fixed host name string, or request headers. The headers carry an API key, the package name and a
 * signing-certificate digest. The required type of input depends entirely on caseIndex, so the two
 * must be paired correctly at construction, or get fails with a ClassCastException. Case 0 returns
 * the same input object every time, and the other cases build a new value on each call.
 */
package di.scope;

import app.di.AppInstance;
import app.dispatch.ApiClient;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import encoding.ByteEncoding;

import headers.HeaderKey;
import headers.HeaderMarshaller;
import headers.HeaderNames;
import headers.RequestHeaders;

import inject.InstanceProvider;

import io.reactivex.internal.operators.flowable.e_2;
import io.reactivex.internal.operators.flowable.s_2;
import io.reactivex.internal.operators.flowable.u_2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.BitSet;

import messaging.ClientModule;
import messaging.ForegroundNotifier;

import modules.ApplicationModule;

import preconditions.Checks;

import providers.ModuleProvider;

import streams.StreamDefaults;

import subjects.EventSubject;

import validation.ObjectChecks;

/**
 * Provider whose value is chosen by {@code caseIndex}: the stored input itself, an
 * {@link ApiClient}, the application, a foreground event stream, the in-app messaging host
 * or the request headers.
 */
public final class CaseProvider implements ContractsUpdate {

    public final int caseIndex;
    public final Object input;

    public CaseProvider(int caseIndex, Object input) {
        this.caseIndex = caseIndex;
        this.input = input;
    }

    public CaseProvider(Object module, InstanceProvider provider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.input = provider;
    }

    @Override
    public Object get() {

        switch (caseIndex) {
            case 0:

                return input;

            case 1:

                // Input must be a ModuleProvider whose get result is a ClientModule, and a new
                // client wraps it on every call.
                return new ApiClient(
                        (ClientModule) ((ModuleProvider) input).get());

            case 2: {
                Application application = ((ApplicationModule) input).application;
                Checks.checkNotNull(application);
                return application;
            }

            // Input must be a provider of the Application. The notifier's foreground events are
            // wrapped, and f is called on the result before the notifier is registered for
            // activity lifecycle callbacks, so the stream exists before any lifecycle event can
            // reach it.
            case 3: {
                final Application application = (Application) ((InstanceProvider) input).get();
                ForegroundNotifier callbacks = new ForegroundNotifier();
                EventSubject events = callbacks.foregroundEvents;
                e_2 flowable = new e_2(3, events);
                int bufferSize = StreamDefaults.bufferSize;
                ObjectChecks.verifyPositive(bufferSize, "bufferSize");
                u_2 connectable = new s_2(flowable, bufferSize).c();
                connectable.f();
                application.registerActivityLifecycleCallbacks(callbacks);
                return connectable;
            }

            case 4:

                return "firebaseinappmessaging.googleapis.com";

            default:

                // Any caseIndex other than 0 to 4, negatives included, treats input as a
                // ClientModule and builds headers from its app.
                return headers(((ClientModule) input).app);

        }
    }


    /**
     * Headers are added in order: the API key from the app options, the package name, then the hex
     * SHA1 of the first signing certificate, which is added only when the digest could be
     * computed. checkNotDeleted runs before each read of the app's context, options and package
     * manager.
     */
    private RequestHeaders headers(AppInstance firebaseApp) {
        HeaderMarshaller marshaller = RequestHeaders.asciiMarshaller;
        // Reading the field initialises the header name rules first.
        BitSet bitSet = HeaderNames.allowedChars;
        HeaderKey API_KEY = new HeaderKey("X-Goog-Api-Key", marshaller);
        HeaderKey PACKAGE = new HeaderKey("X-Android-Package", marshaller);
        HeaderKey CERT = new HeaderKey("X-Android-Cert", marshaller);
        RequestHeaders headers = new RequestHeaders();
        firebaseApp.checkNotDeleted();
        Context context = firebaseApp.applicationContext;
        String packageName = context.getPackageName();
        firebaseApp.checkNotDeleted();
        headers.put(API_KEY, firebaseApp.options.apiKey);
        headers.put(PACKAGE, packageName);
        firebaseApp.checkNotDeleted();
        PackageManager pm = context.getPackageManager();


        // Try to fetch SHA1 from Package Manager.  If unsuccessful, proceed with request.
        String cert = null;
        // A missing package, null package info, a null or empty signature array, a null first
        // signature or no SHA1 algorithm each leave cert null, so the headers hold only the key
        // and the package.
        try {
            // Get the package info and signatures
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);

            if (packageInfo != null) {
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length != 0) {
                    // Only the first signature is hashed, and any further signing certificates are
                    // ignored.
                    Signature sig = signatures[0];

                    if (sig != null) {
                        byte[] bytes = sig.toByteArray();
                        try {
                            MessageDigest md = MessageDigest.getInstance("SHA1");
                            byte[] digest = md.digest(bytes);
                            // Set the cert sha1 key
                            cert = ByteEncoding.HEX.encoder().encode(digest);
                        } catch (NoSuchAlgorithmException e) {
                            // Proceed without the certificate header.
                        }
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Proceed without the certificate header.
        }
        if (cert != null)
            headers.put(CERT, cert);
        return headers;
    }

}
