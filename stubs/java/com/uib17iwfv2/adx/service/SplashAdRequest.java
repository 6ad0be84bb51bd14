// Plain stand-in for the real host-side ad service SDK: there is no ad server here, so it never fills and shows nothing.
package com.uib17iwfv2.adx.service;

/**
 * Settings for AdsExchange.loadSplashAd; plain setters.
 */
public class SplashAdRequest {

    private String bannerId;
    private int bannerHidePercent;
    private String interId;
    private int resLogo;
    private boolean alwayShowAd;

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setBannerHidePercent(int bannerHidePercent) {
        this.bannerHidePercent = bannerHidePercent;
    }

    public void setInterId(String interId) {
        this.interId = interId;
    }

    public void setResLogo(int resLogo) {
        this.resLogo = resLogo;
    }

    public void setAlwayShowAd(boolean alwayShowAd) {
        this.alwayShowAd = alwayShowAd;
    }
}
