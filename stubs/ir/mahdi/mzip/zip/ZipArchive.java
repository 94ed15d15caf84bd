// Stand-in for Mzip-Android (not served): unzips with zip4j; a failure is logged, not thrown.
package ir.mahdi.mzip.zip;

import android.util.Log;

import net.lingala.zip4j.ZipFile;

import java.io.IOException;

public class ZipArchive {
    /** password may be empty for archives that are not encrypted. */
    public static void unzip(String targetZipFilePath, String destinationFolderPath, String password) {
        try (ZipFile zipFile = new ZipFile(targetZipFilePath)) {
            if (password != null && !password.isEmpty() && zipFile.isEncrypted()) {
                zipFile.setPassword(password.toCharArray());
            }
            zipFile.extractAll(destinationFolderPath);
        } catch (IOException e) {
            Log.e("ZipArchive", "unzip " + targetZipFilePath + " failed", e);
        }
    }
}
