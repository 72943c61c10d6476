/*
 * Builds a fixed set of text styles from three private bases that share colorBlack and the
 * titillium family and differ only in weight. Each public style is one base copied with a font
 * size, so the base itself stays unchanged.
 */
package pl.welnolia.mtauron.composeUi.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.text.M_2
import androidx.compose.ui.text.font.v_2

import s3.a_2

/**
 * Fixed text styles reached through WelnoliaTheme.typography. Kotlin creates them all once, on the
 * object's first use.
 */
object WelnoliaTypography {

    /**
     * These bases must stay above the sized styles, because object properties initialize in
     * declaration order and the copies read them.
     */
    private val bold = M_2(color = colorBlack, fontFamily = titillium, fontWeight = v_2.e,)
    private val semiBold = M_2(color = colorBlack, fontFamily = titillium, fontWeight = v_2.d)
    private val regular = M_2(color = colorBlack, fontFamily = titillium, fontWeight = v_2.b)


    /**
     * Each name gives the base and the size: regular12 is regular copied with a_2.n(12).
     */
    @Stable
    val regular12 = regular.copy(fontSize = a_2.n(12))

    @Stable
    val semiBold12 = semiBold.copy(fontSize = a_2.n(12))
    
    @Stable
    val bold12 = bold.copy(fontSize = a_2.n(12))

    /**
     * bold8 is the only size below 12.
     */
    @Stable
    val bold8 = bold.copy(fontSize = a_2.n(8))

    @Stable
    val regular14 = regular.copy(fontSize = a_2.n(14))

    @Stable
    val semiBold14 = semiBold.copy(fontSize = a_2.n(14))

    @Stable
    val bold14 = bold.copy(fontSize = a_2.n(14))

    @Stable
    val regular16 = regular.copy(fontSize = a_2.n(16))

    @Stable
    val semiBold16 = semiBold.copy(fontSize = a_2.n(16))

    @Stable
    val bold16 = bold.copy(fontSize = a_2.n(16))

    @Stable
    val regular18 = regular.copy(fontSize = a_2.n(18))

    @Stable
    val semiBold18 = semiBold.copy(fontSize = a_2.n(18))


    @Stable
    val bold18 = bold.copy(fontSize = a_2.n(18))

    @Stable
    val semiBold20 = semiBold.copy(fontSize = a_2.n(20))

    @Stable
    val bold20 = bold.copy(fontSize = a_2.n(20))

    @Stable
    val bold24 = bold.copy(fontSize = a_2.n(24))
}
