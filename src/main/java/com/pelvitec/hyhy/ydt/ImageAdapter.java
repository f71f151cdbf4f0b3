/*
 * Lets Weex image components load through Glide, bound to the application context. Images are
 * center-cropped into the view, and the quality and strategy arguments are ignored.
 */
package com.pelvitec.hyhy.ydt;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;

public class ImageAdapter implements IWXImgLoaderAdapter {

  @Override
  public void setImage(String url, final ImageView view,
                       WXImageQuality quality, WXImageStrategy strategy) {
    view.setScaleType(ImageView.ScaleType.FIT_XY);
    Glide.with(view.getContext().getApplicationContext())
        .load(url)
        .centerCrop()
        .into(view);
  }
}
