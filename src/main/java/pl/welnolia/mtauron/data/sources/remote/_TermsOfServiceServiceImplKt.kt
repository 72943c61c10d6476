/*
 * Extension that gives a Ktorfit instance a TermsOfServiceService backed by this implementation.
 */
@file:JvmName("_TermsOfServiceServiceImplKt")

package pl.welnolia.mtauron.data.sources.remote

import de.jensklingenberg.ktorfit.Ktorfit

fun Ktorfit.createTermsOfServiceService(): TermsOfServiceService = _TermsOfServiceServiceImpl(this)
