/*
 * Wraps the Visibility authorization type so it can travel as a Parcelable or through
 * kotlinx.serialization.
 */
package pl.welnolia.mtauron.features.fab.call

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import pl.welnolia.mtauron.settings.remote.Visibility

@Parcelize
@Serializable
data class CallHelpParameters(
    val authorizationType: Visibility
) : Parcelable
