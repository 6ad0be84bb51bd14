/*
 * Static lists shared app-wide; ApiHelper resets maps and mods to empty before each fetch.
 */
package com.gallarex.addons.seedmcpe.mapandmod.common;

import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;

import java.util.List;

public class Common {
    public static List<MapData> maps;
    public static List<MapData> mods;

    public static List<String> favorite;

}
