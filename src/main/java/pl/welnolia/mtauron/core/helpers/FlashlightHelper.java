/*
 * Declares switching a flashlight on or off; callers must handle the checked
 * CameraAccessException.
 */
package pl.welnolia.mtauron.core.helpers;

import android.hardware.camera2.CameraAccessException;

public interface FlashlightHelper {

    void setFlashlight(boolean enabled) throws CameraAccessException;
}
