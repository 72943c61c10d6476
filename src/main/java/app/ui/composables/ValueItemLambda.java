/*
 * Captures a label, a model, a boolean and an int, and on invoke forwards them with a Composer and
 * an Integer to one of five targets. The three constructors set caseIndex differently. The q_2
 * constructor always selects case 3, the String and BigDecimal constructor always selects case 0,
 * and the ResourceSupplier constructor takes the index from its caller.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;

import com.ionspin.kotlin.bignum.decimal.BigDecimal;

import functions.ActionFactory;
import functions.ResourceSupplier;

import pl.welnolia.mtauron.coreUi.WelnoliaAnnotatedText_androidKt;
import pl.welnolia.mtauron.coreUi.filter.FilterRadioItemKt;
import pl.welnolia.mtauron.domain.model.meterDetails.Meter;
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpModalKt;
import pl.welnolia.mtauron.features.common.helpBottomSheet.HelpModalType;
import pl.welnolia.mtauron.features.main.balanceDetails.components.BalanceLabelValueItemKt;
import pl.welnolia.mtauron.features.main.counter.components.CounterItemKt;

/** Лямбда (composer, прапорці) з двома захопленими значеннями та ознакою; caseIndex обирає composable-функцію.
*/
public final class ValueItemLambda implements ActionFactory
{
/**
 * Holds a q_2, a BigDecimal or a ResourceSupplier depending on the constructor, and the matching
 * case casts it back to that type.
 */
public final Object model;
public final boolean enabled;
/**
 * This is typed Object because case 1 needs a Meter and the fallback needs a HelpModalType,
 * besides the Strings used by cases 0, 2 and 3.
 */
public final Object label;
public final int changedBits,caseIndex;

public ValueItemLambda(q_2 model, String label, boolean enabled, int changedBits){
 this.caseIndex= 3;
 this.model= model;this.label= label;this.enabled= enabled;this.changedBits= changedBits; }

@Override public Object invoke(Object arg0, Object arg1) {
		switch(caseIndex){
case 0: return BalanceLabelValueItemKt.renderBalanceLabelValueItem((String)label,(BigDecimal)model,enabled,changedBits,(Composer)arg0,(Integer)arg1);
// Cases 1, 2 and the fallback pass the boolean before the model, while case 0 passes the model
// before the boolean.
case 1: return CounterItemKt.recomposeCounterItem((Meter)label,enabled,(ResourceSupplier)model,changedBits,(Composer)arg0,(Integer)arg1);
case 2: return FilterRadioItemKt.restartFilterRadioItem((String)label,enabled,(ResourceSupplier)model,changedBits,(Composer)arg0,(Integer)arg1);
case 3: return WelnoliaAnnotatedText_androidKt.invokeAnnotatedText((q_2)model,(String)label,enabled,changedBits,(Composer)arg0,(Integer)arg1);
		}
				// The switch has no default, so caseIndex 4, or any other unmatched value,
				// continues past it to this call. In that case label must be a HelpModalType and
				// model a ResourceSupplier.
				return HelpModalKt.updateHelpBottomSheet((HelpModalType)label,enabled,(ResourceSupplier)model,changedBits,(Composer)arg0,(Integer)arg1);
			}

/**
 * This is the only constructor that lets the caller choose the case. Indices 1, 2 and 4 expect the
 * ResourceSupplier model it stores; for example, caseIndex 1 also requires label to be a Meter.
 */
public ValueItemLambda(Object label, boolean enabled, ResourceSupplier model, int changedBits, int caseIndex){
 this.caseIndex= caseIndex;
 this.label= label;this.enabled= enabled;this.model= model;this.changedBits= changedBits; }

public ValueItemLambda(String label, BigDecimal model, boolean enabled, int changedBits){
 this.caseIndex= 0;
 this.label= label;this.model= model;this.enabled= enabled;this.changedBits= changedBits; }
}
