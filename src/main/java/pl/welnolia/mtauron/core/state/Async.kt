/*
 * Load state with completion and reload flags; invoke() returns its optional value.
 */
package pl.welnolia.mtauron.core.state

public sealed class Async<out T>(
    public val complete: Boolean,
    public val shouldLoad: Boolean,
    private val `value`: T?
) {
  public open operator fun invoke(): T? = value
}
