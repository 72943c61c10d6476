/*
 * Wraps a string and a kind flag into a one-argument callback over a syntax object. Kind 0 seeds
 * the e-mail value during initialisation, and any non-zero kind runs the validated e-mail change
 * with the same string.
 */
package pl.welnolia.mtauron.features.main.contractDetails.changeToEInvoice;

import kotlin.jvm.functions.Function1;

import org.orbitmvi.orbit.syntax.c_2;

public final class ChangeToEInvoiceSyntaxHandler implements Function1 {
    public final int kind;
    public final String argument;

    public ChangeToEInvoiceSyntaxHandler(String str, int i) {
        this.kind = i;
        this.argument = str;
    }

    @Override
    public final Object invoke(Object obj) {
        c_2 syntax = (c_2) obj;
        if (this.kind != 0) {
            return ChangeToEInvoiceViewModel$onEmailChange$1.withValidatedEmail(this.argument, syntax);
        }
        return ChangeToEInvoiceViewModel$initialize$1.withEmailValue(this.argument, syntax);
    }
}
