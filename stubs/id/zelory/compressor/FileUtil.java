// Stand-in for zelory Compressor's FileUtil (not served): copies the content behind a Uri into a file under the cache directory.
package id.zelory.compressor;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    private FileUtil() {
    }

    public static File from(Context context, Uri uri) throws IOException {
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) name = "temp";
        // A folder of its own, so a source that is itself in the cache is never overwritten.
        File dir = new File(context.getCacheDir(), "fileutil");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) throw new FileNotFoundException(uri.toString());
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        }
        return file;
    }
}
