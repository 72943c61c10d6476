/*
 * Acts as one ResourceSupplier whose invoke result depends on an index fixed at construction, so a
 * single class stands in for many small suppliers. Indices 0 to 11 build string resource entries
 * from the shared strings.commonMain.cvr file, and 12 and 13 always throw. Indices 14 to 25 return
 * fixed values, coil3 objects or model defaults. Index 26 and above resolve objects from
 * injection.ContainerContext.current, and 26 and 27 hand new instances of this class (indices 29
 * and 28) to LazyHolder, so those suppliers call back into this same switch. The only state an
 * instance keeps is its index.
 */
package app.resources;

import encoding.ListUtils;

import android.os.StatFs;

import androidx.compose.runtime.R0;

import app.scope.LazyHolder;

import functions.ResourceSupplier;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;
import java.util.Set;

import kotlin.KotlinNothingValueException;
import kotlin.collections.EmptySet;
import kotlin.coroutines.EmptyCoroutineContext;

import pl.welnolia.mtauron.coreUi.theme.WelnoliaThemeProviderKt;
import pl.welnolia.mtauron.domain.model.NotificationData;
import pl.welnolia.mtauron.domain.model.RegisterLoginModel;

public final class ProviderFactory implements ResourceSupplier {

	/**
	 * Selects the switch branch and is set only in the constructor, so an instance yields the same
	 * kind of result on every call.
	 */
	public final int caseIndex;

	/**
	 * Any int is accepted: 0 to 28 pick a named case, and every other value, including 29 and
	 * negatives, falls to the default branch.
	 */
	public ProviderFactory(int i) {
		this.caseIndex = i;
	}

