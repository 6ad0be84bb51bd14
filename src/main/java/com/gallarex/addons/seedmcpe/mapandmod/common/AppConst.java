/*
 * Holds app-wide constants and helpers: server URLs that system properties can override, storage
 * paths, a percentage coin flip, and a check of which game package is installed. The game folder
 * path is worked out at call time from the installed package, with getFolder relying on
 * checkMinecraft.
 */
package com.gallarex.addons.seedmcpe.mapandmod.common;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.util.Random;

public class AppConst {
    /**
     * The system properties mapandmod.api_root, mapandmod.api_ads and mapandmod.image_root point
     * the app at another server, such as the stand-in under stubs/server.
     */
    public static final String API_ROOT = System.getProperty("mapandmod.api_root", "https://cdn.example/minecraft-mod");
    public static final String API_ADS = System.getProperty("mapandmod.api_ads", "https://raw.githubusercontent.com/example-org/example-repo/master/api_ads.json");
    public static final String IMAGE_ROOT = System.getProperty("mapandmod.image_root", "https://icdn.addons-cdn.example/minecraft-mod");
    public static String folderPath = "";


    /**
     * Returns true with about odd percent chance: nextInt(100) yields 0 to 99, so odd 30 passes on
     * 30 of the 100 values, 0 or less never passes, and 100 or more always does.
     */
    public static boolean getRandom(int odd) {
        return new Random().nextInt(100) < odd;
    }


    public static final String ROOT_FOLDER = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/com.gallarex.addons.seedmcpe.mapandmod";

    public static final String MINECRAFT_PRE = "com.mojang.minecraftpe";

    public static final String MINECRAFT_TRY = "com.mojang.minecrafttrialpe";

    public static final String ROOT_FOLDER_MINECRAFT(Activity activity) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + getFolder(activity);
    }

    /**
     * Prefers MINECRAFT_PRE, then MINECRAFT_TRY; with neither installed it falls back to the same
     * folder as MINECRAFT_PRE, so only a trial-only install gets the trial folder.
     */
    private static String getFolder(Activity activity) {
        if (checkMinecraft(activity, MINECRAFT_PRE)) {
            return "/games/com.mojang";
        } else if (checkMinecraft(activity, MINECRAFT_TRY)) {
            return "/games/com.mojang.trial";
        } else {
            return "/games/com.mojang";
        }
    }

    public static boolean checkMinecraft(Activity activity, String minecraftPre) {
        // An empty name means either package counts: true if MINECRAFT_PRE or MINECRAFT_TRY is
        // installed.
        if (minecraftPre.isEmpty()) {
            if (checkMinecraft(activity, MINECRAFT_PRE)) {
                return true;
            } else if (checkMinecraft(activity, MINECRAFT_TRY)) {
                return true;
            } else {
                return false;
            }
        }
        PackageManager packageManager = activity.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package isn't installed, which
            // is how absence is detected here.
            packageManager.getPackageInfo(minecraftPre, 0);

        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
