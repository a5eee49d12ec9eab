/*
 * Builds and updates a MaterialButton's background from the style values kept in its public
 * fields: tint, tint mode, stroke, ripple colour, insets, elevation and shape. updateBackground
 * stacks a transparent surface-stroke layer under the main shape layer, adds a ripple mask, wraps
 * the result in the insets and sets it on the button. getLayer and getInnerShape then find those
 * drawables by their position in that stack. So updateBackground must run first, and any change to
 * the stacking order must be matched in both lookups. setShapeAppearance, updateTint and
 * updatePadding change the built drawables in place or rebuild them.
 */
package material.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
import com.heart.rat.detection.record.R;

import com.google.android.material.ripple.RippleDrawableCompat;
import com.google.android.material.ripple.RippleUtils;

import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.shape.Shapeable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class MaterialButtonHelper {
    /**
     * True on API 22 and below. In that case setShapeAppearance rebuilds the whole background
     * instead of updating the layers in place.
     */
    public static final boolean isLegacyApi;
    @Nullable
    public ColorStateList backgroundTint;
    public final MaterialButton button;
    public int cornerRadius;
    public boolean drawBackground;
    public int elevation;
    public boolean hasRippleState;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * Null until updateBackground runs. On the ripple branch it holds the RippleDrawable itself,
     * which is a LayerDrawable; otherwise it holds the three-layer stack.
     */
    public LayerDrawable layerDrawable;
    @Nullable
    public Drawable rippleMask;
    @Nullable
    public ColorStateList rippleColor;
    @NonNull
    public ShapeAppearanceModel shapeAppearance;
    /**
     * When true, updatePadding and the legacy path of setShapeAppearance do not rebuild the
     * background.
     */
    public boolean skipBackgroundSetup;
    @Nullable
    public ColorStateList strokeColor;
    public int strokeWidth;
    @Nullable
    public PorterDuff.Mode tintMode;
    /**
     * Set to true in the static block, so updateBackground takes the RippleDrawable branch and
     * getLayer uses the nested lookup.
     */
    public static final boolean supportsRipple;
    public boolean useSurfaceColor = false;

    public boolean pending = false;

    static {
        supportsRipple = true;
        isLegacyApi = Build.VERSION.SDK_INT <= 22;
    }

    public MaterialButtonHelper(MaterialButton materialButton, @NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.skipBackgroundSetup = false;
        this.drawBackground = true;
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final void updateBackground() {
        // The main layer: the shape filled with backgroundTint, with tintMode applied only when
        // one is set, plus the configured stroke.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        materialShapeDrawable.initializeElevationOverlay(this.button.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        float strokeWidth = (float) this.strokeWidth;
        ColorStateList backgroundTint = this.backgroundTint;
        materialShapeDrawable.setStrokeWidth(strokeWidth);
        materialShapeDrawable.setStrokeColor(this.strokeColor);
        // Sits under the background layer. Its stroke is colorSurface only when useSurfaceColor is
        // set, otherwise 0.
        MaterialShapeDrawable surfaceLayer = new MaterialShapeDrawable(this.shapeAppearance);
        // Tint 0 is a fully transparent ARGB colour, so this layer has no fill and shows only its
        // stroke.
        surfaceLayer.setTint(0);
        float surfaceStrokeWidth = (float) this.strokeWidth;
        // colorSurface is resolved from the button's theme when the background is built. Without
        // useSurfaceColor the stroke colour is 0, which is transparent.
        int surfaceColor = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;
        surfaceLayer.setStrokeWidth(surfaceStrokeWidth);
        surfaceLayer.setStrokeColor(ColorStateList.valueOf(surfaceColor));
        Drawable background;
        if (supportsRipple) {
            MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
            this.rippleMask = maskDrawable;
            // -1 is opaque white as an ARGB int, so the mask covers the whole shape and the ripple
            // is clipped to it.
            DrawableCompat.setTint(maskDrawable, -1);
            // Layer 0 of the RippleDrawable is this InsetDrawable around [surface, main]; getLayer
            // unwraps the layers in exactly that order.
            background = new RippleDrawable(RippleUtils.sanitizeRippleDrawableColor(this.rippleColor), new InsetDrawable((Drawable) new LayerDrawable(new Drawable[]{surfaceLayer, materialShapeDrawable}), insetLeft, insetTop, insetRight, insetBottom), this.rippleMask);
            layerDrawable = (LayerDrawable) background;
        } else {
            RippleDrawableCompat masking = new RippleDrawableCompat(this.shapeAppearance);
            this.rippleMask = masking;
            DrawableCompat.setTintList(masking, RippleUtils.sanitizeRippleDrawableColor(this.rippleColor));
            // The order is surface, main, mask: getLayer reads indexes 0 and 1, and getInnerShape
            // reads index 2 once there are more than two layers.
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceLayer, materialShapeDrawable, rippleMask});
            this.layerDrawable = layerDrawable;
            background = new InsetDrawable(layerDrawable, insetLeft, insetTop, insetRight, insetBottom);
        }
        this.button.setBackground(background);
        // Elevation and the button's current drawable state are applied to the new main layer, so
        // it starts in the button's present enabled or pressed state.
        MaterialShapeDrawable layer = getLayer(false);
        if (layer != null) {
            layer.setElevation((float) elevation);
            layer.setState(this.button.getDrawableState());
        }
    }

    // true returns the surface stroke layer, false the background layer
    @Nullable
    public final MaterialShapeDrawable getLayer(boolean surface) {
        LayerDrawable layerDrawable = this.layerDrawable;
        // Returns null before updateBackground has built anything, so callers must check for null.
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        if (supportsRipple) {
            // Goes from the RippleDrawable to its InsetDrawable content, then to the inner
            // LayerDrawable. Index 1 is the main layer (surface false) and index 0 the surface
            // layer.
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
        }
        return (MaterialShapeDrawable) this.layerDrawable.getDrawable(!surface ? 1 : 0);
    }

    @Nullable
    public final Shapeable getInnerShape() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        // The non-ripple stack has three layers with the mask at 2. A RippleDrawable built with
        // content and mask has two layers, so its mask sits at 1.
        if (this.layerDrawable.getNumberOfLayers() > 2) {
            return (Shapeable) this.layerDrawable.getDrawable(2);
        }
        return (Shapeable) this.layerDrawable.getDrawable(1);
    }

    public final void setShapeAppearance(@NonNull ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        // Setting a new background can replace the padding with the drawable's own, so the four
        // padding values are read first and restored afterwards.
        if (isLegacyApi && !this.skipBackgroundSetup) {
            int startPaddingRelative = ViewCompat.getPaddingStart(this.button);
            int paddingTop = this.button.getPaddingTop();
            int endPaddingRelative = ViewCompat.getPaddingEnd(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            ViewCompat.setPaddingRelative(this.button, startPaddingRelative, paddingTop, endPaddingRelative, paddingBottom);
            return;
        }
        // Otherwise the new model is pushed into the main layer, the surface layer and the mask in
        // place; any of them that does not exist yet is skipped.
        if (getLayer(false) != null) {
            getLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getLayer(true) != null) {
            getLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getInnerShape() != null) {
            getInnerShape().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    /**
     * Updates stroke width and colour in place without rebuilding. Does nothing before
     * updateBackground has run.
     */
    public final void updateTint() {
        final MaterialShapeDrawable layer = getLayer(false);
        final MaterialShapeDrawable surfaceLayer = getLayer(true);
        if (layer != null) {
            float strokeWidth = (float) this.strokeWidth;
            ColorStateList backgroundTint = this.backgroundTint;
            layer.setStrokeWidth(strokeWidth);
            layer.setStrokeColor(this.strokeColor);
            if (surfaceLayer != null) {
                float surfaceStrokeWidth = (float) this.strokeWidth;
                // colorSurface is recomputed here the same way as in updateBackground, so toggling
                // useSurfaceColor takes effect without a rebuild.
                int color = this.useSurfaceColor ? MaterialColors.getColor(this.button, R.attr.colorSurface) : 0;
                surfaceLayer.setStrokeWidth(surfaceStrokeWidth);
                surfaceLayer.setStrokeColor(ColorStateList.valueOf(color));
            }
        }
    }

    /**
     * Sets the top (newInsetTop) and bottom (newInsetBottom) insets and shifts the padding by each change. With top
     * padding 20, moving insetTop from 6 to 10 gives top padding 24.
     */
    public final void updatePadding(int newInsetTop, int newInsetBottom) {
        int startPaddingRelative = ViewCompat.getPaddingStart(this.button);
        int paddingTop = this.button.getPaddingTop();
        int endPaddingRelative = ViewCompat.getPaddingEnd(this.button);
        int paddingBottom = this.button.getPaddingBottom();
        // The old insets are read before they are overwritten because the padding shift is the
        // difference between new and old.
        int oldTop = this.insetTop;
        int oldBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        // A rebuild makes the InsetDrawable use the new insets. When skipBackgroundSetup is set,
        // only the padding moves and the background keeps its old insets.
        if (!this.skipBackgroundSetup) {
            updateBackground();
        }
        // With bottom padding 12 and insetBottom going from 8 to 4, the bottom padding becomes 8;
        // start and end padding are kept.
        ViewCompat.setPaddingRelative(this.button, startPaddingRelative, paddingTop + newInsetTop - oldTop, endPaddingRelative, paddingBottom + newInsetBottom - oldBottom);
    }
}
