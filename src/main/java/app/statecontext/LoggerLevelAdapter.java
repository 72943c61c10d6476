package app.statecontext;

import base.FunctionBase;

public final class LoggerLevelAdapter extends FunctionBase {

    // The argument is not used.
    public LoggerLevelAdapter(Object ignored) {
        // The base always gets 2, whatever argument is passed.
        super(2);
    }
}
