/*
 * Creates a new Binder and passes the given descriptor string to its constructor.
 */
package unnamed;

import android.os.Binder;

public final class BinderFactory {
    public static Binder createBinder(String descriptor) {
        return new Binder(descriptor);
    }
}
