package pl.welnolia.mtauron.composeUi.theme

import androidx.compose.ui.text.font.A_2
import androidx.compose.ui.text.font.l_2
import androidx.compose.ui.text.font.o_2
import androidx.compose.ui.text.font.v_2

import pl.welnolia.mtauron.R

/**
 * Pairs each font file with the weight that its matching base style in WelnoliaTypography requests.
 */
internal val titillium: l_2 = o_2(
    listOf(
        A_2.a(R.font.titilliumweb_bold, v_2.e),
        A_2.a(R.font.titilliumweb_semibold, v_2.d),
        A_2.a(R.font.titilliumweb_regular, v_2.b),
    )
)
