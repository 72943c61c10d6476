/*
 * Holds network constants. AUTH_ENDPOINT is a relative path with no leading slash, and the private
 * constructor leaves INSTANCE as the only instance.
 */
package pl.welnolia.mtauron.data.network;

public final class NetworkConsts {
    public static final String AUTH_ENDPOINT = "connect/token";
    public static final NetworkConsts INSTANCE = new NetworkConsts();
    public static final int $stable = 0;

    private NetworkConsts() {
    }
}
