package com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model;

import java.io.Serializable;

/**
 * An image of a map; url is relative to the map's folder on the server.
 */
public class ImageMaps implements Serializable {
    String url;

    public String getUrl() {
        return url;
    }
}
