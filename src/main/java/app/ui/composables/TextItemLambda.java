/*
 * Holds one String along with flags and a case number. On invoke with a Composer and an Integer,
 * it passes all four to one of six targets in the same order: text, flags, composer, integer. Only
 * the two call arguments are cast, because the captured value is already typed as String.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;

import functions.ActionFactory;

import pl.welnolia.mtauron.coreUi.PdfView_androidKt;
import pl.welnolia.mtauron.coreUi.inputField.BaseInputFieldKt;
import pl.welnolia.mtauron.features.leftSideMenu.manageOnlineAndOfferts.components.OffertMainCategoryHighLightedKt;
import pl.welnolia.mtauron.features.main.accountNumbersForPayment.components.AccountNumbersHeaderKt;
import pl.welnolia.mtauron.features.main.balanceDetails.components.BalanceHeaderItemKt;
import pl.welnolia.mtauron.features.main.invoices.components.InvoiceInfoItemKt;

/** Лямбда (composer, прапорці) з одним захопленим текстом; caseIndex обирає composable-функцію.
*/
public final class TextItemLambda implements ActionFactory
{
/**
 * The constructor stores this text without any check, and each target receives it unchanged.
 */
public final String text;
/**
 * caseIndex values 0 to 4 pick explicit cases, and every other value reaches the default
 * account-numbers header.
 */
public final int flags,caseIndex;

public TextItemLambda(String text, int flags, int caseIndex){
 this.caseIndex= caseIndex;
 this.text= text;
 this.flags= flags; }

@Override public Object invoke(Object arg0, Object arg1) {
		switch(caseIndex){
case 0: return BalanceHeaderItemKt.balanceHeaderItemRecompose(text,flags,(Composer)arg0,(Integer)arg1);
case 1: return InvoiceInfoItemKt.DateOfIssueComponentUpdate(text,flags,(Composer)arg0,(Integer)arg1);
case 2: return PdfView_androidKt.recomposePdfView(text,flags,(Composer)arg0,(Integer)arg1);
case 3: return BaseInputFieldKt.invokeInputFieldErrorText(text,flags,(Composer)arg0,(Integer)arg1);
case 4: return OffertMainCategoryHighLightedKt.offerMainCategoryHighLightedUpdate(text,flags,(Composer)arg0,(Integer)arg1);
	// Example: new TextItemLambda("abc", 0, 9).invoke(composer, 1) goes to this branch, because 9
	// matches no case.
	default:
 return AccountNumbersHeaderKt.renderAccountNumbersHeader(text,flags,(Composer)arg0,(Integer)arg1);
		}
				}
}
