package com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model;

import java.io.Serializable;

/**
 * A downloadable file of a map; url is relative to the map's folder and is the local file name.
 */
public class Download implements Serializable {
    String title;
    String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
