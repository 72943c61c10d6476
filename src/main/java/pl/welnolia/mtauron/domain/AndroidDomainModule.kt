/*
 * Hand-written factory functions build the Android-specific use case implementations. Each takes a
 * Context and returns a new instance, with no caching or state shared between calls.
 */
package pl.welnolia.mtauron.domain

import android.content.Context
import pl.welnolia.mtauron.domain.useCases.LogFailureLoginEventUseCase
import pl.welnolia.mtauron.domain.useCases.LogFailureLoginEventUseCaseImpl
import pl.welnolia.mtauron.domain.useCases.MarkAllNotificationsAsReadUseCase
import pl.welnolia.mtauron.domain.useCases.MarkAllNotificationsAsReadUseCaseImpl
import pl.welnolia.mtauron.domain.useCases.RegisterNewFirebaseTokenUseCase
import pl.welnolia.mtauron.domain.useCases.RegisterNewFirebaseTokenUseCaseImpl

object AndroidDomainModule {
    /**
     * Every call builds a fresh implementation, so a caller that needs one shared instance must
     * keep the result.
     */
    fun provideRegisterNewFirebaseTokenUseCase(
        context: Context
    ): RegisterNewFirebaseTokenUseCase {
        return RegisterNewFirebaseTokenUseCaseImpl(context)
    }

    fun provideLogFailureLoginEventUseCase(
        context: Context,
    ): LogFailureLoginEventUseCase {
        return LogFailureLoginEventUseCaseImpl(context)
    }

    fun provideMarkAllNotificationsAsReadUseCase(
        context: Context,
    ): MarkAllNotificationsAsReadUseCase {
        return MarkAllNotificationsAsReadUseCaseImpl(context)
    }
}
