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

/**
 * Binds every listed activity type in the given module as a Koin single, so each type resolves to
 * one cached instance for the life of the container. Each definition object builds its own
 * instance, and the order of these calls does not matter.
 */
internal object ActivityModuleInit : (Module) -> Unit {
    override fun invoke(module: Module) {
        // Each activity type appears once here. Adding a second binding for the same type makes
        // the registrations clash.
        module.single<HelpdeskPhonesActivity>(definition = HelpdeskPhonesActivityDefinition)

        module.single<HelpdeskPokMapActivity>(definition = HelpdeskPokMapActivityDefinition)

        module.single<DateFilterActivity>(definition = DateFilterActivityDefinition)

        module.single<ChangeContractPhoneNumberActivity>(definition = ChangeContractPhoneNumberActivityDefinition)

        module.single<RemarksActivity>(definition = RemarksActivityDefinition)

        module.single<OrderCallActivity>(definition = OrderCallActivityDefinition)

        module.single<OnBoardingActivity>(definition = OnBoardingActivityDefinition)

        module.single<ConveyCounterActivity>(definition = ConveyCounterActivityDefinition)

        module.single<CollectNumberContractListActivity>(definition = CollectNumberContractListActivityDefinition)

        module.single<NotificationCenterActivity>(definition = NotificationCenterActivityDefinition)

        module.single<MyAccountActivity>(definition = MyAccountActivityDefinition)

        module.single<ContractDetailsActivity>(definition = ContractDetailsActivityDefinition)

        module.single<PPEListActivity>(definition = PPEListActivityDefinition)

        module.single<RenewalActivity>(definition = RenewalActivityDefinition)
    }
}
