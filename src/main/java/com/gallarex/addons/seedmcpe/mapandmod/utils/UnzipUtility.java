/*
 * Unpacks a zip archive into a folder by streaming its entries in order and copying each file
 * entry's bytes out.
 */
package com.gallarex.addons.seedmcpe.mapandmod.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnzipUtility {
    /**
     * Extracts every entry of zipFile under destDir, creating folders as needed.
     */
    public static void unzip(String zipFile, String destDir) throws IOException {
        File dest = new File(destDir);
        dest.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entry names are resolved under dest, so "maps/level.dat" becomes
                // destDir/maps/level.dat.
                File file = new File(dest, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Archives need not list folder entries before their files, so parents are
                    // created for each file.
                    file.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(file)) {
                        copy(zip, out);
                    }
                }
            }
        }
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // When the source is the ZipInputStream, read returns -1 at the end of the current entry,
        // so each call copies exactly one entry.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
