package pl.welnolia.mtauron.utils.android

import android.content.Context

/**
 * Registered in the DI graph; no screen of this version calls it.
 */
class PhoneValidator(private val context: Context)
