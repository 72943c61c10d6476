/*
 * Pairs a screen resource id with agreement extras, empty by default.
 */
package pl.welnolia.mtauron.core.voyager

import agreements.AgreementList

import defaults.EmptyAgreementList

class AnalyticsViewModel(val screenResId: Int, val extras: AgreementList = EmptyAgreementList.EMPTY)
