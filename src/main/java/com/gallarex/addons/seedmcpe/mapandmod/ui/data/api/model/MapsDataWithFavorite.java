/*
 * A serializable MapData that also carries a favorite flag, so one map record and whether the user
 * marked it can travel together between screens.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model;

import java.io.Serializable;

public class MapsDataWithFavorite extends MapData implements Serializable {
    boolean favotite = false;

    public MapsDataWithFavorite(String id) {
        super(id);
    }

    /**
     * Copies downloads, id, title, images and text from an existing MapData and then sets the
     * flag; otherwise the flag starts false.
     */
    public MapsDataWithFavorite(MapData data, boolean favotite) {
        super(data.getDownloads(), data.getId(), data.getTitle(), data.getImages(), data.getText());
        this.favotite = favotite;
    }

    public boolean isFavotite() {
        return favotite;
    }

    public void setFavotite(boolean favotite) {
        this.favotite = favotite;
    }
}
