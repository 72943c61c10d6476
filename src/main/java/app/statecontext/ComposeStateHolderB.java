package app.statecontext;

import app.bribelio.ApiBribeLio3;

import androidx.compose.runtime.R0;

/**
 * Built with case 13 of ApiBribeLio3, which returns null.
 */
public abstract class ComposeStateHolderB {public static final R0 state = new R0(new ApiBribeLio3(13));}
