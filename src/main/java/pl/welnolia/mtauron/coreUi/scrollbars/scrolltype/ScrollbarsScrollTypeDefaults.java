/*
 * Keeps one default knob type for each scrollbar kind, a static one and a dynamic one, both built
 * once when the class loads; the two getters hand every caller those same two shared objects and
 * never build new ones.
 */
package pl.welnolia.mtauron.coreUi.scrollbars.scrolltype;

import pl.welnolia.mtauron.coreUi.scrollbars.scrolltype.knobtype.ScrollbarsDynamicKnobType;
import pl.welnolia.mtauron.coreUi.scrollbars.scrolltype.knobtype.ScrollbarsStaticKnobType;

public final class ScrollbarsScrollTypeDefaults {
    public static final int $stable = 0;

    public static final ScrollbarsScrollTypeDefaults INSTANCE = new ScrollbarsScrollTypeDefaults();

    private static final ScrollbarsStaticKnobType StaticKnobType = new ScrollbarsStaticKnobType.Auto(null, 1, null);

    private static final ScrollbarsDynamicKnobType DynamicKnobType = new ScrollbarsDynamicKnobType.Auto(null, 1, null);

    private ScrollbarsScrollTypeDefaults() {
    }

    public final ScrollbarsDynamicKnobType getDynamicKnobType() {
        return DynamicKnobType;
    }

    public final ScrollbarsStaticKnobType getStaticKnobType() {
        return StaticKnobType;
    }
}
