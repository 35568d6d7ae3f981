/*
 * ImageHelper bundles independent static helpers with two small interface implementations. Its int
 * arrays list attribute resource ids, so a caller that passes one of them to a styled-attribute
 * lookup reads each attribute at the index where its id sits in that array. getThemeMode turns two
 * boolean flags from FlagRegistry into a Mode, and saveBitmap writes a Bitmap as a PNG into an
 * app-private directory and returns its path. The check methods throw on failed preconditions. As
 * an ObjectCallback the class runs an Action, and as a ValueResolver it returns the current value
 * from SettingHolder. No method stores state in the class, so the methods need no call order among
 * themselves.
 */
package app.bitmap;

import android.content.Context;
import android.graphics.Bitmap;

import core.Action;
import core.FlagRegistry;
import core.Flags;
import core.Mode;
import core.Modes;
import core.ObjectCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

import settings.SettingHolder;

import values.ValueProvider;
import values.ValueRegistry;
import values.ValueResolver;

/**
 * The class has only static fields, so INSTANCE and ALT_INSTANCE behave the same for call and
 * getDefaultValue and differ only in identity. Being final, it cannot be subclassed to add state
 * or to override those two methods.
 */
public final class ImageHelper implements ValueResolver, ObjectCallback {
/**
 * Shared instance for code that expects a ValueResolver or ObjectCallback; as a static final field
 * it is created once, when the class initialises, and is never replaced.
 */
public static final ImageHelper INSTANCE = new ImageHelper();

// Styleable attribute sets read by the app's views.
public static final int[] LOTTIE_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_autoPlay,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_cacheComposition,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_colorFilter,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_enableMergePathsForKitKatAndAbove,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_fallbackRes,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_fileName,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_ignoreDisabledSystemAnimations,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_imageAssetsFolder,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_loop,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_progress,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_rawRes,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_renderMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_repeatCount,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_repeatMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_scale,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_speed,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lottie_url
};

/**
 * Three entries: layout_scrollEffect at 0, layout_scrollFlags at 1 and layout_scrollInterpolator
 * at 2.
 */
public static final int[] SCROLL_LAYOUT_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.layout_scrollEffect,
    com.talvovan.Speed.test.check.android.wifi.R.attr.layout_scrollFlags,
    com.talvovan.Speed.test.check.android.wifi.R.attr.layout_scrollInterpolator
};

/**
 * Twelve entries. backgroundColor sits at 0, number at 9 and verticalOffsetWithText at 11, and
 * each offset's WithText variant directly follows the plain one, for example horizontalOffset at 6
 * and horizontalOffsetWithText at 7.
 */
public static final int[] BADGE_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.badgeGravity,
    com.talvovan.Speed.test.check.android.wifi.R.attr.badgeRadius,
    com.talvovan.Speed.test.check.android.wifi.R.attr.badgeTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.badgeWidePadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.badgeWithTextRadius,
    com.talvovan.Speed.test.check.android.wifi.R.attr.horizontalOffset,
    com.talvovan.Speed.test.check.android.wifi.R.attr.horizontalOffsetWithText,
    com.talvovan.Speed.test.check.android.wifi.R.attr.maxCharacterCount,
    com.talvovan.Speed.test.check.android.wifi.R.attr.number,
    com.talvovan.Speed.test.check.android.wifi.R.attr.verticalOffset,
    com.talvovan.Speed.test.check.android.wifi.R.attr.verticalOffsetWithText
};

/**
 * Platform attributes come first and app attributes after them. maxWidth, maxHeight and elevation
 * take indices 0 to 2, and backgroundTint starts the app block at 3. Of the 22 entries,
 * shapeAppearanceOverlay is last, at 21.
 */
