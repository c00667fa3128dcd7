package util;

import com.normerio.monogram.R;

/**
 * State shared across the app's screens: the font files under assets font/, the chosen style,
 * the last rendered picture, and the drawable ids of the shape and pattern thumbnails.
 */
public class AppState {
    /**
     * File names under assets font/. The font list's positions and styleIndex index this array.
     */
    public static String[] fonts = {"DejaVuSans.ttf", "DejaVuSerif.ttf", "DejaVuSansMono.ttf", "NotoMono-Regular.ttf"};
    public static int styleIndex = 0;
    public static android.graphics.Bitmap sharedBitmap;
    /**
     * Strips and the gallery index these arrays by position.
     */
    public static int[] shapes = {R.drawable.shape_circle, R.drawable.shape_square, R.drawable.shape_triangle, R.drawable.shape_diamond};
    public static int[] patterns = {R.drawable.pattern_sand, R.drawable.pattern_sky, R.drawable.pattern_mint, R.drawable.pattern_rose};
}
