/*
 * Holds four contract and five invoice tip and title strings, each in a Lazy, so Res is read only
 * when a caller first takes that value.
 */
package app.resources

import mtauron.composeapp.generated.resources.*
import org.jetbrains.compose.resources.StringResource

/** The generated resource accessors under the names the app reads them by. */
object AppStrings {
    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads still store one value,
     * and later reads return it.
     */
    @JvmField val contractTip1: Lazy<StringResource> = lazy { Res.string.contractTip1 }
    @JvmField val contractTip2: Lazy<StringResource> = lazy { Res.string.contractTip2 }
    @JvmField val contractTip3: Lazy<StringResource> = lazy { Res.string.contractTip3 }
    @JvmField val contractTip4: Lazy<StringResource> = lazy { Res.string.contractTip4 }
    @JvmField val contractTitle1: Lazy<StringResource> = lazy { Res.string.contractTitle1 }
    @JvmField val contractTitle2: Lazy<StringResource> = lazy { Res.string.contractTitle2 }
    @JvmField val contractTitle3: Lazy<StringResource> = lazy { Res.string.contractTitle3 }
    @JvmField val contractTitle4: Lazy<StringResource> = lazy { Res.string.contractTitle4 }
    /**
     * The invoice set runs to five entries, one more than the contract set above.
     */
    @JvmField val invoiceTip1: Lazy<StringResource> = lazy { Res.string.invoiceTip1 }
    @JvmField val invoiceTip2: Lazy<StringResource> = lazy { Res.string.invoiceTip2 }
    @JvmField val invoiceTip3: Lazy<StringResource> = lazy { Res.string.invoiceTip3 }
    @JvmField val invoiceTip4: Lazy<StringResource> = lazy { Res.string.invoiceTip4 }
    @JvmField val invoiceTip5: Lazy<StringResource> = lazy { Res.string.invoiceTip5 }
    /**
     * Titles use the same numbers as the tips above, with invoiceTitle5 as the last entry.
     */
    @JvmField val invoiceTitle1: Lazy<StringResource> = lazy { Res.string.invoiceTitle1 }
    @JvmField val invoiceTitle2: Lazy<StringResource> = lazy { Res.string.invoiceTitle2 }
    @JvmField val invoiceTitle3: Lazy<StringResource> = lazy { Res.string.invoiceTitle3 }
    @JvmField val invoiceTitle4: Lazy<StringResource> = lazy { Res.string.invoiceTitle4 }
    @JvmField val invoiceTitle5: Lazy<StringResource> = lazy { Res.string.invoiceTitle5 }
}