public static final int[] BOTTOM_SHEET_ATTRS = {
    android.R.attr.maxWidth,
    android.R.attr.maxHeight,
    android.R.attr.elevation,
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_draggable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_expandedOffset,
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_fitToContents,
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_halfExpandedRatio,
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_hideable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_peekHeight,
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_saveFlags,
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_skipCollapsed,
    com.talvovan.Speed.test.check.android.wifi.R.attr.gestureInsetBottomIgnored,
    com.talvovan.Speed.test.check.android.wifi.R.attr.marginLeftSystemWindowInsets,
    com.talvovan.Speed.test.check.android.wifi.R.attr.marginRightSystemWindowInsets,
    com.talvovan.Speed.test.check.android.wifi.R.attr.marginTopSystemWindowInsets,
    com.talvovan.Speed.test.check.android.wifi.R.attr.paddingBottomSystemWindowInsets,
    com.talvovan.Speed.test.check.android.wifi.R.attr.paddingLeftSystemWindowInsets,
    com.talvovan.Speed.test.check.android.wifi.R.attr.paddingRightSystemWindowInsets,
    com.talvovan.Speed.test.check.android.wifi.R.attr.paddingTopSystemWindowInsets,
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearanceOverlay
};

/**
 * The seven platform attributes fill indices 0 to 6, ending with checkable, and checkedIcon opens
 * the app block at 7. android.R.attr.maxWidth is the same id as in BOTTOM_SHEET_ATTRS but lands at
 * index 4 here rather than 0, so an index only has meaning together with the array it came from.
 */
public static final int[] CHIP_ATTRS = {
    android.R.attr.textAppearance,
    android.R.attr.textSize,
    android.R.attr.textColor,
    android.R.attr.ellipsize,
    android.R.attr.maxWidth,
    android.R.attr.text,
    android.R.attr.checkable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.checkedIcon,
    com.talvovan.Speed.test.check.android.wifi.R.attr.checkedIconEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.checkedIconTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.checkedIconVisible,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipBackgroundColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipCornerRadius,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipEndPadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipIcon,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipIconEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipIconSize,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipIconTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipIconVisible,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipMinHeight,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipMinTouchTargetSize,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipStartPadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipStrokeColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipStrokeWidth,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipSurfaceColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.closeIcon,
    com.talvovan.Speed.test.check.android.wifi.R.attr.closeIconEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.closeIconEndPadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.closeIconSize,
    com.talvovan.Speed.test.check.android.wifi.R.attr.closeIconStartPadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.closeIconTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.closeIconVisible,
    com.talvovan.Speed.test.check.android.wifi.R.attr.ensureMinTouchTargetSize,
    com.talvovan.Speed.test.check.android.wifi.R.attr.hideMotionSpec,
    com.talvovan.Speed.test.check.android.wifi.R.attr.iconEndPadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.iconStartPadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.rippleColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearanceOverlay,
    com.talvovan.Speed.test.check.android.wifi.R.attr.showMotionSpec,
    com.talvovan.Speed.test.check.android.wifi.R.attr.textEndPadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.textStartPadding
};

/**
 * Seven entries, from checkedChip at 0 to singleSelection at 6. selectionRequired sits at 4 here
 * but at 1 in BUTTON_TOGGLE_GROUP_ATTRS.
 */
public static final int[] CHIP_GROUP_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.checkedChip,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipSpacing,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipSpacingHorizontal,
    com.talvovan.Speed.test.check.android.wifi.R.attr.chipSpacingVertical,
    com.talvovan.Speed.test.check.android.wifi.R.attr.selectionRequired,
    com.talvovan.Speed.test.check.android.wifi.R.attr.singleLine,
    com.talvovan.Speed.test.check.android.wifi.R.attr.singleSelection
};

/**
 * Two entries: the face background color at 0 and the number text color at 1.
 */
public static final int[] CLOCK_FACE_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.clockFaceBackgroundColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.clockNumberTextColor
};

/**
 * materialCircleRadius is index 1 here and index 0 in CIRCLE_RADIUS_ATTRS, the one-element array
 * that holds only that attribute.
 */
public static final int[] CLOCK_HAND_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.clockHandColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.materialCircleRadius,
    com.talvovan.Speed.test.check.android.wifi.R.attr.selectorSize
};

