/*
 * Declares the callbacks a detail screen's presenter uses to refresh favorite state, request
 * storage permission and redraw downloads.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.detail;

import com.gallarex.addons.seedmcpe.mapandmod.base.MvpView;

public interface IDetailView extends MvpView {
    void upDateFavorite(boolean isCheckFavorite);

    void requestStoragePermission();

    boolean checkStoragePermission();

    void updateListdownloads();
}
