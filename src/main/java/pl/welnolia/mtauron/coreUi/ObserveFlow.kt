package pl.welnolia.mtauron.coreUi

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import kotlinx.coroutines.flow.Flow

/** Hands each value of flow to onEach while this composable stays in the composition. */
@Composable
fun <T> ObserveFlow(flow: Flow<T>, onEach: (T) -> Unit) {
    val currentOnEach = rememberUpdatedState(onEach)
    LaunchedEffect(flow) {
        flow.collect { currentOnEach.value(it) }
    }
}

/** As ObserveFlow, but collecting starts again whenever key changes. */
@Composable
fun <T> ObserveFlowWithValue(flow: Flow<T>, key: Any?, onEach: (T) -> Unit) {
    val currentOnEach = rememberUpdatedState(onEach)
    LaunchedEffect(flow, key) {
        flow.collect { currentOnEach.value(it) }
    }
}
