package pl.welnolia.mtauron.features.main.payment;

/**
 * Each entry's position in values() is fixed by declaration order, so reordering the constants
 * changes every position.
 */
public enum DashboardInitialTab {
	PAYMENTS,
	INVOICES,
	COUNTER;

	/**
	 * Built once from values(), so getEntries() always returns this same object.
	 */
	private static final b7.a_2 $ENTRIES = kotlin.enums.a_2.a(values());

	public static b7.a_2 getEntries() {
		return $ENTRIES;
	}
}