/**
 * behavior_autoHide is index 0 both here and in AUTO_HIDE_ATTRS, so reading index 0 gives the same
 * attribute from either array. behavior_autoShrink, at 1, appears only here.
 */
public static final int[] AUTO_HIDE_SHRINK_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_autoHide,
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_autoShrink
};

/**
 * One-element array, so a TypedArray obtained with it has length 1.
 */
public static final int[] AUTO_HIDE_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_autoHide
};

/**
 * itemSpacing at 0 and lineSpacing at 1.
 */
public static final int[] FLOW_LAYOUT_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.itemSpacing,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lineSpacing
};

/**
 * Two platform attributes, foreground at 0 and foregroundGravity at 1, then the app's
 * foregroundInsidePadding at 2.
 */
public static final int[] FOREGROUND_ATTRS = {
    android.R.attr.foreground,
    android.R.attr.foregroundGravity,
    com.talvovan.Speed.test.check.android.wifi.R.attr.foregroundInsidePadding
};

/**
 * The four insets are in alphabetical order, Bottom, End, Start and Top at 0 to 3, not in
 * top-to-bottom order, so index 0 is the bottom inset.
 */
public static final int[] BACKGROUND_INSET_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundInsetBottom,
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundInsetEnd,
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundInsetStart,
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundInsetTop
};

/**
 * inputType at 0 is the platform attribute; simpleItemLayout at 1 and simpleItems at 2 are app
 * attributes.
 */
public static final int[] AUTO_COMPLETE_ATTRS = {
    android.R.attr.inputType,
    com.talvovan.Speed.test.check.android.wifi.R.attr.simpleItemLayout,
    com.talvovan.Speed.test.check.android.wifi.R.attr.simpleItems
};

/**
 * 21 entries. background, the four insets and checkable take 0 to 5, and the 15 app attributes run
 * from backgroundTint at 6 to strokeWidth at 20. elevation here is the app attribute, a different
 * id from android.R.attr.elevation in BOTTOM_SHEET_ATTRS.
 */
public static final int[] BUTTON_ATTRS = {
    android.R.attr.background,
    android.R.attr.insetLeft,
    android.R.attr.insetRight,
    android.R.attr.insetTop,
    android.R.attr.insetBottom,
    android.R.attr.checkable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundTintMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerRadius,
    com.talvovan.Speed.test.check.android.wifi.R.attr.elevation,
    com.talvovan.Speed.test.check.android.wifi.R.attr.icon,
    com.talvovan.Speed.test.check.android.wifi.R.attr.iconGravity,
    com.talvovan.Speed.test.check.android.wifi.R.attr.iconPadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.iconSize,
    com.talvovan.Speed.test.check.android.wifi.R.attr.iconTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.iconTintMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.rippleColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearanceOverlay,
    com.talvovan.Speed.test.check.android.wifi.R.attr.strokeColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.strokeWidth
};

/**
 * Three entries: checkedButton at 0, selectionRequired at 1 and singleSelection at 2.
 */
public static final int[] BUTTON_TOGGLE_GROUP_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.checkedButton,
    com.talvovan.Speed.test.check.android.wifi.R.attr.selectionRequired,
    com.talvovan.Speed.test.check.android.wifi.R.attr.singleSelection
};

/**
 * windowFullscreen at 0 is the only platform attribute; the nine style, scroll and color
 * attributes fill 1 to 9.
 */
public static final int[] CALENDAR_ATTRS = {
    android.R.attr.windowFullscreen,
    com.talvovan.Speed.test.check.android.wifi.R.attr.dayInvalidStyle,
    com.talvovan.Speed.test.check.android.wifi.R.attr.daySelectedStyle,
    com.talvovan.Speed.test.check.android.wifi.R.attr.dayStyle,
    com.talvovan.Speed.test.check.android.wifi.R.attr.dayTodayStyle,
    com.talvovan.Speed.test.check.android.wifi.R.attr.nestedScrollable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.rangeFillColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.yearSelectedStyle,
    com.talvovan.Speed.test.check.android.wifi.R.attr.yearStyle,
    com.talvovan.Speed.test.check.android.wifi.R.attr.yearTodayStyle
};

