/*
 * Carries out the detail screen's actions for one MapData: toggling it in the shared favorite
 * list, downloading its files and opening a downloaded file for install. When Ads.is_show_admob is
 * set, downloads and installs first show an interstitial ad, with a plain loading dialog while it
 * loads. They continue once the ad closes or fails to load. Every download and install needs
 * checkMinecraft to pass; otherwise only a message is shown. Results return to the activity
 * through showMessage, updateListdownloads and upDateFavorite, and setMap must be called before
 * any click method because they all read map.
 */
package com.gallarex.addons.seedmcpe.mapandmod.ui.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.gallarex.addons.seedmcpe.mapandmod.base.BasePresenter;
import com.gallarex.addons.seedmcpe.mapandmod.common.AppConst;
import com.gallarex.addons.seedmcpe.mapandmod.common.Common;
import com.gallarex.addons.seedmcpe.mapandmod.ui.DialogInterNative;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.AppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.IAppDataHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.IApiHelper;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.Download;
import com.gallarex.addons.seedmcpe.mapandmod.ui.data.api.model.MapData;
import com.gallarex.addons.seedmcpe.mapandmod.ui.dialog.DialogDownloading;
import com.gallarex.addons.seedmcpe.mapandmod.utils.Ads;
import com.gallarex.addons.seedmcpe.mapandmod.utils.DownloadFile;
import com.gallarex.addons.seedmcpe.mapandmod.utils.FileUtils;
import com.gallarex.addons.seedmcpe.mapandmod.utils.UnzipUtility;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Random;

public class DetailPresenter<V extends IDetailView> extends BasePresenter<V> implements IDetailPresenter<V> {
    MapData map;
    Activity activity;
    DownloadFile downloadFile;
    IAppDataHelper appDataHelper;
    private static final String TAG = "DetailPresenter";
    /**
     * dialogDownloadingProgress shows a progress text during a download; dialogDownloading is the
     * plain dialog shown while an ad loads.
     */
    DialogDownloading dialogDownloadingProgress;
    DialogDownloading dialogDownloading;
    DialogInterNative dialogInterNative;

    public DetailPresenter(Activity activity) {
        this.activity = activity;
        this.appDataHelper = AppDataHelper.getInstance(activity);
        // These first instances are replaced each time showDialogLoading runs, and
        // hideDialogLoading dismisses whichever instance is current.
        dialogDownloadingProgress = new DialogDownloading(activity, true);
        dialogDownloading = new DialogDownloading(activity, false);
        dialogInterNative = new DialogInterNative(activity);

    }

    @Override
    public void setMap(MapData map) {
        this.map = map;
    }


    @Override
    public void createFolderIfNotExits() {
        FileUtils.createFolderIfNotExits();
        // After the folder is ensured, if Ads.is_show_admob is false, every entry directly inside
        // ROOT_FOLDER is deleted. Subfolders that are not empty stay, because File.delete fails on
        // them.
        if (!Ads.is_show_admob) {
            File[] files = new File(AppConst.ROOT_FOLDER).listFiles();
            // null when the folder could not be made or read: then there is nothing to delete.
            if (files != null)
            for (File f : files
            ) {
                f.delete();
            }
        }
    }

    @Override
    public boolean checkMinecraft(String path) {
        return AppConst.checkMinecraft(activity,path);
    }

    /**
     * Each call builds a new dialog, so every show must be paired with a hide using the same flag
     * before the next show of that kind; the progress text starts at "0".
     */
    private void showDialogLoading(boolean withProgress) {
        if (withProgress) {
            dialogDownloadingProgress = new DialogDownloading(activity, true);
            dialogDownloadingProgress.show();
            dialogDownloadingProgress.setProgressLoading("0");
        } else {
            dialogDownloading = new DialogDownloading(activity, false);
            dialogDownloading.show();
        }
    }

