/*
 * Implements a four-argument function whose behaviour is chosen by kind. Kind 0 resolves a
 * typeface through the fontFamilyResolver of the ParagraphIntrinsics held in arg. Kind 1 forwards
 * the arguments to renderLabel. Any other kind binds a query program to the SupportQuery in arg
 * and returns a new SQLiteCursor. Arguments are cast without checks, so a kind paired with the
 * wrong arg or parameter types throws ClassCastException.
 */
package app.textpaint

import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery
import android.graphics.Typeface
import androidx.compose.ui.text.font.B_2
import androidx.compose.ui.text.font.J_2
import androidx.compose.ui.text.font.K_2
import androidx.compose.ui.text.font.n
import androidx.compose.ui.text.font.o
import androidx.compose.ui.text.font.q_2
import androidx.compose.ui.text.font.v_2
import androidx.compose.ui.text.font.w_2
import kotlin.jvm.functions.Function4
import pl.welnolia.mtauron.features.fab.renderLabel
import sqliteprogram.QueryProgram
import sqlitequery.SupportQuery
import typeface.TypefaceTracker

class Invoker4(
    val kind: Int,
    val arg: Any?,
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        0 -> {
            val host = arg as ParagraphIntrinsics
            val fontFamily = p1 as o
            val weight = p2 as B_2
            val style = p3 as v_2
            val synthesis = p4 as w_2
            val fontLoader: n = host.fontFamilyResolver
            val fontStyle = style.a
            val fontSynthesis = synthesis.a
            // A J_2 result hands its typeface back directly. Any other result is wrapped in a new
            // tracker that links to the host's previous tracker and replaces it.
            when (val resolved: K_2 = (fontLoader as q_2).b(fontFamily, weight, fontStyle, fontSynthesis)) {
                is J_2 -> resolved.a as Typeface
                else -> {
                    // Track the mutable result ahead of the previously tracked ones.
                    val tracker = TypefaceTracker(resolved, host.typefaceTracker)
                    host.typefaceTracker = tracker
                    tracker.typeface as Typeface
                }
            }
        }

        // arg is passed on as the String parameter, and p1 to p4 are cast to the types renderLabel
        // takes.
        1 -> renderLabel(
            arg as String,
            p1 as androidx.compose.animation.e_2,
            p2 as Boolean,
            p3 as androidx.compose.runtime.l_2,
            p4 as Int,
        )

        else -> {
            val listener = arg as SupportQuery
            val database = p1 as SQLiteDatabase
            val driver = p2 as SQLiteCursorDriver
            val sql = p3 as String
            // query is typed as nullable but is dereferenced with !!, so a null query throws
            // before any program is bound or any cursor is created.
            val query = p4 as SQLiteQuery?
            listener.bindTo(QueryProgram(query!!))
            SQLiteCursor(driver, sql, query)
        }
    }
}
