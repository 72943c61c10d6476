/*
 * Maps an integer index to a built value, so one Factory class can stand for many different
 * initializers chosen by number. The index is read on every call to invoke, so each call runs that
 * branch's building code again, and nothing is kept between calls. The values include serializers
 * from feature models, java.time offset and year-month formatters, date-time format structures
 * filled in through builders and format blocks, sealed serializers and descriptors for day, month
 * and time units, the formatted current time, and an empty state map. Any index not matched by a
 * branch, negatives included, goes to the final else branch.
 */
package app.serialization

import androidx.compose.runtime.R0
import app.datetime.format.DateFields
import app.datetime.format.DateFormatBuilder
import app.datetime.format.DateFormatStructure
import app.datetime.format.DateOnlyFormatBuilder
import app.datetime.format.DateOnlyFormatStructure
import app.datetime.format.DayFields
import app.datetime.format.FormatBlock
import app.datetime.format.FormatBuilderAdapter
import app.datetime.format.IsoDateFormatStructure
import app.datetime.format.OffsetFormatBuilder
import app.datetime.format.OffsetFormatStructure
import app.datetime.format.TimeFormatBuilder
import app.datetime.format.TimeFormatStructure
import arrays.ArrayBuilder
import codec.SealedSerializer
import descriptors.ClassSerialDescriptorBuilder
import descriptors.PluginGeneratedSerialDescriptor
import descriptors.SerialDescriptor
import descriptors.StructureKind
import formatting.FormatCombinators
import functions.Callback
import functions.Factory
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import kotlinx.datetime.format.Padding
import pl.welnolia.apimodels.api.AgreementDto
import pl.welnolia.apimodels.api.AgreementStatusDto
import pl.welnolia.mtauron.features.main.archival.models.ArchivalInvoicesFilterModel
import pl.welnolia.mtauron.features.main.archival.models.InvoiceArchiveDateSort
import pl.welnolia.mtauron.features.main.contractDetails.models.ContractData
import pl.welnolia.mtauron.features.main.enterMeter.enterMeterSuccess.getFormattedNow
import pl.welnolia.mtauron.features.main.invoices.model.InvoiceDateSort
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentArchiveModel
import pl.welnolia.mtauron.features.main.paymentList.model.PaymentFilterModel
import primitives.DayUnitSerialInfo
import primitives.TimeUnitSerialInfo
import serializers.DateUnitSerializer
import serializers.PeriodUnitSerializer
import serializers.TimeUnitSerializer
import state.DefaultLocals
import state.StateMap
import structure.FormatStructure
import text.Strings
import units.DateBased
import units.DateTimeUnit
import units.DayBased
import units.MonthBased
import units.TimeBased

/**
 * The index is fixed at construction and decides the branch on every invoke, so two instances with
 * the same index run the same building code.
 */
