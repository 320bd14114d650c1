package com.corelibs.utils;

import android.content.Context;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * Stand-in for the com.corelibs base library: sets up GalleryFinal (photo picking and camera).
 */
public class GalleryFinalConfigurator {

    public static void config(Context context) {
        GalleryFinal.init(context);
    }
}
