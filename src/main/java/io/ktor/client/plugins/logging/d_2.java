/*
 * Builds the default logger when invoked. If android.util.Log cannot be loaded, it wraps a
 * TaggedDelegate directly. On Android, when the SLF4J provider's logger factory is a b_2, it
 * routes output through an AndroidLogBridge. The bridge holds Log's i(String, String) method found
 * by reflection; in every other case the delegate is wrapped as is.
 */
package io.ktor.client.plugins.logging;

import app.delegate.TaggedDelegate;

import interop.AndroidLogBridge;

import supplier.ResourceSupplier;

import java.lang.reflect.Method;

import logfactory.LoggerFactoryLookup;

import wrapper.DelegatingLogger;

public final class d_2 implements ResourceSupplier {
    @Override
    public final Object invoke() {
        DelegatingLogger logger;
        TaggedDelegate delegate=new TaggedDelegate(8);
        final Class<?> logClass;
        try {
            logClass=Class.forName("android.util.Log");
        } catch (ClassNotFoundException e) {
            return new DelegatingLogger(delegate);
        }
        if(LoggerFactoryLookup.getProvider().getLoggerFactory() instanceof org.slf4j.helpers.b_2){
            AndroidLogBridge androidLogger=new AndroidLogBridge();
            androidLogger.delegate = delegate;
            Method m;
            try{
                m=logClass.getDeclaredMethod("i", String.class, String.class);
            } catch (Throwable e){
                // Any reflection failure, including a security error, yields a null method instead
                // of propagating.
                m=null;
            }
            androidLogger.logMethod = m;
            logger = new DelegatingLogger(androidLogger);
        } else {
            logger = new DelegatingLogger(delegate);
        }
        return logger;
    }
}
