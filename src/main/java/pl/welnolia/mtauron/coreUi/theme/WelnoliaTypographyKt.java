package pl.welnolia.mtauron.coreUi.theme;

import app.resources.FontResources;

import androidx.compose.runtime.l_2;
import androidx.compose.ui.text.font.B_2;
import androidx.compose.ui.text.font.m_2;
import androidx.compose.ui.text.font.o;
import androidx.compose.ui.text.font.s_2;

import java.util.List;

import org.jetbrains.compose.resources.d_2;
import org.jetbrains.compose.resources.r_2;

public final class WelnoliaTypographyKt {
    /**
     * Builds a new three-font family on every call. Each resource is paired with B_2.e, B_2.d or
     * B_2.b, the weights the WelnoliaTypography base styles request. The int argument is not read.
     */
    static final o titilliumFontFamily(l_2 composer, int i) {
        m_2[] fonts = new m_2[3];
        fonts[0] = r_2.a((d_2) FontResources.titilliumBold.getValue(), B_2.e, composer);
        fonts[1] = r_2.a((d_2) FontResources.titilliumSemiBold.getValue(), B_2.d, composer);
        fonts[2] = r_2.a((d_2) FontResources.titilliumRegular.getValue(), B_2.b, composer);
        List fontList = V6.l_2.t(fonts);
        s_2 fontFamily = new s_2(fontList);
        return fontFamily;
    }

}
