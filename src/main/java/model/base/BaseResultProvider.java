/*
 * An abstract ResultProvider subtype that adds nothing and leaves buildResult abstract.
 */
package model.base;

public abstract class BaseResultProvider extends ResultProvider {
}
