package pl.welnolia.mtauron.data.model.archive

import pl.welnolia.mtauron.R
import pl.welnolia.mtauron.ui.archive.archiveList.ArchiveItem

object ArchiveListConfiguration {
    /**
     * The list follows declaration order. Only the usage-history entry is both enabled and
     * marked as a test version, while the last two entries are neither. archiveList is a var, so the whole list
     * can be replaced.
     */
    var archiveList: List<ArchiveItem> = listOf(
        ArchiveItem(
            name = R.string.sideMenuUsageHistoryButton,
            iconId = R.drawable.icon_history_menu_inactive,
            isEnabled = true,
            ppeType = "list_usage_history",
            testVersion = true
        ),
        ArchiveItem(
            name = R.string.readingsHistoryText,
            iconId = R.drawable.icon_counter_inactive,
            isEnabled = true,
            ppeType = "list_reading_history",
            testVersion = false
        ),
        ArchiveItem(
            name = R.string.paymentsHistoryText,
            iconId = R.drawable.ic_icon_menu_invoice_inactive,
            isEnabled = false,
            ppeType = "",
            testVersion = false
        ),
        ArchiveItem(
            name = R.string.invoicesHistoryText,
            iconId = R.drawable.icon_contract_inactive,
            isEnabled = false,
            ppeType = "",
            testVersion = false
        )
    )
}
