/*
 * Lets a Voyager ScreenModel create an Orbit container by passing its arguments straight to
 * Orbit's container builder on screenModelScope; settings default to none and onCreate to null.
 */
@file:JvmName("BaseScreenModelKt")

package pl.welnolia.mtauron.core.state

import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.SettingsBuilder
import org.orbitmvi.orbit.container
import org.orbitmvi.orbit.syntax.Syntax

fun <STATE : Any, SIDE_EFFECT : Any> ScreenModel.container(
    initialState: STATE,
    buildSettings: SettingsBuilder.() -> Unit = {},
    onCreate: (suspend Syntax<STATE, SIDE_EFFECT>.() -> Unit)? = null
): Container<STATE, SIDE_EFFECT> = screenModelScope.container(
    initialState,
    buildSettings,
    onCreate
)