	@Override
	public final Object invoke() {
		switch (this.caseIndex) {
			case 0: {
				// Each string case pairs an empty qualifier set with one slice of the .cvr file;
				// in the Compose ResourceItem the two longs are the byte offset and length, so
				// case 0 reads 20 bytes starting at offset 46923.
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46923L, 20L));
				// The key keeps its string: prefix and is paired with the single-item set built
				// just above; each call creates new objects.
				return new org.jetbrains.compose.resources.z_2("string:yearText", items);
			}
			case 1: {
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41123L, 43L));
				return new org.jetbrains.compose.resources.z_2("string:testVersionText", items);
			}
			case 2: {
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46944L, 25L));
				return new org.jetbrains.compose.resources.z_2("string:yesButtonText", items);
			}
			case 3: {
				EmptySet emptySet = EmptySet.INSTANCE;
				// Entries lie one after another in the file: case 2 covers 46944 to 46968, and
				// this one starts at 46970, one byte later.
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 46970L, 115L));
				return new org.jetbrains.compose.resources.z_2("string:yourCommentSuccessfullySentText", items);
			}
			case 4: {
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 47086L, 36L));
				return new org.jetbrains.compose.resources.z_2("string:yourDataText", items);
			}
			case 5: {
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 47123L, 143L));
				return new org.jetbrains.compose.resources.z_2("string:your_points_does_not_meet_the_offer", items);
			}
			case 6: {
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 47267L, 26L));
				return new org.jetbrains.compose.resources.z_2("string:zeroNumberText", items);
			}
			case 7: {
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = encoding.ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 47294L, 24L));
				return new org.jetbrains.compose.resources.z_2("string:zoneText", items);
			}
			case 8: {
				EmptySet emptySet = EmptySet.INSTANCE;
				// From here the offsets jump back to around 40000, so case order does not follow
				// file order.
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40746L, 70L));
				return new org.jetbrains.compose.resources.z_2("string:tariffPeakForenoonZoneText", items);
			}
			case 9: {
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 40817L, 38L));
				return new org.jetbrains.compose.resources.z_2("string:tariffPeakZoneText", items);
			}
			case 10: {
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41167L, 178L));
				return new org.jetbrains.compose.resources.z_2("string:thatIsAllRestIsCoveredByUsText", items);
			}
			case 11: {
				EmptySet emptySet = EmptySet.INSTANCE;
				Set items = ListUtils.setOf(new org.jetbrains.compose.resources.ResourceItem(emptySet, "composeResources/mtauron.composeapp.generated.resources/values/strings.commonMain.cvr", 41346L, 132L));
				return new org.jetbrains.compose.resources.z_2("string:the_assistant_will_compare_your_tariff_group_with_others", items);
			}
			case 12: {
				// The throw after the call ends this branch abruptly even if the call returns, so
				// this case never yields a value.
				androidx.compose.runtime.s_2.d("Unexpected call to default provider");
				throw new KotlinNothingValueException();
			}
			case 13: {
				// Fails at once instead of returning a default value.
				throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
			}
			case 14: {
				return Boolean.TRUE;
			}
			case 15: {
				R0 compositionLocal = coil3.compose.o.a;
				return coil3.compose.a_2.a;
			}
			case 16: {
				return coil3.compose.k_2.a;
			}
			case 17: {
				files.LocalFileSystem fileSystem = files.FileSystems.system;
				EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
				// The cache uses a fixed subdirectory of the system temporary directory.
				files.FilePath directory = files.FileSystems.systemTempDirectory.resolve("coil3_disk_cache");
				// Starts at the 10485760-byte lower bound, and this value is kept if anything in
				// the try block throws, such as StatFs failing on the path.
				long j = 10485760L;
				// Cache size is 2% of the volume, kept between 10 MB and 250 MB
				try {
					File file = directory.toFile();
					// The directory is created so that StatFs has an existing path to measure; the
					// boolean result is ignored, so a directory that already exists is fine.
					file.mkdir();
					StatFs statFs = new StatFs(file.getAbsolutePath());
					// Worked example: 0.02 of a 64,000,000,000-byte volume is 1,280,000,000, which
					// is lowered to 262144000; a 200,000,000-byte volume gives 4,000,000, which is
					// raised to 10485760.
					j = ranges.RangeUtils.coerceIn((long) (0.02d * (statFs.getBlockCountLong() * statFs.getBlockSizeLong())), 10485760L, 262144000L);
				} catch (Exception unused) {
				}
				// The size, the empty coroutine context, the system file system and the directory
				// are passed in that order.
				return new coil3.disk.i_2(j, emptyCoroutineContext, fileSystem, directory);
			}
			case 18: {
				return coil3.network.c_2.a;
			}
			case 19: {
				Iterator iterator;
				try {
					// The list is fixed in code; any Throwable raised while building it is
					// rethrown as ServiceConfigurationError with the original message and cause.
					iterator = Arrays.asList(new coil3.network.ktor3.internal.b_2[]{new coil3.network.ktor3.internal.b_2()}).iterator();
				} catch (Throwable th) {
					throw new ServiceConfigurationError(th.getMessage(), th);
				}
				// The iterator is turned into a sequence and then into a list before being passed
				// on.
				return coil3.util.e_2.h(sequences.SequenceUtils.toList(sequences.SequenceUtils.asSequence(iterator)));
			}
			case 20: {
				Iterator iterator;
				try {
					// Uses the same pattern as case 19, with two entries kept in this order.
					iterator = Arrays.asList(new coil3.util.b_2[]{new decoding.DecoderTarget(), new decodingextra.ExtraDecoderTarget()}).iterator();
				} catch (Throwable th) {
					throw new ServiceConfigurationError(th.getMessage(), th);
				}
				return coil3.util.e_2.h(sequences.SequenceUtils.toList(sequences.SequenceUtils.asSequence(iterator)));
			}
			case 21: {
				return WelnoliaThemeProviderKt.createDefaultTheme();
			}
			case 22: {
				androidx.compose.runtime.C_2 valueLocalActivityResultRegistryOwner = locals.ActivityResultLocals.registryOwner;
				// This case yields null.
				return null;
			}
			case 23: {
				return NotificationData.createDefault();
			}
			case 24: {
				return NotificationData.createEmpty();
			}
			case 25: {
				return RegisterLoginModel.createDefault();
			}
			case 26: {
				injection.Container container = injection.ContainerContext.current;
				// Cases 26, 27 and 28 and the default branch all need a started container, and
				// they throw IllegalStateException while the current one is null.
				if (container == null) {
					throw new IllegalStateException("KoinApplication has not been started");
				}
				// The inner supplier uses index 29, which lands in the default branch and returns
				// this same container.
				return new LazyHolder(container, new ProviderFactory(29));
			}
			case 27: {
				injection.Container container = injection.ContainerContext.current;
				if (container == null) {
					throw new IllegalStateException("KoinApplication has not been started");
				}
				// The inner supplier uses index 28, which returns the root scope, the same object
				// passed here as the first argument.
				return new LazyHolder(container.scopeRegistry.rootScope, new ProviderFactory(28));
			}
			case 28: {
				injection.Container container = injection.ContainerContext.current;
				if (container == null) {
					throw new IllegalStateException("KoinApplication has not been started");
				}
				return container.scopeRegistry.rootScope;
			}
			// Also reached for any index outside 0 to 28.
			default: {
				injection.Container container = injection.ContainerContext.current;
				if (container == null) {
					throw new IllegalStateException("KoinApplication has not been started");
				}
				return container;
			}
		}
	}
}
