/*
 * Names three dashboard tabs and exposes them as a Kotlin EnumEntries list that is built once,
 * when the class loads, from values().
 */
package pl.welnolia.mtauron.features.main.payment;

public enum DashboardInitialTab {
	PAYMENTS,
	INVOICES,
	COUNTER;

	private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

	public static kotlin.enums.EnumEntries getEntries() {
		return $ENTRIES;
	}
}
