/*
 * A raw Function that casts its argument to IOFileFilter, rejects null and returns the same object
 * unchanged.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.io.filefilter.IOFileFilter;

public final class IOFileFilterFunction implements Function {
    @Override
    public final Object apply(Object obj) {
        IOFileFilter fileFilter = (IOFileFilter) obj;
        // A null argument passes the cast but fails here with NullPointerException. An object of
        // another type fails at the cast first.
        Objects.requireNonNull(fileFilter);
        return fileFilter;
    }
}
