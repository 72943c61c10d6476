package pl.welnolia.mtauron.coreUi.theme;

import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;

public final class WelnoliaTheme {
    public static final int $stable = 0;

    public static final WelnoliaTheme INSTANCE = new WelnoliaTheme();

    private WelnoliaTheme() {
    }

    /**
     * Colors are looked up in localWelnoliaColors on every call, so the result depends on the
     * calling composition. The int argument is not read, and the cast to r_2 throws for other
     * composer types.
     */
    public final WelnoliaColors getColors(l_2 composer, int i) {
        r_2 composerImpl = (r_2) composer;
        WelnoliaColors welnoliaColors = (WelnoliaColors) composerImpl.j(WelnoliaThemeProviderKt.localWelnoliaColors);
        return welnoliaColors;
    }

    public final WelnoliaTypography getTypography() {
        return WelnoliaTypography.INSTANCE;
    }
}
