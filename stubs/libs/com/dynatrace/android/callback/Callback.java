// Stand-in for Dynatrace's instrumentation callbacks (a monitoring service no registry serves): the
// View app's MWelnoliaApplication hands its start to it. Nothing is monitored here.
package com.dynatrace.android.callback;

import android.app.Application;

public final class Callback {
    private Callback() {}

    public static void onCreate(Application application) {}
}
