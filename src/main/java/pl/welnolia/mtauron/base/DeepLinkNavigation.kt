/*
 * Pairs a deep link URL string with an activity class.
 */
package pl.welnolia.mtauron.base

class DeepLinkNavigation(val deepLinkUrl : String,val deepLinkActivityClassName : Class<*>) {
}
