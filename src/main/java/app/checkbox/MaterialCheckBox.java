/*
 * Checkbox that styles itself from Material attributes. The constructor wraps the context in a
 * theme overlay and reads three styled values: an optional button tint, the center-when-empty flag
 * and the theme-colors flag. Attaching to a window applies a theme-derived tint only if no tint is
 * set by then. Drawing shifts the button to the middle when there is no text, and the
 * theme-derived tint list is built once and cached in materialTintList.
 */
package app.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.talvovan.Speed.test.check.android.wifi.R;

import app.bitmap.ImageHelper;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.internal.ViewUtils;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

public final class MaterialCheckBox extends AppCompatCheckBox {

    /**
     * Each row fixes both the enabled and the checked state, so exactly one row matches any view
     * state; row i pairs with colors[i] in getMaterialThemeColorsTintList.
     */
    public static final int[][] CHECKED_STATES =
            new int[][] {
                {android.R.attr.state_enabled, android.R.attr.state_checked},
                {android.R.attr.state_enabled, -android.R.attr.state_checked},
                {-android.R.attr.state_enabled, android.R.attr.state_checked},
                {-android.R.attr.state_enabled, -android.R.attr.state_checked},
            };

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;
    public boolean centerIfNoText;

    public MaterialCheckBox(Context context, AttributeSet attrs) {
        super(
                MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox),
                attrs, R.attr.checkboxStyle);
        // getContext returns the overlay-wrapped context passed to super, so the attributes below
        // resolve against the Material style.
        Context localContext = getContext();

        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        localContext,
                        attrs,
                        ImageHelper.CHECKBOX_ATTRS,
                        R.attr.checkboxStyle,
                        R.style.Widget_MaterialComponents_CompoundButton_CheckBox);

        // An explicit tint at index 0 is applied now, and because the tint is then non-null,
        // onAttachedToWindow will not replace it with theme colors.
        if (a.hasValue(0)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(localContext, a, 0));
        }

        useMaterialThemeColors = a.getBoolean(2, false);
        // When the attribute is absent, centering defaults to on and theme colors default to off.
        centerIfNoText = a.getBoolean(1, true);

        a.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme colors apply only when nothing else has set a tint, so a tint set in XML or in
        // code wins.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // center checkbox button
        if (centerIfNoText && TextUtils.isEmpty(getText())) {
            Drawable buttonDrawable = CompoundButtonCompat.getButtonDrawable(this);
            if (buttonDrawable != null) {
                int dir = ViewUtils.isLayoutRtl(this) ? -1 : 1;
                // Example: a width of 100 and a drawable of 32 give (100-32)/2 = 34 px to the
                // right, or -34 in a right-to-left layout.
                int translationOffset = ((getWidth() - buttonDrawable.getIntrinsicWidth()) / 2) * dir;
                final int saveCount = canvas.save();
                canvas.translate(translationOffset, 0);
                super.onDraw(canvas);
                canvas.restoreToCount(saveCount);

                // show ripple in correct position
                if (getBackground() != null) {
                    // These bounds are unshifted, so the same offset is added here to keep the
                    // ripple under the button as drawn.
                    Rect bounds = buttonDrawable.getBounds();
                    DrawableCompat.setHotspotBounds(
                            getBackground(),
                            bounds.left + translationOffset,
                            bounds.top,
                            bounds.right + translationOffset,
                            bounds.bottom);
                }
                // Returning skips the unshifted super.onDraw below, which would draw the button a
                // second time.
                return;
            }
        }
        super.onDraw(canvas);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once, and the field is never cleared, so later theme changes do not
        // rebuild it.
        if (materialTintList == null) {
            int[][] states = CHECKED_STATES;
            int[] colors = new int[states.length];
            int colorControlActivated =
                    MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);

            // enabled and checked
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1f);

            // enabled and unchecked, then the disabled states
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            // Both disabled rows use onSurface at 38% over surface, so a disabled box looks the
            // same checked or unchecked. Unchecked enabled uses 54%, and checked enabled uses the
            // full activated color.
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);

            materialTintList = new ColorStateList(states, colors);
        }
        return materialTintList;
    }


    public void setCenterIfNoTextEnabled(boolean enabled) {
        centerIfNoText = enabled;
    }

    public void setUseMaterialThemeColors(boolean useThemeColors) {
        this.useMaterialThemeColors = useThemeColors;
        // Passing false sets the tint to null, which removes any tint, including one from XML.
        CompoundButtonCompat.setButtonTintList(this, useThemeColors ? getMaterialThemeColorsTintList() : null);
    }

}
