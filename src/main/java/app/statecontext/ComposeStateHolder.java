package app.statecontext;

import app.bribelio.ApiBribeLio3;

import androidx.compose.runtime.R0;

public abstract class ComposeStateHolder {

    /**
     * Built with case 12 of ApiBribeLio3, which returns null.
     */
    public static final R0 state = new R0(new ApiBribeLio3(12));

}
