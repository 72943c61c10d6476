/*
 * Maps an index fixed at construction to one string resource entry, so a single supplier class
 * covers thirty string keys. Each call builds a new single-element set holding a ResourceItem with
 * no qualifiers that points into the same strings.commonMain.cvr file, and wraps it together with
 * the string: key in a new z_2. Cases 0 to 28 are named, and the default branch serves every other
 * index, including 29. Apart from the index, each branch uses only the constant path, offset and
 * length written in it.
 */
package app.resources;

import encoding.ListUtils;

import functions.ResourceSupplier;

import java.util.Set;

import kotlin.collections.EmptySet;

public final class StringResourceLoader implements ResourceSupplier {

	/**
	 * Chooses which string entry invoke returns; only the constructor sets it.
	 */
	public final int caseIndex;

	/**
	 * There is no range check: an index outside 0 to 28, including a negative one, yields the
	 * yearFromToText entry from the default branch.
	 */
	public StringResourceLoader(int i) {
		this.caseIndex = i;
	}

	@Override
	public final Object invoke() {
		// Case order does not follow the file layout; cases 4, 9, 16, 20 and 28 point much earlier
		// in the file than the cases around them.
		switch (this.caseIndex) {
			case 0: {
				// In the Compose ResourceItem the longs are the byte offset and length, so this
				// entry covers 70 bytes, from 44581 through 44650.
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44581L, 70L));
				return new org.jetbrains.compose.resources.z_2("string:updatePhoneNumberLabelText", items);
			}
			case 1: {
				// Starts at 44652, leaving one byte after case 0's last byte at 44650; the same
				// one-byte gap recurs, since this entry ends at 44652 + 121 - 1 = 44772 and case 2
				// starts at 44774.
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44652L, 121L));
				return new org.jetbrains.compose.resources.z_2("string:usageHistoryLackOfReadingsInRange", items);
			}
			case 2: {
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44774L, 53L));
				return new org.jetbrains.compose.resources.z_2("string:usageHistoryScopeText", items);
			}
			case 3: {
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44828L, 33L));
				return new org.jetbrains.compose.resources.z_2("string:usageInfoText", items);
			}
			case 4: {
				// Out of sequence: 40592 lies well before case 3's entry, and case 5 picks up
				// again at 44862, right after case 3 ends at 44828 + 33 - 1 = 44860.
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40592L, 35L));
				return new org.jetbrains.compose.resources.z_2("string:tariffNightZoneText", items);
			}
			case 5: {
				// At 237 bytes, this is the longest slice read by this class.
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 44862L, 237L));
				return new org.jetbrains.compose.resources.z_2("string:usagePlotTooltipChartText", items);
			}
			case 6: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 45100L, 70L));
				return new org.jetbrains.compose.resources.z_2("string:usagePlotTooltipChartTitle", items);
			}
			case 7: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 45171L, 153L));
				return new org.jetbrains.compose.resources.z_2("string:usagePlotTooltipFiltrText", items);
			}
			case 8: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 45325L, 208L));
				return new org.jetbrains.compose.resources.z_2("string:usagePlotTooltipListText", items);
			}
			case 9: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41012L, 34L));
				// Points back to 41012, far below the usage entries on either side of it in the
				// switch.
				return new org.jetbrains.compose.resources.z_2("string:taxNumberTitle", items);
			}
			case 10: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 45534L, 69L));
				// Continues the usage run: case 8 ends at 45325 + 208 - 1 = 45532, and this entry
				// starts at 45534.
				return new org.jetbrains.compose.resources.z_2("string:usagePlotTooltpFiltrTitle", items);
			}
			case 11: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 45604L, 68L));
				return new org.jetbrains.compose.resources.z_2("string:usagePlotTooltpListTitle", items);
			}
			case 12: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 45673L, 55L));
				return new org.jetbrains.compose.resources.z_2("string:usefulPhoneNumbersTitle", items);
			}
			case 13: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 45729L, 86L));
				return new org.jetbrains.compose.resources.z_2("string:userWithGivenEmailNoExistsText", items);
			}
			case 14: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 45816L, 86L));
				return new org.jetbrains.compose.resources.z_2("string:verificationCodeFailureMessage", items);
			}
			case 15: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 45903L, 207L));
				// Covers 45903 through 45903 + 207 - 1 = 46109, and case 17 begins at 46111, so
				// cases 15 and 17 are neighbours in the file, while case 16 is not.
				return new org.jetbrains.compose.resources.z_2("string:verificationCodeSuccessEmailMessage", items);
			}
			case 16: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40628L, 49L));
				// Tariff entries are spread over cases 4, 16 and 28, yet their offsets 40592,
				// 40628 and 40678 follow one another, each one byte past the previous entry's end
				// (40626 and 40676).
				return new org.jetbrains.compose.resources.z_2("string:tariffOffPeakZoneText", items);
			}
			case 17: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46111L, 82L));
				return new org.jetbrains.compose.resources.z_2("string:verificationCodeSuccessMessage", items);
			}
			case 18: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46194L, 53L));
				return new org.jetbrains.compose.resources.z_2("string:verificationCodeTitle", items);
			}
			case 19: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46248L, 112L));
				return new org.jetbrains.compose.resources.z_2("string:verificationCodeViewInfoText", items);
			}
			case 20: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41047L, 75L));
				// Sits right after case 9's entry, which ends at 41012 + 34 - 1 = 41045, so cases
				// 9 and 20 are neighbours in the file despite their distance in the switch.
				return new org.jetbrains.compose.resources.z_2("string:teleAccountNotificationText", items);
			}
			case 21: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46361L, 57L));
				return new org.jetbrains.compose.resources.z_2("string:verificationCodeViewTitle", items);
			}
			case 22: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46419L, 34L));
				return new org.jetbrains.compose.resources.z_2("string:versionTheShortestText", items);
			}
			case 23: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46454L, 37L));
				return new org.jetbrains.compose.resources.z_2("string:version_short", items);
			}
			case 24: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46492L, 69L));
				return new org.jetbrains.compose.resources.z_2("string:wantReplyText", items);
			}
			case 25: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46562L, 117L));
				return new org.jetbrains.compose.resources.z_2("string:whatYouHaveToHaveToRewirteCounterText", items);
			}
			case 26: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46680L, 116L));
				return new org.jetbrains.compose.resources.z_2("string:whichDateReadingNotificationText", items);
			}
			case 27: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46797L, 86L));
				return new org.jetbrains.compose.resources.z_2("string:wrongPostalCodeEnteredText", items);
			}
			case 28: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40678L, 67L));
				// Follows case 16's tariff entry, which ends at 40628 + 49 - 1 = 40676, and reads
				// 67 bytes from 40678.
				return new org.jetbrains.compose.resources.z_2("string:tariffPeakAfternoonZoneText", items);
			}
			// Catches every index not listed above; its 38-byte entry at 46884 follows case 27's,
			// which ends at 46797 + 86 - 1 = 46882.
			default: {
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(EmptySet.INSTANCE, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46884L, 38L));
				return new org.jetbrains.compose.resources.z_2("string:yearFromToText", items);
			}
		}
	}
}
