package pl.welnolia.mtauron.coreUi.scrollbars.scrolltype.knobtype;

import androidx.compose.animation.core.g_2;

/**
 * Knob types expose their animation spec through this single getter.
 */
public interface ScrollbarsKnobType {
    g_2 getAnimationSpec();
}
