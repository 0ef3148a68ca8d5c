package com.lib.common.view.custombanner;

/**
 * Makes a new page holder for a CustomBannerView.
 */
public interface CustomHolderCreator<VH extends CustomBannerViewHolder> {

    VH createViewHolder();
}