class IndexedFactory(@JvmField val index: Int) : Factory {
    /**
     * Because the when runs on each call, a caller that needs one shared value must keep the first
     * result itself.
     */
    override fun invoke(): Any? = when (index) {
        0 -> {
            ArchivalInvoicesFilterModel.sortTypeSerializer()
        }

        1 -> {
            ArchivalInvoicesFilterModel.documentTypeSerializer()
        }

        2 -> {
            InvoiceArchiveDateSort.sortSerializer()
        }

        3 -> {
            // Case-insensitive parsing accepts a lowercase 'z' for a zero offset, and
            // appendOffsetId uses the +HH:MM:ss pattern with Z for zero.
            DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId()
                .toFormatter()
        }

        4 -> {
            // In "+HHmmss" the hour is always written and the minutes and seconds only when
            // non-zero, with no colons. For example, +01:00 prints as "+01", +05:30 as "+0530",
            // and zero as "Z".
            DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z")
                .toFormatter()
        }

        5 -> {
            // Hours and minutes are both always written here. For example, +05:30 prints as
            // "+0530", and a zero offset prints as "+0000" instead of Z.
            DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset(
                "+HHMM",
                "+0000",
            ).toFormatter()
        }

        6 -> {
            // The year takes 4 to 10 digits, and EXCEEDS_PAD writes a plus sign only past 4
            // digits. For example, 2024 with March gives "2024-03", while year 12345 gives
            // "+12345-03".
            DateTimeFormatterBuilder().parseCaseInsensitive().appendValue(
                ChronoField.YEAR,
                4,
                10,
                java.time.format.SignStyle.EXCEEDS_PAD,
            ).appendLiteral('-').appendValue(ChronoField.MONTH_OF_YEAR, 2)
                .toFormatter()
        }

        7 -> {
            ContractData.createInvoiceTypeSerializer()
        }

        8 -> {
            // The fields are appended in the order year, '-', month, '-', day, so the separators
            // sit between the values, and reordering these calls reorders the text.
            IsoDateFormatStructure(
                FormatBuilderAdapter(FormatStructure(3))
                    .apply {
                        DateFields.year(this)
                        FormatCombinators.appendChar(this, '-')
                        DateFields.month(this)
                        FormatCombinators.appendChar(this, '-')
                        DayFields.day(this)
                    }.build(),
            )
        }

        9 -> {
            // These are the same three fields with no separators, so the text is their plain
            // concatenation in year, month, day order.
            IsoDateFormatStructure(
                FormatBuilderAdapter(FormatStructure(3))
                    .apply {
                        DateFields.year(this)
                        DateFields.month(this)
                        DayFields.day(this)
                    }.build(),
            )
        }

        10 -> {
            // The block must fill the builder before build is called, because build uses only what
            // has been appended by then.
            val block = FormatBlock(0)
            val builder = OffsetFormatBuilder(FormatStructure(3))
            block.invoke(builder)
            OffsetFormatStructure(builder.build())
        }

        11 -> {
            TimeFormatStructure(
                TimeFormatBuilder(FormatStructure(3))
                    .apply {
                        // Both fields use zero padding, so 9:05 is written as "09:05".
                        appendHour(Padding.ZERO)
                        FormatCombinators.appendChar(this, ':')
                        appendMinute(Padding.ZERO)
                        // The last argument is the primary block and the array lists the
                        // alternatives, following the kotlinx.datetime alternativeParsing shape in
                        // which output follows the primary block.
                        FormatCombinators.alternativeParsing(
                            this,
                            arrayOf<Callback>(FormatBlock(3)),
                            FormatBlock(4),
                        )
                    }.build(),
            )
        }

        12 -> {
            DateFormatStructure(
                DateFormatBuilder(
                    FormatStructure(3),
                )
                    .apply {
                        // The builder gets no fields of its own here, so the structure holds only
                        // what the alternative and primary blocks add.
                        FormatCombinators.alternativeParsing(
                            this,
                            arrayOf<Callback>(FormatBlock(12)),
                            FormatBlock(13),
                        )
                    }.build(),
            )
        }

        13 -> {
            DateFormatStructure(
                DateFormatBuilder(
                    FormatStructure(3),
                )
                    .apply {
                        FormatCombinators.alternativeParsing(
                            this,
                            arrayOf<Callback>(FormatBlock(14)),
                            FormatBlock(15),
                        )
                    }.build(),
            )
        }

        14 -> {
            DateFormatStructure(
                DateFormatBuilder(
                    FormatStructure(3),
                )
                    .apply {
                        // Date parts go in before time parts, so both output and parsing expect
                        // the date first.
                        DateFormatBuilder.dateParts(this)
                        DateFormatBuilder.timeParts(this)
                    }.build(),
            )
        }

        15 -> {
            // Only year and month are appended, joined by a hyphen, so this format has no day
            // field.
            DateOnlyFormatStructure(
                DateOnlyFormatBuilder(FormatStructure(3))
                    .apply {
                        DateFields.year(this)
                        FormatCombinators.appendChar(this, '-')
                        DateFields.month(this)
                    }.build(),
            )
        }

        16 -> {
            // The class array and the serializer array have matching length and order, so DayBased
            // goes with PeriodUnitSerializer and MonthBased with DateUnitSerializer. Adding a
            // subclass means adding to both arrays at the same position.
            SealedSerializer(
                "kotlinx.datetime.DateTimeUnit.DateBased",
                DateBased::class,
                arrayOf(
                    DayBased::class,
                    MonthBased::class,
                ),
                arrayOf(
                    PeriodUnitSerializer,
                    DateUnitSerializer,
                ),
            )
        }

        17 -> {
            // This is the same pairing as the date-based serializer, with TimeBased and
            // TimeUnitSerializer added as the third pair under the base DateTimeUnit name.
            SealedSerializer(
                "kotlinx.datetime.DateTimeUnit",
                DateTimeUnit::class,
                arrayOf(
                    DayBased::class,
                    MonthBased::class,
                    TimeBased::class,
                ),
                arrayOf(
                    PeriodUnitSerializer,
                    DateUnitSerializer,
                    TimeUnitSerializer,
                ),
            )
        }

        18 -> {
            // The type is not generic, so the type-parameter list passed below is empty.
            val typeParameters = arrayOf<SerialDescriptor>()
            // A blank serial name is rejected before any builder or descriptor is created.
            if (Strings.isBlank("kotlinx.datetime.DayBased")) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = ClassSerialDescriptorBuilder("kotlinx.datetime.DayBased")
            // One element, "days", is added with no annotations, which leaves the builder with
            // exactly one element name.
            builder.element("days", DayUnitSerialInfo.descriptor, emptyList())
            // The element count is read from the builder after the element calls, so it must stay
            // after them; here it is 1.
            PluginGeneratedSerialDescriptor(
                "kotlinx.datetime.DayBased",
                StructureKind.CLASS,
                builder.elementNames.size,
                ArrayBuilder.toList(typeParameters),
                builder,
            )
        }

        19 -> {
            val typeParameters = arrayOf<SerialDescriptor>()
            if (Strings.isBlank("kotlinx.datetime.MonthBased")) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = ClassSerialDescriptorBuilder("kotlinx.datetime.MonthBased")
            // The single "months" element gives this descriptor an element count of 1.
            builder.element("months", DayUnitSerialInfo.descriptor, emptyList())
            PluginGeneratedSerialDescriptor(
                "kotlinx.datetime.MonthBased",
                StructureKind.CLASS,
                builder.elementNames.size,
                ArrayBuilder.toList(typeParameters),
                builder,
            )
        }

        20 -> {
            val typeParameters = arrayOf<SerialDescriptor>()
            if (Strings.isBlank("kotlinx.datetime.TimeBased")) {
                throw IllegalArgumentException("Blank serial names are prohibited")
            }
            val builder = ClassSerialDescriptorBuilder("kotlinx.datetime.TimeBased")
            // The single "nanoseconds" element uses the time-unit descriptor, giving a count of 1.
            builder.element("nanoseconds", TimeUnitSerialInfo.descriptor, emptyList())
            PluginGeneratedSerialDescriptor(
                "kotlinx.datetime.TimeBased",
                StructureKind.CLASS,
                builder.elementNames.size,
                ArrayBuilder.toList(typeParameters),
                builder,
            )
        }

        21 -> {
            // The time is read at call time, so each invoke returns the moment of that call, not
            // the moment the factory was made.
            getFormattedNow()
        }

        22 -> {
            InvoiceDateSort.sortSerializer()
        }

        23 -> {
            PaymentArchiveModel.paymentTypeSerializer()
        }

        24 -> {
            PaymentFilterModel.paymentTypeSerializer()
        }

        25 -> {
            PaymentFilterModel.sortOrderSerializer()
        }

        26 -> {
            // LinkedHashMap keeps the insertion order of keys, and the map starts empty on every
            // call.
            StateMap(LinkedHashMap())
        }

        27 -> {
            val local: R0 = DefaultLocals.local
            null
        }

        28 -> {
            AgreementDto.changesSerializer()
        }

        else -> {
            // Every index without its own branch lands here, including any above 28 and any
            // negative value.
            AgreementStatusDto.lastUpdatedSerializer()
        }
    }
}
