/*
 * Sets up the app process and supplies Coil's shared image loader. onCreate loads the native
 * sqlcipher library, runs an overridable hook, starts Koin with the Android context and a
 * WorkManager factory, then starts the Firebase provider, debug logging and a notification
 * channel, in that order. The three dependencies below are injected lazily, so none of them is
 * resolved until it is first read after Koin starts. The image loader fetches through a
 * Koin-provided Ktor client, decodes GIF and SVG, and keeps a disk cache sized from the volume it
 * sits on.
 */
package pl.welnolia.mtauron

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.StatFs
import teldator.TeldaTorLogs
import coil3.ImageLoader
import coil3.PlatformContext
import coil3.SingletonImageLoader
import coil3.disk.DiskCache
import coil3.disk.directory
import coil3.network.ktor3.KtorNetworkFetcherFactory
import coil3.svg.SvgDecoder
import io.ktor.client.HttpClient
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.workmanager.koin.workManagerFactory
import org.koin.core.logger.Level
import org.koin.core.qualifier.named
import pl.welnolia.mtauron.core.firebase.WelnoliaFirebaseProvider
import pl.welnolia.mtauron.core.providers.BuildConfigProvider
import java.io.File

@Suppress("unused")
open class WelnoliaApplication : Application(), SingletonImageLoader.Factory {

    /**
     * Each injected property resolves on first read, and SYNCHRONIZED makes concurrent first reads
     * share one instance; reading any of them before initKoin in onCreate would fail.
     */
    private val welnoliaFirebaseProvider: WelnoliaFirebaseProvider by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private val imageLoaderOkHttp: HttpClient by inject(named("IMAGE_LOADER_OK_HTTP"), LazyThreadSafetyMode.SYNCHRONIZED)

    private val buildConfigProvider: BuildConfigProvider by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private fun createNotificationChannel() {
        val name = "Welnolia"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Android treats a second create with the same channel id as a no-op apart from name or
        // description updates, so this runs safely on every launch.
        val channel = NotificationChannel("welnolia_notification_channel", name, importance)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    private fun setupTeldaTorLogs() {
        // Logging is switched on only for debug builds; nothing here switches it off.
        if (buildConfigProvider.debug) {
            TeldaTorLogs.enabled.set(true)
        }
    }

    override fun newImageLoader(context: PlatformContext): ImageLoader =
        ImageLoader.Builder(context).components {
            add(KtorNetworkFetcherFactory(httpClient = imageLoaderOkHttp))
            add(coil3.gif.GifDecoder.Factory())
            add(SvgDecoder.Factory())
        }.diskCache {
            // Example: a 64 GB volume gives about 1.28 GB at 2%, capped to 250 MB; a 300 MB volume
            // gives 6 MB, raised to 10 MB.
            val cacheDir = context.cacheDir
            val diskCache = File(cacheDir, "image_cache")

            // Initialize with default fallback size
            var cacheSize = 10 * 1024 * 1024L // 10 MB fallback

            // If mkdir or StatFs throws, cacheSize keeps the 10 MB fallback and the cache is still
            // built.
            try {
                diskCache.mkdir()
                val statFs = StatFs(diskCache.absolutePath)
                // 2% of the volume, kept between 10 MB and 250 MB
                cacheSize = (statFs.blockCountLong * statFs.blockSizeLong * 0.02)
                    .toLong()
                    .coerceIn(10 * 1024 * 1024L, 250 * 1024 * 1024L)
            } catch (e: Exception) {
            }

            DiskCache.Builder()
                .directory(diskCache)
                .maxSizeBytes(cacheSize)
                .build()
        }.build()

    override fun onCreate() {
        super.onCreate()
        // Loaded before Koin starts, so the library is present before anything Koin builds.
        System.loadLibrary("sqlcipher")
        setupPreKoin()
        initKoin {
            androidLogger(Level.INFO)
            androidContext(this@WelnoliaApplication)
            workManagerFactory()
        }
        // Must follow initKoin because the provider is resolved from Koin on this first read.
        welnoliaFirebaseProvider.initService()
        setupTeldaTorLogs()
        createNotificationChannel()
    }

    /**
     * Hook that runs before Koin starts; it is empty here, and subclasses may override it.
     */
    open fun setupPreKoin() {}
}
