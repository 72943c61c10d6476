/*
 * Parcelable argument holder for the e-invoice screen; @Parcelize generates its parcel writing and
 * CREATOR.
 */
package pl.welnolia.mtauron.features.dashboard.payment.contractMenu.contractDetails.changeToEInvoice

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

@Parcelize
data class ChangeToEInvoiceParameters(val customerIDNumbers: CustomerIDNumbers) : Parcelable
