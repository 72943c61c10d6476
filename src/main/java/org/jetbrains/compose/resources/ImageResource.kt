/*
 * Passes its nullable name and item set unchanged to n and adds nothing.
 */
package org.jetbrains.compose.resources

public class c_2(name: String?, items: Set<s_2>) :
    n(name, items)
