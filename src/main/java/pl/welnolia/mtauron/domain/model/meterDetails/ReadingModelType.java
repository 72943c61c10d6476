/*
 * Lists nine constants, ALL_DAY through SUM, and maps each one to an icon and a display name while
 * a Compose composition runs. Both getIcon and getName switch on the constant and fetch its
 * resource through getValue at the moment of the call, from DrawableResources, IconRegistry,
 * StringResources or StringResources2. Each then hands that resource, with the caller's composer
 * cast to ComposerImpl, to a Compose resources helper. They must be called from composable code
 * whose Composer is at runtime a ComposerImpl, since every branch makes that cast. ReadingZone in
 * the same package has the same constants but stores its resources up front.
 */
package pl.welnolia.mtauron.domain.model.meterDetails;

import W.b_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.ImageResourcesKt;
import org.jetbrains.compose.resources.StringResource;
import org.jetbrains.compose.resources.StringResourcesKt;

import app.resources.DrawableResources;
import app.resources.IconRegistry;
import resources.StringResources;
import app.resources.StringResources2;

/**
 * The order of the constants fixes their ordinal values and the order of getEntries, and both
 * switches below list them in this same order, one case each.
 */
public enum ReadingModelType {
    ALL_DAY,
    PEAK,
    OFF_PEAK,
    DAY,
    NIGHT,
    BEFORE_NOON_PEAK,
    AFTER_NOON_PEAK,
    NOT_AFTER_BEFORE_NOON_PEAK,
    SUM;

    /**
     * Built once from values() during class initialisation, so it holds all nine constants in
     * declaration order; getEntries returns this one shared list instead of a fresh array on each
     * call.
     */
    private static final EnumEntries<ReadingModelType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ReadingModelType> getEntries() {
        return $ENTRIES;
    }

    /**
     * Returns whatever ImageResourcesKt.a produces for this constant's drawable. Each case casts
     * the composer, calls W with its own integer constant, fetches the drawable, passes it to
     * ImageResourcesKt.a with 0 as the last argument, and calls p(false) before returning. As a
     * result, W and p stay paired on every path, including the one that throws.
     */
    public final b_2 getIcon(Composer $composer, int $changed) {
        switch (this) {
            case ALL_DAY: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596523435);
                b_2 painterResource = ImageResourcesKt.a((DrawableResource) DrawableResources.allDay.getValue(), composerImpl, 0);
                composerImpl.p(false);
                return painterResource;
            }
            case PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596520846);
                b_2 painterResource = ImageResourcesKt.a((DrawableResource) DrawableResources.peak.getValue(), composerImpl, 0);
                composerImpl.p(false);
                return painterResource;
            }
            case OFF_PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596518218);
                b_2 painterResource = ImageResourcesKt.a((DrawableResource) DrawableResources.offPeak.getValue(), composerImpl, 0);
                composerImpl.p(false);
                return painterResource;
            }
            case DAY: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596515631);
                b_2 painterResource = ImageResourcesKt.a((DrawableResource) DrawableResources.day.getValue(), composerImpl, 0);
                composerImpl.p(false);
                return painterResource;
            }
            case NIGHT: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596513133);
                b_2 painterResource = ImageResourcesKt.a((DrawableResource) DrawableResources.night.getValue(), composerImpl, 0);
                composerImpl.p(false);
                return painterResource;
            }
            case BEFORE_NOON_PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596510210);
                b_2 painterResource = ImageResourcesKt.a((DrawableResource) DrawableResources.beforeNoonPeak.getValue(), composerImpl, 0);
                composerImpl.p(false);
                return painterResource;
            }
            case AFTER_NOON_PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596506979);
                b_2 painterResource = ImageResourcesKt.a((DrawableResource) DrawableResources.afterNoonPeak.getValue(), composerImpl, 0);
                composerImpl.p(false);
                return painterResource;
            }
            case NOT_AFTER_BEFORE_NOON_PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596503427);
                b_2 painterResource = ImageResourcesKt.a((DrawableResource) DrawableResources.notAfterBeforeNoonPeak.getValue(), composerImpl, 0);
                composerImpl.p(false);
                return painterResource;
            }
            // SUM is the only case whose drawable comes from IconRegistry rather than
            // DrawableResources. It reads sumIcon, while ReadingZone.SUM reads sumZoneIcon, so the
            // two enums take their SUM icon from different registry entries.
            case SUM: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596500628);
                b_2 painterResource = ImageResourcesKt.a((DrawableResource) IconRegistry.sumIcon.getValue(), composerImpl, 0);
                composerImpl.p(false);
                return painterResource;
            }
            // All nine constants have a case above, so this branch runs only for a constant added
            // without a matching case; it still makes the W and p(false) calls before throwing
            // NoWhenBranchMatchedException.
            default: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-596523837);
                composerImpl.p(false);
                throw new NoWhenBranchMatchedException();
            }
        }
    }

    /**
     * Returns this constant's text as a String by passing its StringResource and the composer to
     * StringResourcesKt.i. It uses the same per-case W / p(false) pairing as getIcon, but with its
     * own set of integer constants.
     */
    public final String getName(Composer $composer, int $changed) {
        switch (this) {
            // ALL_DAY and DAY read their resource from StringResources; every other constant, SUM
            // included, reads from StringResources2.
            case ALL_DAY: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294080084);
                String stringResource = StringResourcesKt.i((StringResource) StringResources.allDay.getValue(), composerImpl);
                composerImpl.p(false);
                return stringResource;
            }
            case PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294077651);
                String stringResource = StringResourcesKt.i((StringResource) StringResources2.peak.getValue(), composerImpl);
                composerImpl.p(false);
                return stringResource;
            }
            case OFF_PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294075056);
                String stringResource = StringResourcesKt.i((StringResource) StringResources2.offPeak.getValue(), composerImpl);
                composerImpl.p(false);
                return stringResource;
            }
            case DAY: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294072532);
                String stringResource = StringResourcesKt.i((StringResource) StringResources.day.getValue(), composerImpl);
                composerImpl.p(false);
                return stringResource;
            }
            case NIGHT: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294070066);
                String stringResource = StringResourcesKt.i((StringResource) StringResources2.night.getValue(), composerImpl);
                composerImpl.p(false);
                return stringResource;
            }
            case BEFORE_NOON_PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294067179);
                String stringResource = StringResourcesKt.i((StringResource) StringResources2.beforeNoonPeak.getValue(), composerImpl);
                composerImpl.p(false);
                return stringResource;
            }
            case AFTER_NOON_PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294064106);
                String stringResource = StringResourcesKt.i((StringResource) StringResources2.afterNoonPeak.getValue(), composerImpl);
                composerImpl.p(false);
                return stringResource;
            }
            case NOT_AFTER_BEFORE_NOON_PEAK: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294060649);
                String stringResource = StringResourcesKt.i((StringResource) StringResources2.notAfterBeforeNoonPeak.getValue(), composerImpl);
                composerImpl.p(false);
                return stringResource;
            }
            case SUM: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294057916);
                String stringResource = StringResourcesKt.i((StringResource) StringResources2.sum.getValue(), composerImpl);
                composerImpl.p(false);
                return stringResource;
            }
            // Reached only by a constant without a case above; like the default in getIcon, it
            // makes the W / p(false) calls and then throws, so a caller never gets a null name
            // back.
            default: {
                ComposerImpl composerImpl = (ComposerImpl) $composer;
                composerImpl.W(-1294080536);
                composerImpl.p(false);
                throw new NoWhenBranchMatchedException();
            }
        }
    }
}
