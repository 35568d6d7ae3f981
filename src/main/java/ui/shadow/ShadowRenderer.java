/*
 * Holds the paints, path and gradient tables used to draw a soft shadow, with three tints of one
 * base colour derived by setShadowColor.
 */
package ui.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowRenderer {
    /**
     * Alpha values out of 255 for the dark, mid and clear tints.
     */
    public static final int SHADOW_OPACITY_ALPHA = 68;
    private static final int SHADOW_OPACITY_MUTED_ALPHA = 20;
    private static final int SHADOW_OPACITY_NONE_ALPHA = 0;

    public final Path shadowPath = new Path();

    public Paint clearPaint = new Paint();


    public final Paint shadowPaint = new Paint();
    public final Paint edgePaint;
    public final Paint cornerPaint;

    public int darkShadowColor;
    public int midShadowColor;
    public int lightShadowColor;

    /**
     * Static, so every renderer shares these colour arrays; the position arrays give gradient
     * stops from 0 to 1.
     */
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = new float[]{0f, .5f, 1f};

    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = new float[]{0f, 0f, .5f, 1f};

    public ShadowRenderer() {
        setShadowColor(Color.BLACK);

        // Setup the transparent paint.
        clearPaint.setColor(Color.TRANSPARENT);

        edgePaint = new Paint(Paint.DITHER_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        // Copied after edgePaint is configured, so the corner paint also dithers and fills.
        cornerPaint = new Paint(edgePaint);
    }

    /**
     * Keeps the colour's RGB and swaps in each alpha. Color.BLACK gives dark 0x44000000, mid
     * 0x14000000 and fully clear 0x00000000, and shadowPaint takes the dark tint.
     */
    public final void setShadowColor(int shadowColor) {
        darkShadowColor = ColorUtils.setAlphaComponent(shadowColor, SHADOW_OPACITY_ALPHA);
        midShadowColor = ColorUtils.setAlphaComponent(shadowColor, SHADOW_OPACITY_MUTED_ALPHA);
        lightShadowColor = ColorUtils.setAlphaComponent(shadowColor, SHADOW_OPACITY_NONE_ALPHA);

        shadowPaint.setColor(darkShadowColor);
    }
}
