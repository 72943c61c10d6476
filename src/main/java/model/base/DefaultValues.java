/*
 * Holds one shared ModuleRegistry built from five kotlin.collections.a_2.f() values and false.
 */
package model.base;

import registry.ModuleRegistry;

public abstract class DefaultValues {
    public static final ModuleRegistry emptyState = new ModuleRegistry(kotlin.collections.a_2.f(), kotlin.collections.a_2.f(), kotlin.collections.a_2.f(), kotlin.collections.a_2.f(), kotlin.collections.a_2.f(), false);
}
