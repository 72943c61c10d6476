/*
 * Parcelable wrapper that carries customer ID numbers to the energy advisor view model through
 * Koin parameters.
 */
package pl.welnolia.mtauron.features.energyAdvisor

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
data class EnergyAdvisorParameters(
    val customerIDNumbers: CustomerIDNumbers,
) : Parcelable
