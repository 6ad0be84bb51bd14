package com.gallarex.addons.seedmcpe.mapandmod.base;

/**
 * Keeps the attached view for subclasses; it is null once detached.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {
    protected V view;

    @Override
    public void onAttact(V view) {
        this.view = view;
    }

    @Override
    public void onDetact() {
        view = null;
    }

    @Override
    public boolean isViewAttached() {
        return view != null;
    }
}
