/*
 * Common contract for scrollbar knob types: each supplies an AnimationSpec.
 */
package pl.welnolia.mtauron.coreUi.scrollbars.scrolltype.knobtype;

import androidx.compose.animation.core.AnimationSpec;

public interface ScrollbarsKnobType {
    AnimationSpec getAnimationSpec();
}
