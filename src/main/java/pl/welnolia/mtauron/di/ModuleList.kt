package pl.welnolia.mtauron.di

import kc.a_2
import org.koin.dsl.bind
import org.koin.dsl.module
import pl.welnolia.mtauron.app.IUserSession
import pl.welnolia.mtauron.app.WelnoliaPinCrypt
import pl.welnolia.mtauron.app.WelnoliaPinCryptImpl
import pl.welnolia.mtauron.app.WelnoliaPinStorage
import pl.welnolia.mtauron.app.WelnoliaSecureStorageImpl
import pl.welnolia.mtauron.base.dialogs.ConfirmationDialog
import pl.welnolia.mtauron.base.dialogs.ErrorDialog
import pl.welnolia.mtauron.base.dialogs.FlatSuccessDialog
import pl.welnolia.mtauron.base.dialogs.UpdateDialog
import pl.welnolia.mtauron.ui.copyDialog.CopyDialog
import pl.welnolia.mtauron.ui.login.FingerprintDialogFragment
import pl.welnolia.mtauron.ui.rateMe.RateMeDialog
import pl.welnolia.mtauron.ui.rateMe.RateMeHandler
import pl.welnolia.mtauron.ui.successDialog.SuccessDialog
import pl.welnolia.mtauron.utils.YearsHelper
import pl.welnolia.mtauron.utils.android.CustomNotificationManager
import pl.welnolia.mtauron.utils.android.LocationUtils
import pl.welnolia.mtauron.utils.android.PhoneValidator

/**
 * Registrations use single for one shared instance per Koin context and factory for a new instance
 * on every injection; each dialog is a factory.
 */
val appModule = module {
    single<IUserSession> { userSession() }
    single<a_2> { keyStoreService() }
    // The bind lets both WelnoliaSecureStorageImpl and WelnoliaPinStorage resolve to this same single
    // instance.
    single { WelnoliaSecureStorageImpl(get()) } bind WelnoliaPinStorage::class
    // Factory, so every injection builds a new WelnoliaPinCryptImpl; its four arguments are resolved
    // by type.
    factory { WelnoliaPinCryptImpl(get(), get(), get(), get()) } bind WelnoliaPinCrypt::class
    factory<SuccessDialog> { successDialog() }
    single<PhoneValidator> { phoneValidator() }
    single<LocationUtils> { locationUtils() }
    factory { CopyDialog() }
    // Single, so every injection gets the same fragment instance.
    single { FingerprintDialogFragment.newInstance() }
    factory<ErrorDialog> { errorDialog() }
    factory<ConfirmationDialog> { confirmationDialog() }
    factory<UpdateDialog> { updateDialog() }
    factory<FlatSuccessDialog> { flatSuccessDialog() }
    single<YearsHelper> { yearsHelper() }
    factory<RateMeDialog> { rateMeDialog() }
    single<CustomNotificationManager> { customNotificationManager() }
    single<RateMeHandler> { rateMeHandler() }
}
