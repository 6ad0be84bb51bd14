/*
 * Makes sure the app's root folder exists, creating it and any missing parents; an existing folder
 * is left untouched.
 */
package com.gallarex.addons.seedmcpe.mapandmod.utils;

import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;

import java.io.File;

public class FileUtils {
    /**
     * Creates AppConst.ROOT_FOLDER, with any missing parents.
     */
    public static void createFolderIfNotExits() {
        File folder = new File(AppConst.ROOT_FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
    }
}
