/*
 * Loads a bitmap from a URL off the main thread with AsyncTask and hands the result, or null, to a
 * callback. load validates the URL and starts the task, doInBackground fetches and decodes, and
 * onPostExecute delivers.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.webkit.URLUtil;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.InputStream;
import java.net.URL;

import callbacks.SelectionAction;

public final class BitmapLoader extends AsyncTask {
    public SelectionAction callback;

    public final void load(SelectionAction callback2, String url) {
        this.callback = callback2;
        // An invalid URL reports null right away and never starts the task; AsyncTask allows only
        // one execute per instance.
        if (URLUtil.isValidUrl(url)) {
            execute(new String[]{url});
        } else {
            callback2.onBitmapLoaded(null);
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        String[] urls = (String[]) params;
        // The stream is closed by try-with-resources, and any failure in opening, reading or
        // decoding yields null.
        try (InputStream in = FirebasePerfUrlConnection.openStream(new URL(urls[0]))) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (this.callback != null) {
            this.callback.onBitmapLoaded(bitmap);
        }
    }
}
