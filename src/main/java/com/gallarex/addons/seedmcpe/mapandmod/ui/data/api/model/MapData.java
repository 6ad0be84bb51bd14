/*
 * One entry of the map or mod lists, identified by its id: equals and hashCode look only at id, so
 * title, text, images and downloads play no part in comparisons or hashing.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model;

import java.io.Serializable;
import java.util.List;

/**
 * One map or mod as listed in maps.json / mods.json. Two entries are equal when their ids are.
 */
public class MapData implements Serializable {
    List<Download> downloads;
    String id;
    String title;
    List<ImageMaps> images;
    String text;

    public MapData(String id) {
        this.id = id;
    }

    public MapData(List<Download> downloads, String id, String title, List<ImageMaps> images, String text) {
        this.downloads = downloads;
        this.id = id;
        this.title = title;
        this.images = images;
        this.text = text;
    }

    public List<Download> getDownloads() {
        return downloads;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ImageMaps> getImages() {
        return images;
    }

    public String getText() {
        return text;
    }

    /**
     * An entry with a null id equals nothing, not even itself. A MapData("map-1") made with the
     * one-argument constructor equals any full entry whose id is map-1, so it can stand in for
     * that entry in List.contains or indexOf.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MapData && id != null && id.equals(((MapData) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
