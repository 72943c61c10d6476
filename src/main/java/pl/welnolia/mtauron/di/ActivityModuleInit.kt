/*
 * Adds fourteen activity types to a Koin module, each as a single whose definition is a matching
 * factory object. The object is itself a (Module) -> Unit, so it can be passed to code that builds
 * a module and applied there. One call to invoke makes all fourteen types available for lookup by
 * type.
 */
package pl.welnolia.mtauron.di

import org.koin.core.module.Module
import pl.welnolia.mtauron.ui.archive.usageHistory.filter.DateFilterActivity
import pl.welnolia.mtauron.ui.collectPhone.CollectNumberContractListActivity
import pl.welnolia.mtauron.ui.contractDetails.details.ContractDetailsActivity
import pl.welnolia.mtauron.ui.conveyCounter.ConveyCounterActivity
import pl.welnolia.mtauron.ui.helpdesk.phones.HelpdeskPhonesActivity
import pl.welnolia.mtauron.ui.helpdesk.poks.HelpdeskPokMapActivity
import pl.welnolia.mtauron.ui.myAccount.MyAccountActivity
import pl.welnolia.mtauron.ui.notificationCenter.NotificationCenterActivity
import pl.welnolia.mtauron.ui.onboarding.OnBoardingActivity
import pl.welnolia.mtauron.ui.orderCall.OrderCallActivity
import pl.welnolia.mtauron.ui.ppeList.PPEListActivity
import pl.welnolia.mtauron.ui.remarks.RemarksActivity
import pl.welnolia.mtauron.ui.renewal.RenewalActivity
import pl.welnolia.mtauron.ui.selfServices.changePhoneNumber.ChangeContractPhoneNumberActivity

internal object ActivityModuleInit : (Module) -> Unit {
    /**
     * Only adds definitions: no activity is built here, because Koin runs each factory the first
     * time its type is requested.
     */
    override fun invoke(module: Module) {
        // With single, the first lookup of HelpdeskPhonesActivity runs its factory, and later
        // lookups in the same container get that same instance back. The same holds for each line
        // below.
        module.single<HelpdeskPhonesActivity>(definition = HelpdeskPhonesActivityFactory)

        module.single<HelpdeskPokMapActivity>(definition = HelpdeskPokMapActivityFactory)

        module.single<DateFilterActivity>(definition = DateFilterActivityFactory)

        module.single<ChangeContractPhoneNumberActivity>(definition = ChangeContractPhoneNumberActivityFactory)

        module.single<RemarksActivity>(definition = RemarksActivityFactory)

        module.single<OrderCallActivity>(definition = OrderCallActivityFactory)

        module.single<OnBoardingActivity>(definition = OnBoardingActivityFactory)

        module.single<ConveyCounterActivity>(definition = ConveyCounterActivityFactory)

        module.single<CollectNumberContractListActivity>(definition = CollectNumberContractListActivityFactory)

        module.single<NotificationCenterActivity>(definition = NotificationCenterActivityFactory)

        module.single<MyAccountActivity>(definition = MyAccountActivityFactory)

        module.single<ContractDetailsActivity>(definition = ContractDetailsActivityFactory)

        module.single<PPEListActivity>(definition = PPEListActivityFactory)

        module.single<RenewalActivity>(definition = RenewalActivityFactory)
    }
}
