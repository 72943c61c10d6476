package pl.welnolia.mtauron.domain.model;

import enumeration.EntryList;

import kotlin.enums.a_2;

import org.jetbrains.compose.resources.c_2;
import org.jetbrains.compose.resources.z_2;

import pl.welnolia.mtauron.coreUi.WelnoliaAnimations;

import app.resources.IconRegistry;
import app.resources.StringResources3;
import app.resources.StringResources4;

public enum ContractType {
    /**
     * Label, icon and animation are resolved once, when the enum class initializes.
     */
    NATURAL_GAS((z_2) StringResources4.naturalGasLabel.getValue(), (c_2) IconRegistry.naturalGasIcon.getValue(), WelnoliaAnimations.GAS),
    ELECTRICITY((z_2) StringResources3.electricityLabel.getValue(), (c_2) IconRegistry.electricityIcon.getValue(), WelnoliaAnimations.ELECTRICITY),
    /**
     * OTHER carries no label, icon or animation, so all three getters return null for it. Callers
     * must handle that.
     */
    OTHER(null, null, null);

    private static final EntryList $ENTRIES = a_2.a(values());
    private final z_2 stringId;
    private final c_2 iconId;
    private final WelnoliaAnimations animation;

    ContractType(z_2 stringId, c_2 iconId, WelnoliaAnimations animation) {
        this.stringId = stringId;
        this.iconId = iconId;
        this.animation = animation;
    }

    public static EntryList getEntries() {
        return $ENTRIES;
    }

    public final WelnoliaAnimations getAnimation() {
        return this.animation;
    }

    public final c_2 getIconId() {
        return this.iconId;
    }

    public final z_2 getStringId() {
        return this.stringId;
    }
}
