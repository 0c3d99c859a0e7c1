/* Stand-in for the native-ad template view, which no registry here serves: a FrameLayout that keeps its ad. */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateViewSmall extends FrameLayout {
    private NativeAd nativeAd;

    public TemplateViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
