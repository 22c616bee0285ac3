// Stand-in for XBanner's BaseBannerInfo (XBanner is not served): what one banner shows.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
