/*
 * Lists the actions the detail screen can ask of its presenter: set the map, prepare the storage
 * folder, run the checkMinecraft test, toggle the favorite, and download or install a file.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.detail;

import com.gallarex.addons.seedmcpe.mapandmod.base.MvpPresenter;
import com.gallarex.addons.seedmcpe.mapandmod.base.MvpView;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.Download;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;

public interface IDetailPresenter<V extends MvpView>  extends MvpPresenter<V> {
    /**
     * Must be called before the click methods, which read the map set here.
     */
    void setMap(MapData map);

    void createFolderIfNotExits();

    boolean checkMinecraft(String path);

    void clickFavorite();

    void clickDownLoad(String url);

    void clickInstall(Download download);
}