    private void hideDialogLoading(boolean withProgress) {
        if (withProgress) {
            dialogDownloadingProgress.dismiss();
        } else
            dialogDownloading.dismiss();
    }

    /**
     * Toggles this map's id in Common.favorite, updates the heart first, then writes the whole
     * list through appDataHelper.setFavorite. The contains check keeps an id from being added
     * twice, and the empty callbacks ignore the save result.
     */
    @Override
    public void clickFavorite() {
        if (!Common.favorite.contains(map.getId())) {
            view.upDateFavorite(true);
            Common.favorite.add(map.getId());
            appDataHelper.setFavorite(new IApiHelper.CallBackData<List<String>>() {
                @Override
                public void onSuccess(List<String> value) {
                }

                @Override
                public void onFailed(String mess) {

                }
            }, Common.favorite);
        } else {
            view.upDateFavorite(false);
            Common.favorite.remove(map.getId());
            appDataHelper.setFavorite(new IApiHelper.CallBackData<List<String>>() {
                @Override
                public void onSuccess(List<String> value) {

                }

                @Override
                public void onFailed(String mess) {

                }
            }, Common.favorite);
        }
    }

    /**
     * With ads on, the download starts only after the interstitial closes or fails to load, and
     * the loading dialog is hidden on both paths.
     */
    @Override
    public void clickDownLoad(String url) {
        if (Ads.is_show_admob) {
            showDialogLoading(false);
            Ads.getInstance(activity).inter(new Ads.CallBackInter() {
                @Override
                public void adClose() {
                    download(url);
                    hideDialogLoading(false);
                }

                @Override
                public void adLoadFailed(int err) {
                    hideDialogLoading(false);
                    download(url);
                }
            });
        } else {
            download(url);
        }
    }

    /**
     * Builds the source URL and the local path from the same url: for id 42 and url pack.mcworld,
     * it fetches API_ROOT + "/addons/42/pack.mcworld" into ROOT_FOLDER + "/pack.mcworld". Progress
     * values from DownloadFile go to the progress dialog.
     */
    private void download(String url) {
        if (checkMinecraft("")) {
            showDialogLoading(true);
            downloadFile = new DownloadFile(activity);
            downloadFile.setCallBack(new DownloadFile.DownloadCallBack() {
                @Override
                public void onProfressUpdate(String value) {
                    dialogDownloadingProgress.setProgressLoading(value);
                }

                @Override
                public void onPostExcute(Object object) {
                    hideDialogLoading(true);
                    // A null result means the download failed; the list is refreshed in both cases
                    // so each row reflects the current file state.
                    if (object == null) {
                        view.showMessage("Download data failed");
                        view.showMessage("Please try again");
                        view.updateListdownloads();
                    } else {
                        view.updateListdownloads();
                        view.showMessage("Download file success");
                        if (!Ads.is_show_admob) {
                            // nextInt(100) returns 0 to 99 and half of those are below 50, so
                            // about half of successful downloads show an interstitial when
                            // Ads.is_show_admob is false.
                            if (new Random().nextInt(100) < 50) {
                                Ads.getInstance(activity).inter(new Ads.CallBackInter() {
                                    @Override
                                    public void adClose() {

                                    }

                                    @Override
                                    public void adLoadFailed(int err) {

                                    }
                                });
                            }
                        }
                    }
                }
            });
            String url_build = AppConst.API_ROOT + "/addons/" + map.getId() + "/" + url;
            Log.e(TAG, "clickDownLoad: " + url_build);
            downloadFile.execute(url_build, AppConst.ROOT_FOLDER + "/" + url);
        } else
            view.showMessage("You must install Minecraft");

    }

    /**
     * Uses the same ad gate as clickDownLoad, then opens the downloaded file.
     */
    @Override
    public void clickInstall(Download download) {
        if (Ads.is_show_admob) {
            showDialogLoading(false);
            Ads.getInstance(activity).inter(new Ads.CallBackInter() {
                @Override
                public void adClose() {
                    hideDialogLoading(false);
                    installPack(download);
                }

                @Override
                public void adLoadFailed(int err) {
                    hideDialogLoading(false);
                    installPack(download);
                }
            });
        } else {
            installPack(download);
        }
    }


