/*
 * Bundles an optional amount to pay, tariff and message with customer identifiers and an immutable
 * list of ReadingModel entries. It can be decoded with kotlinx.serialization and passed between
 * Android components as a Parcelable.
 */
package pl.welnolia.mtauron.domain.model.meterDetails

import android.os.Parcelable

import com.ionspin.kotlin.bignum.decimal.BigDecimal

import kotlinx.collections.immutable.ImmutableList
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import kotlinx.serialization.Serializable

import pl.welnolia.mtauron.core.converters.BigDecimalSerializer
import pl.welnolia.mtauron.core.parcelable.BigDecimalParceler
import pl.welnolia.mtauron.domain.model.CustomerIDNumbers

/**
 * The library BigDecimal type has no built-in support in kotlinx.serialization or Parcelize, so
 * amountToPay names BigDecimalSerializer for serialization and BigDecimalParceler for parceling.
 */
@Parcelize
@Serializable
data class UsageReadingUpdateResponse(
     @Serializable(with = BigDecimalSerializer::class)
     val amountToPay: @WriteWith<BigDecimalParceler> BigDecimal?,
     val tariff: String?,
     val message: String?,
     val customerIdNumbers: CustomerIDNumbers,
     val reading: ImmutableList<ReadingModel>
) : Parcelable
