/*
 * Constructs, but does not throw, a new InspectionCompanion.UninitializedPropertyMapException; the
 * caller must throw the returned exception itself.
 */
package unnamed;

import android.view.inspector.InspectionCompanion;

public final class UninitializedPropertyMapExceptionFactory {
    public static InspectionCompanion.UninitializedPropertyMapException createUninitializedPropertyMapException() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }
}
