package com.q42.qlassified;

import android.content.Context;
import android.util.Log;

import classified.ClassifiedFactory;

import storage.StorageService;

/**
 * Singleton service that provides a common container for different storage services
 */
public enum Qlassified {
    Service;

    /**
     * This is used to keep the created storage services so we can look up the values when needed
     */
    private final ClassifiedFactory factory;

    Qlassified() {
        factory = new ClassifiedFactory();
    }

    /**
     * Delegates to the shared factory, so every caller sees the same stored values.
     */
    public String lookup(String tag) {
        return factory.lookup(tag);
    }

    /**
     * A null storage service is logged and ignored, so the factory keeps whichever service it
     * already had.
     */
    public void setStorageService(StorageService storageService) {
        if (storageService == null) {
            Log.e("Qlassified", "Storage service prodided is null");
            return;
        }
        factory.setStorageService(storageService);
    }

    public void init(Context context) {
        factory.init(context);
    }
}
