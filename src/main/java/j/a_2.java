/*
 * Abstract base whose subclasses map an input to an Intent, and an Intent plus a result code to an
 * output. b returns null unless overridden.
 */
package j;

import android.content.Intent;

import androidx.compose.foundation.text.r_2;
import androidx.fragment.app.B_2;

public abstract class a_2 {
    public abstract Intent a(B_2 context, Object input);

    public r_2 b(B_2 context, Object input) {
        return null;
    }

    public abstract Object c(Intent intent, int resultCode);

}