/**
 * The four platform insets come in left, right, top, bottom order at 0 to 3, unlike the
 * alphabetical BACKGROUND_INSET_ATTRS, and the six item attributes follow at 4 to 9.
 */
public static final int[] CALENDAR_ITEM_ATTRS = {
    android.R.attr.insetLeft,
    android.R.attr.insetRight,
    android.R.attr.insetTop,
    android.R.attr.insetBottom,
    com.talvovan.Speed.test.check.android.wifi.R.attr.itemFillColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.itemShapeAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.itemShapeAppearanceOverlay,
    com.talvovan.Speed.test.check.android.wifi.R.attr.itemStrokeColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.itemStrokeWidth,
    com.talvovan.Speed.test.check.android.wifi.R.attr.itemTextColor
};

/**
 * buttonTint at 0, centerIfNoTextEnabled at 1 and useMaterialThemeColors at 2. RADIO_BUTTON_ATTRS
 * lacks centerIfNoTextEnabled, so there useMaterialThemeColors moves to index 1.
 */
public static final int[] CHECKBOX_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.buttonTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.centerIfNoTextEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.useMaterialThemeColors
};

/**
 * Two entries: buttonTint at 0 and useMaterialThemeColors at 1.
 */
public static final int[] RADIO_BUTTON_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.buttonTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.useMaterialThemeColors
};

/**
 * shapeAppearance at 0 and shapeAppearanceOverlay at 1. The same pair ends several larger arrays
 * at other indices, for example 20 and 21 in BOTTOM_SHEET_ATTRS.
 */
public static final int[] SHAPE_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearanceOverlay
};

/**
 * android.R.attr.lineHeight at 1 and the app's lineHeight at 2 share a name but are separate ids,
 * so each gets its own slot and both can be read from the same TypedArray.
 */
public static final int[] LINE_HEIGHT_APPEARANCE_ATTRS = {
    android.R.attr.letterSpacing,
    android.R.attr.lineHeight,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lineHeight
};

/**
 * Same layout as LINE_HEIGHT_APPEARANCE_ATTRS except that index 0 holds textAppearance instead of
 * letterSpacing, so indices 1 and 2 hold the same lineHeight pair in both arrays.
 */
public static final int[] TEXT_VIEW_ATTRS = {
    android.R.attr.textAppearance,
    android.R.attr.lineHeight,
    com.talvovan.Speed.test.check.android.wifi.R.attr.lineHeight
};

/**
 * Five entries, from logoAdjustViewBounds at 0 through titleCentered at 4.
 */
public static final int[] TOOLBAR_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.logoAdjustViewBounds,
    com.talvovan.Speed.test.check.android.wifi.R.attr.logoScaleType,
    com.talvovan.Speed.test.check.android.wifi.R.attr.navigationIconTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.subtitleCentered,
    com.talvovan.Speed.test.check.android.wifi.R.attr.titleCentered
};

/**
 * Single entry, read at index 0.
 */
public static final int[] CIRCLE_RADIUS_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.materialCircleRadius
};

/**
 * Single entry: behavior_overlapTop at index 0.
 */
public static final int[] OVERLAP_TOP_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.behavior_overlapTop
};

/**
 * Ten entries in two runs. cornerFamily and its four per-corner forms take 0 to 4, then cornerSize
 * and its four per-corner forms take 5 to 9. A corner's family and size therefore sit five apart,
 * for example cornerFamilyTopLeft at 3 and cornerSizeTopLeft at 8.
 */
public static final int[] SHAPE_APPEARANCE_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerFamily,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerFamilyBottomLeft,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerFamilyBottomRight,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerFamilyTopLeft,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerFamilyTopRight,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerSize,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerSizeBottomLeft,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerSizeBottomRight,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerSizeTopLeft,
    com.talvovan.Speed.test.check.android.wifi.R.attr.cornerSizeTopRight
};

