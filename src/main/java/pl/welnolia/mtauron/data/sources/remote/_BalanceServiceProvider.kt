/*
 * Lets Ktorfit create a BalanceService by passing its own instance to _BalanceServiceImpl.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

class _BalanceServiceProvider : ClassProvider<BalanceService> {
			override fun create(_ktorfit: Ktorfit): BalanceService = _BalanceServiceImpl(_ktorfit)
		}
