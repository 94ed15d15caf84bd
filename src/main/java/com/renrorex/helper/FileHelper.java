package com.renrorex.helper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * File listing for the sticker packs unpacked on local storage.
 */
public class FileHelper {

    /**
     * Absolute paths of the plain files in the folder, sorted by name; empty when the folder is
     * missing.
     */
    public static ArrayList<String> loadFiles(String folderPath) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(folderPath).listFiles(File::isFile);
        if (files == null) return paths;
        Arrays.sort(files);
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }
}