/**
 * maxWidth at 0 is the platform attribute. The seven app attributes follow, with elevation at 6
 * and maxActionInlineWidth last at 7.
 */
public static final int[] SNACKBAR_ATTRS = {
    android.R.attr.maxWidth,
    com.talvovan.Speed.test.check.android.wifi.R.attr.actionTextColorAlpha,
    com.talvovan.Speed.test.check.android.wifi.R.attr.animationMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundOverlayColorAlpha,
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.backgroundTintMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.elevation,
    com.talvovan.Speed.test.check.android.wifi.R.attr.maxActionInlineWidth
};

/**
 * 26 entries, all app attributes, from tabBackground at 0 to tabUnboundedRipple at 25; tabMode is
 * at 15 and tabTextAppearance at 23.
 */
public static final int[] TAB_LAYOUT_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabBackground,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabContentStart,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabGravity,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabIconTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabIconTintMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabIndicator,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabIndicatorAnimationDuration,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabIndicatorAnimationMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabIndicatorColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabIndicatorFullWidth,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabIndicatorGravity,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabIndicatorHeight,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabInlineLabel,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabMaxWidth,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabMinWidth,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabPadding,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabPaddingBottom,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabPaddingEnd,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabPaddingStart,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabPaddingTop,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabRippleColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabSelectedTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabTextAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.tabUnboundedRipple
};

/**
 * Twelve platform attributes at 0 to 11, from textSize to textFontWeight, then four app attributes
 * at 12 to 15. fontFamily appears twice, android.R.attr.fontFamily at 10 and the app's at 12, as
 * separate ids with separate slots.
 */
public static final int[] TEXT_APPEARANCE_ATTRS = {
    android.R.attr.textSize,
    android.R.attr.typeface,
    android.R.attr.textStyle,
    android.R.attr.textColor,
    android.R.attr.textColorHint,
    android.R.attr.textColorLink,
    android.R.attr.shadowColor,
    android.R.attr.shadowDx,
    android.R.attr.shadowDy,
    android.R.attr.shadowRadius,
    android.R.attr.fontFamily,
    android.R.attr.textFontWeight,
    com.talvovan.Speed.test.check.android.wifi.R.attr.fontFamily,
    com.talvovan.Speed.test.check.android.wifi.R.attr.fontVariationSettings,
    com.talvovan.Speed.test.check.android.wifi.R.attr.textAllCaps,
    com.talvovan.Speed.test.check.android.wifi.R.attr.textLocale
};

/**
 * Single entry at index 0.
 */
public static final int[] TEXT_INPUT_EDIT_TEXT_ATTRS = {
    com.talvovan.Speed.test.check.android.wifi.R.attr.textInputLayoutFocusedRectEnabled
};

/**
 * The seven platform attributes take 0 to 6, from enabled through minEms, with hint at 4, and
 * boxBackgroundColor starts the app block at 7.
 */
