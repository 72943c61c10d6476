/*
 * Declares an empty public class with no fields or methods.
 */
package pl.welnolia.mtauron;

public class DataBindingTriggerClass {
}
