/*
 * Registers the data layer with Koin: four DAO singletons taken from DataModule's provider
 * functions, one shared instance of each converter, and repositories registered under their
 * interface types. Koin builds nothing while the module is declared. Each definition is created on
 * its first request, and only then are its get() calls and constructor parameters resolved. So the
 * order of lines here does not matter, but every parameter type must have a definition in some
 * module loaded alongside this one, or resolution fails at that first request.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import pl.welnolia.mtauron.data.DataModule
import pl.welnolia.mtauron.data.converters.AccountConverter
import pl.welnolia.mtauron.data.converters.AddressConverter
import pl.welnolia.mtauron.data.converters.AgreementConverter
import pl.welnolia.mtauron.data.converters.BalanceConverter
import pl.welnolia.mtauron.data.converters.CMSConverter
import pl.welnolia.mtauron.data.converters.CommonConverter
import pl.welnolia.mtauron.data.converters.ConfigurationConverter
import pl.welnolia.mtauron.data.converters.ConnectConverter
import pl.welnolia.mtauron.data.converters.ContractConverter
import pl.welnolia.mtauron.data.converters.HelpdeskConverter
import pl.welnolia.mtauron.data.converters.InvoiceConverter
import pl.welnolia.mtauron.data.converters.MeterConverter
import pl.welnolia.mtauron.data.converters.NotificationConverter
import pl.welnolia.mtauron.data.converters.PaymentConverter
import pl.welnolia.mtauron.data.converters.TerminalConverter
import pl.welnolia.mtauron.data.converters.TermsOfServiceConverter
import pl.welnolia.mtauron.data.converters.UsageConverter
import pl.welnolia.mtauron.data.repository.AccountRepository
import pl.welnolia.mtauron.data.repository.AddressRepository
import pl.welnolia.mtauron.data.repository.AgreementRepository
import pl.welnolia.mtauron.data.repository.BalanceRepository
import pl.welnolia.mtauron.data.repository.CMSRepository
import pl.welnolia.mtauron.data.repository.ConfigurationRepository
import pl.welnolia.mtauron.data.repository.ConnectRepository
import pl.welnolia.mtauron.data.repository.ContractRepository
import pl.welnolia.mtauron.data.repository.HelpdeskRepository
import pl.welnolia.mtauron.data.repository.InvoiceRepository
import pl.welnolia.mtauron.data.repository.MeterRepository
import pl.welnolia.mtauron.data.repository.NotificationRepository
import pl.welnolia.mtauron.data.repository.PaymentRepository
import pl.welnolia.mtauron.data.repository.TerminalRepository
import pl.welnolia.mtauron.data.repository.TermsOfServiceRepository
import pl.welnolia.mtauron.data.repository.UsageRepository
import pl.welnolia.mtauron.data.repositoryImpl.AccountRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.AddressRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.AgreementRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.BalanceRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.CMSRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.ConfigurationRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.ConnectRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.ContractRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.HelpdeskRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.InvoiceRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.MeterRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.NotificationRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.PaymentRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.TerminalRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.TermsOfServiceRepositoryImpl
import pl.welnolia.mtauron.data.repositoryImpl.UsageRepositoryImpl

/**
 * What Koin Annotations would generate for DataModule: its four DAOs, with the converters and
 * repositories of the data layer. The notification, CMS and contract repositories are singles, so
 * their state is shared across screens; the other repositories are built for each injection.
 */
private val dataModuleGen: Module = module {
    // Each get() is resolved by the type the provider function declares for its parameter. The DAO
    // is built once, on first request, and the same object is handed to every later consumer.
    single { DataModule.provideNotificationDao(get()) }
    single { DataModule.provideArchivalInvoicesDao(get()) }
    single { DataModule.provideBaseContractDao(get()) }
    single { DataModule.providePaymentsDao(get()) }
    // singleOf calls the constructor with get() for each of its parameters. Every repository that
    // needs this converter therefore receives the same instance.
    singleOf(::CMSConverter)
    singleOf(::AgreementConverter)
    singleOf(::TermsOfServiceConverter)
    singleOf(::CommonConverter)
    singleOf(::AccountConverter)
    singleOf(::UsageConverter)
    singleOf(::ContractConverter)
    singleOf(::MeterConverter)
    singleOf(::BalanceConverter)
    singleOf(::HelpdeskConverter)
    singleOf(::ConnectConverter)
    singleOf(::AddressConverter)
    singleOf(::ConfigurationConverter)
    singleOf(::PaymentConverter)
    singleOf(::TerminalConverter)
    singleOf(::InvoiceConverter)
    singleOf(::NotificationConverter)
    // bind adds NotificationRepository as a second type for this one definition. Asking for either
    // the interface or NotificationRepositoryImpl yields the same single instance.
    singleOf(::NotificationRepositoryImpl) bind NotificationRepository::class
    singleOf(::CMSRepositoryImpl) bind CMSRepository::class
    singleOf(::ContractRepositoryImpl) bind ContractRepository::class
    // factoryOf gives a new object on every request. A singleton that takes this repository in its
    // constructor still keeps the one copy it got for its whole lifetime, so sharing is decided by
    // the holder as well.
    factoryOf(::TermsOfServiceRepositoryImpl) bind TermsOfServiceRepository::class
    factoryOf(::UsageRepositoryImpl) bind UsageRepository::class
    factoryOf(::HelpdeskRepositoryImpl) bind HelpdeskRepository::class
    factoryOf(::AccountRepositoryImpl) bind AccountRepository::class
    factoryOf(::AddressRepositoryImpl) bind AddressRepository::class
    factoryOf(::PaymentRepositoryImpl) bind PaymentRepository::class
    factoryOf(::InvoiceRepositoryImpl) bind InvoiceRepository::class
    factoryOf(::ConfigurationRepositoryImpl) bind ConfigurationRepository::class
    factoryOf(::BalanceRepositoryImpl) bind BalanceRepository::class
    factoryOf(::ConnectRepositoryImpl) bind ConnectRepository::class
    factoryOf(::MeterRepositoryImpl) bind MeterRepository::class
    factoryOf(::TerminalRepositoryImpl) bind TerminalRepository::class
    factoryOf(::AgreementRepositoryImpl) bind AgreementRepository::class
}

/**
 * The getter returns the private dataModuleGen rather than building a new module, so every read of
 * DataModule.module gives the same Module instance.
 */
val DataModule.module: Module get() = dataModuleGen