public static final int[] TEXT_INPUT_LAYOUT_ATTRS = {
    android.R.attr.enabled,
    android.R.attr.textColorHint,
    android.R.attr.maxWidth,
    android.R.attr.minWidth,
    android.R.attr.hint,
    android.R.attr.maxEms,
    android.R.attr.minEms,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxBackgroundColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxBackgroundMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxCollapsedPaddingTop,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxCornerRadiusBottomEnd,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxCornerRadiusBottomStart,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxCornerRadiusTopEnd,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxCornerRadiusTopStart,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxStrokeColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxStrokeErrorColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxStrokeWidth,
    com.talvovan.Speed.test.check.android.wifi.R.attr.boxStrokeWidthFocused,
    com.talvovan.Speed.test.check.android.wifi.R.attr.counterEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.counterMaxLength,
    com.talvovan.Speed.test.check.android.wifi.R.attr.counterOverflowTextAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.counterOverflowTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.counterTextAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.counterTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.endIconCheckable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.endIconContentDescription,
    com.talvovan.Speed.test.check.android.wifi.R.attr.endIconDrawable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.endIconMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.endIconTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.endIconTintMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.errorContentDescription,
    com.talvovan.Speed.test.check.android.wifi.R.attr.errorEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.errorIconDrawable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.errorIconTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.errorIconTintMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.errorTextAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.errorTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.expandedHintEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.helperText,
    com.talvovan.Speed.test.check.android.wifi.R.attr.helperTextEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.helperTextTextAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.helperTextTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.hintAnimationEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.hintEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.hintTextAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.hintTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.passwordToggleContentDescription,
    com.talvovan.Speed.test.check.android.wifi.R.attr.passwordToggleDrawable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.passwordToggleEnabled,
    com.talvovan.Speed.test.check.android.wifi.R.attr.passwordToggleTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.passwordToggleTintMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.placeholderText,
    com.talvovan.Speed.test.check.android.wifi.R.attr.placeholderTextAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.placeholderTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.prefixText,
    com.talvovan.Speed.test.check.android.wifi.R.attr.prefixTextAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.prefixTextColor,
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.shapeAppearanceOverlay,
    com.talvovan.Speed.test.check.android.wifi.R.attr.startIconCheckable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.startIconContentDescription,
    com.talvovan.Speed.test.check.android.wifi.R.attr.startIconDrawable,
    com.talvovan.Speed.test.check.android.wifi.R.attr.startIconTint,
    com.talvovan.Speed.test.check.android.wifi.R.attr.startIconTintMode,
    com.talvovan.Speed.test.check.android.wifi.R.attr.suffixText,
    com.talvovan.Speed.test.check.android.wifi.R.attr.suffixTextAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.suffixTextColor
};

/**
 * textAppearance at 0, then enforceMaterialTheme at 1 and enforceTextAppearance at 2.
 */
public static final int[] THEME_ENFORCEMENT_ATTRS = {
    android.R.attr.textAppearance,
    com.talvovan.Speed.test.check.android.wifi.R.attr.enforceMaterialTheme,
    com.talvovan.Speed.test.check.android.wifi.R.attr.enforceTextAppearance
};
/**
 * A second, separately created instance. It behaves like INSTANCE but is a distinct object, so
 * comparing the two with == gives false.
 */
public final static ImageHelper ALT_INSTANCE =
      new ImageHelper();

    // Picks the mode whose flag is enabled, falling back to the default one.
public static Mode getThemeMode() {
        // The primary flag is checked first, so it wins when both flags are on. For example,
        // primary false and secondary true gives SECONDARY, both true gives PRIMARY and both false
        // gives DEFAULT. The secondary flag is read only when the primary one is false.
        // booleanValue() unboxes the looked-up value, so a null lookup result throws
        // NullPointerException rather than counting as false.
        return FlagRegistry.INSTANCE.values.get(Flags.PRIMARY_MODE_ENABLED).booleanValue() ? Modes.PRIMARY : FlagRegistry.INSTANCE.values.get(Flags.SECONDARY_MODE_ENABLED).booleanValue() ? Modes.SECONDARY : Modes.DEFAULT;
    }

/**
 * Casts the argument to Action and runs it. An argument of another type throws ClassCastException,
 * and null throws NullPointerException, before anything runs.
 */
@Override // core.ObjectCallback
    public void call(Object obj) {
        ((Action) obj).perform();
    }
    /**
     * Asks SettingHolder.SUPPLIER for a holder on every call and returns that holder's value.
     * Nothing is cached here, so each call reflects whatever the supplier returns at that moment.
     */
    @Override // values.ValueResolver
    public Object getDefaultValue() {
        ValueProvider provider = ValueRegistry.PROVIDER;
        return SettingHolder.SUPPLIER.get().getValue();
    }

/**
 * Returns the file's path on success, and an empty string rather than null when compress reports
 * failure, so callers must test for the empty string. An IOException from opening the file or
 * writing it propagates to the caller.
 */
