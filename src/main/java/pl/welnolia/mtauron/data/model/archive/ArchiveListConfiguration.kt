package pl.welnolia.mtauron.data.model.archive

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveItem

object ArchiveListConfiguration {
    /**
     * The list follows declaration order. Only the usage-history entry is both active and
     * implemented, while the last two entries are neither. archiveList is a var, so the whole list
     * can be replaced.
     */
    var archiveList: List<ArchiveItem> = listOf(
        ArchiveItem(
            label = R.string.sideMenuUsageHistoryButton,
            iconDrawable = R.drawable.icon_history_menu_inactive,
            isActive = true,
            screenName = "list_usage_history",
            isImplemented = true
        ),
        ArchiveItem(
            label = R.string.readingsHistoryText,
            iconDrawable = R.drawable.icon_counter_inactive,
            isActive = true,
            screenName = "list_reading_history",
            isImplemented = false
        ),
        ArchiveItem(
            label = R.string.paymentsHistoryText,
            iconDrawable = R.drawable.ic_icon_menu_invoice_inactive,
            isActive = false,
            screenName = "",
            isImplemented = false
        ),
        ArchiveItem(
            label = R.string.invoicesHistoryText,
            iconDrawable = R.drawable.icon_contract_inactive,
            isActive = false,
            screenName = "",
            isImplemented = false
        )
    )
}
