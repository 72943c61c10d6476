package di.scope;

import inject.InstanceProvider;

/** An {@link InstanceProvider} as returned by {@link DoubleCheck#of}. */
public interface ScopedProvider extends InstanceProvider {}
