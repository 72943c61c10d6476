/*
 * Shows a footer image and a certificates image inside an inflated layout. The constructor looks
 * up both image views, then starts two BitmapLoader downloads, handing each an ImageLoadedCallback
 * bound to this view, with index 0 for the footer frame and 1 for the certificates frame.
 */
package pl.teldator.autopay.sdk.views.base;

import payview.ImageLoadedCallback;

import utils.BitmapLoader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import pl.teldator.autopay.sdk.R;

public final class APOperatorsAndCertsView extends LinearLayout {
    public final AppCompatImageView certificatesImage;
    public final AppCompatImageView footerImage;

    public APOperatorsAndCertsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LinearLayout.inflate(context, R.layout.view_bm_operators_and_certs, this);
        this.footerImage = (AppCompatImageView) findViewById(R.id.footer);
        this.certificatesImage = (AppCompatImageView) findViewById(R.id.certificates);
        new BitmapLoader().load(new ImageLoadedCallback(this, 0), "https://payments.example/help/graphics/sdk/footer_frame.png");
        new BitmapLoader().load(new ImageLoadedCallback(this, 1), "https://payments.example/help/graphics/sdk/certificates_frame.png");
    }
}
