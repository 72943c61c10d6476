/*
 * Lets Ktorfit create an AgreementService by passing its own instance to _AgreementServiceImpl.
 */
package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit
import de.jensklingenberg.ktorfit.internal.ClassProvider

class _AgreementServiceProvider : ClassProvider<AgreementService> {
			override fun create(_ktorfit: Ktorfit): AgreementService = _AgreementServiceImpl(_ktorfit)
		}