    private void installPack(String name) {
        if (checkMinecraft("")) {
            if (name.contains("mcworld")) {
                unZipToWorld(name);
            } else {
                unZipToTemplate(name);
            }
        } else {
            view.showMessage("You must install Minecraft");
        }
    }

    /**
     * Opens the file that download saved at ROOT_FOLDER + "/" + the Download's url, so a file with
     * that name must already have been downloaded.
     */
    private void installPack(Download download) {
        if (checkMinecraft("")) {
            open_file(AppConst.ROOT_FOLDER + "/" + download.getUrl());
        } else {
            view.showMessage("You must install Minecraft");
        }
    }

    private void unZipToTemplate(String path) {
        try {
            showDialogLoading(false);
            UnzipUtility.unzip(AppConst.ROOT_FOLDER + "/" + path, AppConst.ROOT_FOLDER_MINECRAFT(activity) + "/world_templates/" + getBaseName(path));
            hideDialogLoading(false);
            view.showMessage("Installed please reopen minecraft");
        } catch (IOException e) {
            hideDialogLoading(false);
            e.printStackTrace();
            Log.e(TAG, "unZipToTemplate: " + e);
        }
    }

    private void installMod(String path, String folderName) {
        showDialogLoading(false);
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                try {
                    UnzipUtility.unzip(AppConst.ROOT_FOLDER + "/" + path, AppConst.ROOT_FOLDER_MINECRAFT(activity) + "/" + folderName + "/" + getBaseName(path));
                    return AppConst.ROOT_FOLDER_MINECRAFT(activity) + "/minecraftWorlds/" + getBaseName(path);
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "unZipToTemplate: " + e);
                    return null;
                }

            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                hideDialogLoading(false);
                if (s != null) {
                    view.showMessage("Installed please reopen minecraft");
                    if (!Ads.is_show_admob) {
                        if (AppConst.getRandom(50)) {
                            Ads.getInstance(activity).inter(new Ads.CallBackInter() {
                                @Override
                                public void adClose() {

                                }

                                @Override
                                public void adLoadFailed(int err) {

                                }
                            });
                        }
                    }
                } else
                    view.showMessage("Can not install please try again");

            }
        }.execute();
    }

    /**
     * Hands the file to another app with ACTION_VIEW through a FileProvider URI under this app's
     * authority, and the read grant lets the receiving app open it. getUriForFile throws
     * IllegalArgumentException if the path lies outside the provider's configured roots.
     * startActivity throws ActivityNotFoundException if no app accepts the type.
     */
    private void open_file(String path) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(activity, "com.gallarex.addons.seedmcpe.mapandmod", file);
        String mime = activity.getContentResolver().getType(uri);
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_VIEW);
        myIntent.setDataAndType(uri, mime);
        myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(myIntent);
    }


    private void unZipToWorld(String path) {
        try {
            showDialogLoading(false);
            UnzipUtility.unzip(AppConst.ROOT_FOLDER + "/" + path, AppConst.ROOT_FOLDER_MINECRAFT(activity) + "/minecraftWorlds/" + getBaseName(path));
            hideDialogLoading(false);
            view.showMessage("Installed please reopen minecraft");
        } catch (IOException e) {
            hideDialogLoading(false);
            e.printStackTrace();
            Log.e(TAG, "unZipToTemplate: " + e);
        }
    }

    private String getBaseName(String name) {
        return name.substring(0, name.indexOf("."));
    }

    /**
     * Asks a running download to stop and drops the reference before the base class detaches the
     * view.
     */
    @Override
    public void onDetact() {
        if (downloadFile != null) {
            downloadFile.cancel(true);
            downloadFile = null;
        }
        super.onDetact();
    }
}
