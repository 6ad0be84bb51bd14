/*
 * Presenter contract: attach a view, detach it, and report whether one is attached.
 */
package com.gallarex.addons.seedmcpe.mapandmod.base;

public interface MvpPresenter<V extends MvpView> {

    void onAttact(V view);

    void onDetact();

    boolean isViewAttached();

}
