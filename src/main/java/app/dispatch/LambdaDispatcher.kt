/*
 * Runs one of several fixed bodies, chosen once by the immutable caseIndex, on a single untyped
 * argument, so one function type can stand for many small lambdas. The branches that take a List
 * read positional entries, decode some of them through the b functions of E_2 and F_2, and then
 * build a value from them. Other branches cast and mutate a configuration receiver, check only the
 * argument's type, or forward it to a helper and return that helper's result. No state is kept
 * between calls except caseIndex.
 */
package app.dispatch

import android.webkit.WebView
import okhttp3.OkHttpClient
import org.w3c.dom.Node
import pl.welnolia.mtauron.core.providers.configureJson
import pl.welnolia.mtauron.coreUi.filter.dropdown.DropDownModel
import pl.welnolia.mtauron.coreUi.inputField.keyOfDropDownModel
import pl.welnolia.mtauron.coreUi.state.provideLoadingTransitionSpec
import pl.welnolia.mtauron.coreUi.state.provideSuccessTransitionSpec
import pl.welnolia.mtauron.coreUi.webview.clearAndDestroy
import pl.welnolia.mtauron.data.network.BaseOkHttpBuilder

// One function object serving several unrelated lambdas; caseIndex selects which body runs.
class LambdaDispatcher(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Argument types are checked only by the casts in each branch. A wrong type throws
     * ClassCastException, and a list that is too short throws IndexOutOfBoundsException; for
     * example, branch 2 reads index 13, so it needs at least 14 entries.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val p = p1 as List<*>
                val name: String = p[0] as String
                // Both false and null at index 1 mean absent and give a null divider. Any other
                // value goes through E_2.j.b, and the result must be an M_2.
                val divider: app.dispatch.M_2? = p[1].let { if (it == false || it == null) null else app.dispatch.E_2.j.b.invoke(it) as app.dispatch.M_2 }
                g0.k_2(name, divider)
            }

            1 -> {
                val p = p1 as List<*>
                val textAlign: p0.j_2 = p[0] as p0.j_2
                val textDirection: p0.l_2 = p[1] as p0.l_2
                // A null here throws NullPointerException through !!. False is not treated as
                // absent and is handed to the converter like any other value.
                val lineHeight: q0.n = p[2].let { app.dispatch.E_2.s.b.invoke(it!!) as q0.n }
                val textIndent: p0.p_2? = p[3].let { if (it == false || it == null) null else app.dispatch.E_2.m.b.invoke(it) as p0.p_2 }
                val platformStyle: g0.w_2? = p[4].let { if (it == false || it == null) null else app.dispatch.F_2.a.b.invoke(it) as g0.w_2 }
                val lineHeightStyle: p0.i_2? = p[5].let { if (it == false || it == null) null else app.dispatch.E_2.w.b.invoke(it) as p0.i_2 }
                // lineBreak is decoded like the optional fields but then forced with !!, so false
                // or null at index 6 throws NullPointerException instead of giving null.
                val lineBreak: p0.e_2 = p[6].let { if (it == false || it == null) null else app.dispatch.F_2.b.b.invoke(it) as p0.e_2 }!!
                val hyphens: p0.d_2 = p[7] as p0.d_2
                val textMotion: p0.r_2? = p[8].let { if (it == false || it == null) null else app.dispatch.F_2.c.b.invoke(it) as p0.r_2 }
                // Arguments are passed in list order, indexes 0 to 8, so the list needs at least
                // nine entries.
                g0.t_2(textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion)
            }

            2 -> {
                val p = p1 as List<*>
                // There are three outcomes. Null gives null, and the trailing !! then throws.
                // False gives p_2(p_2.h) without calling w_2.c. Any other value must be an Int,
                // which is passed through w_2.c before being wrapped.
                val color: androidx.compose.ui.graphics.p_2 = p[0].let { nullable: Any? -> if (nullable == null) null else if (nullable == false) androidx.compose.ui.graphics.p_2(androidx.compose.ui.graphics.p_2.h) else androidx.compose.ui.graphics.p_2(androidx.compose.ui.graphics.w_2.c(nullable as Int)) }!!
                val fontSize: q0.n = p[1].let { app.dispatch.E_2.s.b.invoke(it!!) as q0.n }
                val fontWeight: androidx.compose.ui.text.font.B_2? = p[2].let { it: Any? ->
                    when {
                        it == false -> null
                        it != null -> app.dispatch.E_2.n.b.invoke(it) as androidx.compose.ui.text.font.B_2
                        else -> null
                    }
                }
                // This is a direct cast, so null passes but false throws ClassCastException,
                // unlike the neighbouring fields where false also means absent.
                val fontStyle: androidx.compose.ui.text.font.v_2? = p[3] as androidx.compose.ui.text.font.v_2?
                val fontSynthesis: androidx.compose.ui.text.font.w_2? = p[4] as androidx.compose.ui.text.font.w_2?
                val fontFeatureSettings: String? = p[6] as String?
                val letterSpacing: q0.n = p[7].let { app.dispatch.E_2.s.b.invoke(it!!) as q0.n }
                val baselineShift: p0.a_2? = p[8].let { it: Any? ->
                    when {
                        it == false -> null
                        it != null -> app.dispatch.E_2.o.b.invoke(it) as p0.a_2
                        else -> null
                    }
                }
                val textGeometricTransform: p0.o? = p[9].let { it: Any? ->
                    when {
                        it == false -> null
                        it != null -> app.dispatch.E_2.l.b.invoke(it) as p0.o
                        else -> null
                    }
                }
                val localeList: l0.b_2? = p[10].let { it: Any? ->
                    when {
                        it == false -> null
                        it != null -> app.dispatch.E_2.u.b.invoke(it) as l0.b_2
                        else -> null
                    }
                }
                // Uses the same three-way decoding as color, so a null background also throws.
                val background: androidx.compose.ui.graphics.p_2 = p[11].let { nullable: Any? -> if (nullable == null) null else if (nullable == false) androidx.compose.ui.graphics.p_2(androidx.compose.ui.graphics.p_2.h) else androidx.compose.ui.graphics.p_2(androidx.compose.ui.graphics.w_2.c(nullable as Int)) }!!
                val textDecoration: p0.k_2? = p[12].let { it: Any? ->
                    when {
                        it == false -> null
                        it != null -> app.dispatch.E_2.k.b.invoke(it) as p0.k_2
                        else -> null
                    }
                }
                val shadow: androidx.compose.ui.graphics.M_2? = p[13].let { if (it == false || it == null) null else app.dispatch.E_2.q.b.invoke(it) as androidx.compose.ui.graphics.M_2 }

                // Index 5 of the list is never read, and the sixth argument is a literal null.
                app.dispatch.G_2(color, fontSize, fontWeight, fontStyle, fontSynthesis, null, fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow)
            }

            3 -> {
                val p = p1 as List<*>
                val ignoreRoundedCorners: Boolean = p[0] as Boolean
                // The second entry is only checked to be present and of the expected type.
                p[1] as g0.j_2
                // Only the boolean reaches the constructor.
                g0.w_2(ignoreRoundedCorners)
            }

            4 -> {
                // Takes a bare Int rather than a list.
                val p: Int = p1 as Int
                p0.e_2(p)
            }

            5 -> {
                val p = p1 as List<*>
                val linearity: p0.q_2 = p[0] as p0.q_2
                val subpixelPositioning: Boolean = p[1] as Boolean
                p0.r_2(linearity, subpixelPositioning)
            }

            6 -> {
                val p: io.ktor.client.b_2 = p1 as io.ktor.client.b_2
                // The k_2.a call acts on the client object itself, and the branch returns Unit
                // rather than the call's result.
                io.ktor.client.plugins.k_2.a(p)
                Unit
            }

            // Branches 7, 9, 10 and 12 only cast and return Unit, so their sole effect is a
            // ClassCastException when the argument has another type.
            7 -> {
                p1 as io.ktor.client.engine.g_2
                Unit
            }

            8 -> {
                // Throws NullPointerException on null and accepts any non-null value.
                p1!!
                Unit
            }

            9 -> {
                p1 as io.ktor.client.c_2
                Unit
            }

            10 -> {
                p1 as io.ktor.client.c_2
                Unit
            }

            11 -> {
                val p: OkHttpClient.Builder = p1 as OkHttpClient.Builder
                // With both redirect settings off, OkHttp returns redirect responses to the caller
                // instead of following them. Retrying after connection failures stays enabled.
                p.followRedirects(false)
                p.followSslRedirects(false)
                p.retryOnConnectionFailure(true)
                Unit
            }

            12 -> {
                p1 as OkHttpClient
                Unit
            }

            13 -> {
                val p: T7.g_2 = p1 as T7.g_2
                // Sets four flags to true and e to false on the receiver in place. Nothing is
                // returned but Unit.
                p.a = true
                p.d = true
                p.j = true
                p.k = true
                p.e = false
                Unit
            }

            14 -> {
                val p: MutableMap.MutableEntry<io.ktor.util.d_2, kotlin.Any?> = p1 as MutableMap.MutableEntry<io.ktor.util.d_2, kotlin.Any?>
                // Builds an h_2 from the entry's key field a and its value; branch 16 reads that
                // same field from a bare d_2.
                io.ktor.util.h_2(p.key.a, p.value)
            }

            15 -> {
                val p: MutableMap.MutableEntry<kotlin.String, kotlin.Any?> = p1 as MutableMap.MutableEntry<kotlin.String, kotlin.Any?>
                // Has the same shape as branch 14, but the String key first goes through b_2.b,
                // the conversion that branch 17 applies on its own.
                io.ktor.util.h_2(io.ktor.util.b_2.b(p.key), p.value)
            }

            16 -> {
                val p: io.ktor.util.d_2 = p1 as io.ktor.util.d_2
                p.a
            }

            17 -> {
                val p: kotlin.String = p1 as kotlin.String
                io.ktor.util.b_2.b(p)
            }

            18 -> {
                // Returns the argument only when it is also a kotlinx.coroutines.w_2, and null
                // otherwise, including for null input.
                val p: Z6.f_2? = p1 as Z6.f_2?
                if (p is kotlinx.coroutines.w_2) p else null as kotlinx.coroutines.w_2?
            }

            19 -> {
                val p: q7.d_2 = p1 as q7.d_2
                v8.a_2.a(p)
            }

            20 -> {
                p1 as kotlin.ByteArray
                // A non-ByteArray argument throws ClassCastException first. Otherwise the branch
                // always throws, so it never produces a value.
                throw IllegalStateException("Android platform doesn't support SVG format.")
            }

            21 -> {
                val p: org.jetbrains.compose.resources.s_2 = p1 as org.jetbrains.compose.resources.s_2
                p.b
            }

            22 -> {
                // The argument is cast again to r_2, whose field a must be a DOM Node. The result
                // is true only when the node's name is exactly item, compared case-sensitively.
                val p: d8.a_2 = p1 as d8.a_2
                ((p as androidx.compose.foundation.text.r_2).a as Node).nodeName == "item"
            }

            // Takes the same receiver type as branch 13 and returns the helper's result.
            23 -> configureJson(p1 as T7.g_2)

            24 -> keyOfDropDownModel(p1 as DropDownModel)

            25 -> provideSuccessTransitionSpec(p1 as androidx.compose.animation.g_2)

            26 -> provideLoadingTransitionSpec(p1 as androidx.compose.animation.g_2)

            // Hands the WebView to clearAndDestroy and returns whatever that call returns.
            27 -> clearAndDestroy(p1 as WebView)

            // Index 28 is the last explicit case. Any other caseIndex, including negative ones,
            // falls to the else branch and calls configureClientPlugin.
            28 -> BaseOkHttpBuilder.configureContentNegotiation(p1 as io.ktor.client.plugins.contentnegotiation.b_2)

            else -> BaseOkHttpBuilder.configureClientPlugin(p1 as io.ktor.client.plugins.d_2)
        }
    }
}
