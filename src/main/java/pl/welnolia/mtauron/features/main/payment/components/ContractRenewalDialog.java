/*
 * Defines a stateless dialog value with one shared INSTANCE, created in the static initializer,
 * whose identity is its type alone.
 */
package pl.welnolia.mtauron.features.main.payment.components;

import pl.welnolia.mtauron.coreUi.dialogs.types.WelnoliaDialog;

public final class ContractRenewalDialog implements WelnoliaDialog {
	public static final int $stable = 0;
	public static final ContractRenewalDialog INSTANCE;

	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else {
			return other instanceof ContractRenewalDialog;
		}
	}

	@Override
	public int hashCode() {
		// Returns a fixed value, which keeps hashCode consistent with the type-only equals.
		return 31478157;
	}

	@Override
	public String toString() {
		return "ContractRenewalDialog";
	}

	/**
	 * Private so that code outside the class cannot call new, leaving INSTANCE as the object to
	 * use.
	 */
	private ContractRenewalDialog() {
	}

	static {
		ContractRenewalDialog instance = new ContractRenewalDialog();
		INSTANCE = instance;
	}
}
