/*
 * Holds one shared ScaleValues built with 1.0f for both arguments.
 */
package graphics.draw;

import scale.ScaleValues;

public abstract class DrawDefaults {
    public static final ScaleValues unitScale = new ScaleValues(1.0f, 1.0f);
}
