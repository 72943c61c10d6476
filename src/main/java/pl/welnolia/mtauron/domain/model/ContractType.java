/*
 * Lists contract kinds, each pairing a label resource, an icon resource and an animation, all read
 * once when the enum class initializes. Entries are cached in declaration order and returned by
 * getEntries.
 */
package pl.welnolia.mtauron.domain.model;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import org.jetbrains.compose.resources.DrawableResource;
import org.jetbrains.compose.resources.StringResource;

import pl.welnolia.mtauron.coreUi.WelnoliaAnimations;

import app.resources.IconRegistry;
import app.resources.StringResources3;
import app.resources.StringResources4;

public enum ContractType {
    NATURAL_GAS(StringResources4.naturalGasLabel.getValue(), IconRegistry.naturalGasIcon.getValue(), WelnoliaAnimations.GAS),
    ELECTRICITY(StringResources3.electricityLabel.getValue(), IconRegistry.electricityIcon.getValue(), WelnoliaAnimations.ELECTRICITY),
    /**
     * OTHER carries null in all three slots, so every getter returns null for it, and callers must
     * handle that before loading a label, icon or animation.
     */
    OTHER(null, null, null);

    private static final EnumEntries<ContractType> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final StringResource stringId;
    private final DrawableResource iconId;
    private final WelnoliaAnimations animation;

    ContractType(StringResource stringId, DrawableResource iconId, WelnoliaAnimations animation) {
        this.stringId = stringId;
        this.iconId = iconId;
        this.animation = animation;
    }

    public static EnumEntries<ContractType> getEntries() {
        return $ENTRIES;
    }

    public final WelnoliaAnimations getAnimation() {
        return this.animation;
    }

    public final DrawableResource getIconId() {
        return this.iconId;
    }

    public final StringResource getStringId() {
        return this.stringId;
    }
}
