package cn.finalteam.galleryfinal;

/** Stand-in for GalleryFinal's ThemeConfig: the picker screens' theme (the stand-in has no screens). */
public class ThemeConfig {
    public static final ThemeConfig DEFAULT = new ThemeConfig();
}
