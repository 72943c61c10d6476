/*
 * An abstract base whose subclasses turn a list of objects into a KSerializer.
 */
package model.base;

import serialization.KSerializer;

import java.util.List;

public abstract class ResultProvider {
    public abstract KSerializer buildResult(List objects);
}
