/*
 * Does nothing: the static method body is empty and returns no value.
 */
package unnamed;

public final class VoidHelper {
    public static void doNothing() {
    }
}