public static final String saveBitmap(Context context, Bitmap bitmap) throws IOException {
        // The name is "IMG_" plus the first 10 characters of a random UUID string plus ".png".
        // Those 10 characters are eight hex digits, a hyphen and one more hex digit, so a name
        // looks like "IMG_1b4e28ba-2.png". getDir creates the "imageDir" directory under the app's
        // data folder if it is missing, and MODE_PRIVATE makes it private to the app. If a file with the
        // same name already exists, FileOutputStream truncates it and writes over it.
        File file = new File(context.getDir("imageDir", Context.MODE_PRIVATE), "IMG_" + UUID.randomUUID().toString().subSequence(0, 10) + ".png");
        // try-with-resources closes the stream on every exit: the success return, the empty-string
        // return and any exception. The file handle is released before the caller receives the
        // path.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            // PNG is lossless, so Android ignores the quality argument and 100 does not change the
            // output. compress returns true only when the bitmap was written to the stream.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)) {
                // The returned path is the one built above from the private directory and the
                // generated name, so two calls give different paths unless their random
                // ten-character prefixes match.
                String path = file.getPath();
                return path;
            }
            return "";
        }
    }



  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   *
   * @param expression a boolean expression
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgument(boolean expression) {
    // Throws with no message, so getMessage() on the exception returns null. For example,
    // checkArgument(size >= 0) with a size of -1 throws.
    if (!expression) {
      throw new IllegalArgumentException();
    }
  }

  /**
   * Ensures the truth of an expression involving one or more parameters to the calling method.
   *
   * @param expression a boolean expression
   * @param errorMessage the exception message to use if the check fails; cast to a {@link String}
   * @throws IllegalArgumentException if {@code expression} is false
   */
  public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
    // The message is cast, not converted. A String passes through, null gives an exception with a
    // null message, and any other type makes this line throw ClassCastException instead of
    // IllegalArgumentException. The cast runs only when expression is false, so a message of
    // another type causes no error on success.
    if (!expression) {
      throw new IllegalArgumentException((String) errorMessage);
    }
  }

  /**
   * Ensures the truth of an expression involving the state of the calling instance, but not
   * involving any parameters to the calling method.
   *
   * @param expression a boolean expression
   * @throws IllegalStateException if {@code expression} is false
   */
  public static void checkState(boolean expression) {
    // Same check as checkArgument but throws IllegalStateException, so callers can tell a bad
    // argument from a bad object state by the exception type.
    if (!expression) {
      throw new IllegalStateException();
    }
  }

  /**
   * Ensures the truth of an expression involving the state of the calling instance, but not
   * involving any parameters to the calling method.
   *
   * @param expression a boolean expression
   * @param errorMessage the exception message to use if the check fails; cast to a {@link String}
   * @throws IllegalStateException if {@code expression} is false
   */
  public static void checkStateWithMessage(boolean expression, Object errorMessage) {
    // As in checkArgumentWithMessage, a non-String errorMessage makes the cast throw
    // ClassCastException in place of IllegalStateException, and the cast happens only on failure.
    if (!expression) {
      throw new IllegalStateException((String) errorMessage);
    }
  }

  /**
   * Ensures that {@code index} specifies a valid <i>element</i> in an array, list or string of size
   * {@code size}. An element index may range from zero, inclusive, to {@code size}, exclusive.
   *
   * @param index a user-supplied index identifying an element of an array, list or string
   * @param size the size of that array, list or string
   * @throws IndexOutOfBoundsException if {@code index} is negative or not less than {@code size}
   */
  public static void checkElementIndex(int index, int size) {
    // Valid indices run from 0 to size - 1: with size 3, index 2 passes while 3 and -1 throw. With
    // a size of 0 or less, every index throws, since none can be both at least 0 and below size.
    // The exception carries no message.
    if (index < 0 || index >= size) {
      throw new IndexOutOfBoundsException();
    }
  }
}
