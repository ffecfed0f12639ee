// Stand-in for the ad service's callbacks; the stand-in ADManager never calls them.
package com.apptutti.ad;

public interface SuperADPayListener {
   void DisableADButton();

   void VideoAdsCallBack();

   void VideoAdsLoadSuccess();
}
