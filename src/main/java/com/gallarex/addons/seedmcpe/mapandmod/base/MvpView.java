/*
 * View contract for presenters: a network status check and a user message display.
 */
package com.gallarex.addons.seedmcpe.mapandmod.base;

public interface MvpView {

    boolean isNetworkConnected();

    void showMessage(final String message);


}
