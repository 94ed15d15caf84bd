/*
 * An empty static method that does nothing when called and has no return value.
 */
package unnamed;

public final class NoOpUtils {
    public static void doNothing() {
    }
}
