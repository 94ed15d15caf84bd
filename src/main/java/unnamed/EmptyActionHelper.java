/*
 * A static method with an empty body; calling it has no effect and returns nothing.
 */
package unnamed;

public final class EmptyActionHelper {
    public static void doNothing() {
    }
}
