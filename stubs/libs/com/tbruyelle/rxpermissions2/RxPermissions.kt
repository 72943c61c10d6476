// Stand-in for tbruyelle's RxPermissions (no registry serves it): asks for runtime permissions through
// the activity and emits true once all of them are granted, false otherwise.
package com.tbruyelle.rxpermissions2

import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import io.reactivex.Observable

class RxPermissions(private val activity: ComponentActivity) {

    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            lateinit var launcher: ActivityResultLauncher<Array<String>>
            launcher = activity.activityResultRegistry.register(
                "RxPermissions:" + permissions.joinToString(),
                ActivityResultContracts.RequestMultiplePermissions()
            ) { results ->
                launcher.unregister()
                emitter.onNext(results.isNotEmpty() && results.values.all { it })
                emitter.onComplete()
            }
            launcher.launch(arrayOf(*permissions))
        }
    }
}
