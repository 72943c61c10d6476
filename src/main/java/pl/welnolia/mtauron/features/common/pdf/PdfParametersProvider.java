/*
 * On each invoke, returns whatever PdfParameters.pdfTypeSerializer$lambda$0 returns, as a
 * no-argument ResourceSupplier.
 */
package pl.welnolia.mtauron.features.common.pdf;

import functions.ResourceSupplier;

public final class PdfParametersProvider implements ResourceSupplier {
    @Override // functions.ResourceSupplier
    public final Object invoke() {
        return PdfParameters.pdfTypeSerializer$lambda$0();
    }
}
