/*
 * Maps each reading source to a display string resource. WRL, TS, System, Distributor and AUMS
 * share the same system text, so that text cannot tell them apart.
 */
package pl.welnolia.mtauron.data.model.archive

import pl.welnolia.mtauron.R

enum class ReadingSource(val text: Int) { Customer(R.string.clientText), Collector(R.string.collectorText), Fitter(R.string.assemblerText), CustomerService(R.string.BOKText), Remote(R.string.remoteText), WRL(R.string.systemText), TS(R.string.systemText), System(R.string.systemText), Distributor(R.string.systemText), AUMS(R.string.systemText) }
