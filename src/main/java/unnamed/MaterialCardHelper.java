/*
 * Manages the drawables of a MaterialCardView: a shaped background, a foreground, and the insets
 * that keep content clear of rounded or cut corners and of compat-padding shadows. The foreground
 * is the plain shape mask, or a ripple-plus-checked-icon layer when the card counts as clickable.
 * The constructor builds the background shape from style attributes. setShapeAppearance keeps the
 * background, the mask and the ripple mask on one shared shape model. Insets come from
 * getMaxCornerInset and the card's maximum elevation, and createInsetDrawable and
 * setCheckedLayerInsets apply them alike to background, foreground and icon layer.
 * animationProgress records how far the icon's fade has gone, so a new fade starts from there.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.example.cmsplayer.R;
import com.google.android.material.card.MaterialCardView;

public final class MaterialCardHelper {
    /**
     * About 0.7071. For a rounded corner of radius r, (1 - cos45) * r is how far the curve cuts in
     * at the 45° diagonal.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0d));
    /**
     * On API 28 and below, this empty ColorDrawable is used as the checked icon when none is set.
     * On newer APIs it is null.
     */
    public static final ColorDrawable legacyRippleBackground = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    public int checkedIconGravity;
    public LayerDrawable checkedLayer;
    /**
     * The current shape model, shared by cardBackground, shapeDrawable and, once it exists,
     * rippleShape.
     */
    public CardShapeModel sittingWork;
    public final TimeInterpolator iconInterpolator;
    public final int uncheckDuration;
    public final int checkDuration;
    public final ShapeMaskDrawable cardBackground;
    public final ShapeMaskDrawable shapeDrawable;
    public final MaterialCardView card;
    public RippleDrawable rippleDrawable;
    public ShapeMaskDrawable rippleShape;
    public Drawable checkedIcon;
    public int insetMargin;
    public int checkedIconSize;
    public ColorStateList checkedIconTint;
    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public int strokeWidth;
    public boolean checked;
    public Drawable foreground;
    public final Rect contentPadding;
    public boolean skipBackground;
    public ValueAnimator checkedAnimator;
    /**
     * 0 means the icon is hidden and 1 means it is fully shown. It is the starting value of the
     * next animation.
     */
    public float animationProgress;

    /**
     * The background's shape comes from the card's attributes, with the Material card style as
     * default.
     */
    public MaterialCardHelper(MaterialCardView card, AttributeSet attributeSet, int i) {
        this.contentPadding = new Rect();
        this.skipBackground = false;
        this.animationProgress = 0.0f;
        this.card = card;
        this.cardBackground = new ShapeMaskDrawable(CardShapeModel.builder(card.getContext(), attributeSet, i, R.style.Widget_MaterialComponents_CardView).build());
        this.cardBackground.initializeElevationOverlay(card.getContext());
        this.cardBackground.applyShadowColor();
        CardShapeModelBuilder builder = this.cardBackground.drawableState.shapeModel.toBuilder();
        TypedArray typedArrayObtainStyledAttributes = card.getContext().obtainStyledAttributes(attributeSet, CardViewAttrs.CARD_VIEW, i, R.style.CardView);
        // If the CardView attribute at index 3 is set, its dimension replaces all four corner
        // sizes with the same fixed size.
        if (typedArrayObtainStyledAttributes.hasValue(3)) {
            float dimension = typedArrayObtainStyledAttributes.getDimension(3, 0.0f);
            builder.topLeftCornerSize = new FixedCornerSize(dimension);
            builder.topRightCornerSize = new FixedCornerSize(dimension);
            builder.bottomRightCornerSize = new FixedCornerSize(dimension);
            builder.bottomLeftCornerSize = new FixedCornerSize(dimension);
        }
        // shapeDrawable is created before setShapeAppearance runs, so it receives the same model
        // as the background.
        this.shapeDrawable = new ShapeMaskDrawable();
        setShapeAppearance(builder.build());
        this.iconInterpolator = CommonUtils.resolveInterpolator(card.getContext(), R.attr.motionEasingLinearInterpolator, LinearInterpolators.LINEAR);
        // Both durations fall back to 300 ms when the theme does not define the motion attribute.
        this.checkDuration = CommonUtils.resolveInteger(card.getContext(), R.attr.motionDurationShort2, 300);
        this.uncheckDuration = CommonUtils.resolveInteger(card.getContext(), R.attr.motionDurationShort1, 300);
        typedArrayObtainStyledAttributes.recycle();
    }

    /**
     * A rounded corner of radius 20 gives (1 - 0.7071) * 20 ≈ 5.86. A cut corner of size 20 gives
     * 10. Any other corner treatment gives 0.
     */
    public static float calculateCornerInset(CornerShape cornerTreatment, float f) {
        if (cornerTreatment instanceof RoundedCorner) {
            return (float) ((1.0d - cos45) * f);
        }
        if (cornerTreatment instanceof CutCorner) {
            return f / 2.0f;
        }
        return 0.0f;
    }

    /**
     * rippleShape stays null until buildCheckedLayer first runs, and that method then creates it
     * from sittingWork.
     */
    public final void setShapeAppearance(CardShapeModel sittingWork) {
        this.sittingWork = sittingWork;
        this.cardBackground.setShapeAppearanceModel(sittingWork);
        this.cardBackground.nonRoundRect = !this.cardBackground.isRoundRect();
        ShapeMaskDrawable shapeMaskDrawable = this.shapeDrawable;
        if (shapeMaskDrawable != null) {
            shapeMaskDrawable.setShapeAppearanceModel(sittingWork);
        }
        ShapeMaskDrawable shapeMaskDrawable2 = this.rippleShape;
        if (shapeMaskDrawable2 != null) {
            shapeMaskDrawable2.setShapeAppearanceModel(sittingWork);
        }
    }

    /**
     * z is the target checked state and z2 chooses whether to animate. Without animation, the
     * alpha jumps straight to 255 or 0 and the progress to 1 or 0.
     */
    public final void animateCheckedIcon(boolean z, boolean z2) {
        float f;
        Drawable drawable = this.checkedIcon;
        if (drawable == null) {
            return;
        }
        float f2 = 1.0f;
        if (!z2) {
            if (!z) {
                f2 = 0.0f;
            }
            drawable.setAlpha(z ? 255 : 0);
            this.animationProgress = f2;
            return;
        }
        float f3 = z ? 1.0f : 0.0f;
        // Remaining part of the animation, so an interrupted one continues at the same speed
        f2 = z ? 1.0f - this.animationProgress : this.animationProgress;
        ValueAnimator valueAnimator = this.checkedAnimator;
        if (valueAnimator != null) {
            // A running animator is cancelled first, so two animators never drive the icon at
            // once.
            valueAnimator.cancel();
            this.checkedAnimator = null;
        }
        this.checkedAnimator = ValueAnimator.ofFloat(this.animationProgress, f3);
        this.checkedAnimator.addUpdateListener(new CardAnimationListener(1, this));
        ValueAnimator valueAnimator2 = this.checkedAnimator;
        TimeInterpolator timeInterpolator = this.iconInterpolator;
        if (z) {
            // Checking from progress 0.4 leaves 0.6 to go, so the duration is 300 * 0.6 = 180 ms.
            f = this.checkDuration * f2;
        } else {
            f = this.uncheckDuration * f2;
        }
        valueAnimator2.setInterpolator(timeInterpolator);
        this.checkedAnimator.setDuration((long) f);
        this.checkedAnimator.start();
    }

    /**
     * Extra content padding is the largest corner inset minus what CardView already adds when it
     * prevents corner overlap with compat padding. For example, an inset of 10 and radius 20 give
     * 10 - 5.86 = 4.14, which truncates to 4 on every side.
     */
    public final void updateInsets() {
        MaterialCardView materialCardView = this.card;
        // CardView's own overlap handling fits only round rects, so any other shape needs the
        // corner inset here.
        boolean z = materialCardView.getPreventCornerOverlap() && !this.cardBackground.isRoundRect();
        float maxCornerInset = (z || shouldAddCompatPadding()) ? getMaxCornerInset() : 0.0f;
        float f = (materialCardView.getPreventCornerOverlap() && materialCardView.getUseCompatPadding())
                ? (float) ((1.0d - cos45) * materialCardView.getCardViewRadius()) : 0.0f;
        int i = (int) (maxCornerInset - f);
        Rect rect = this.contentPadding;
        materialCardView.O00oO0.set(rect.left + i, rect.top + i, rect.right + i, rect.bottom + i);
        CardPaddingDelegate cardPaddingDelegate = materialCardView.l1Il1I;
        CardView cardView = (CardView) cardPaddingDelegate.cardView;
        // Without compat padding the shadow padding is zero. With it, each side is the ceiling of
        // CardViewUtils' padding for the background's padding and radius.
        if (!cardView.getUseCompatPadding()) {
            cardPaddingDelegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        CardRadiusState cardRadiusState = (CardRadiusState) cardPaddingDelegate.background;
        float f2 = cardRadiusState.padding;
        float f3 = cardRadiusState.radius;
        int iCeil = (int) Math.ceil(CardViewUtils.calculateHorizontalPadding(f2, f3, cardView.getPreventCornerOverlap()));
        int iCeil2 = (int) Math.ceil(CardViewUtils.calculateVerticalPadding(f2, f3, cardView.getPreventCornerOverlap()));
        cardPaddingDelegate.setShadowPadding(iCeil, iCeil2, iCeil, iCeil2);
    }

    /**
     * The ripple and layer are created once, and later calls return the same layer. The icon sits
     * at index 2 with an id, so setCheckedIcon and setCheckedLayerInsets can reach it.
     */
    public final LayerDrawable buildCheckedLayer() {
        if (this.rippleDrawable == null) {
            this.rippleShape = new ShapeMaskDrawable(this.sittingWork);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.rippleShape);
        }
        if (this.checkedLayer == null) {
            this.checkedLayer = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.shapeDrawable, this.checkedIcon});
            this.checkedLayer.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.checkedLayer;
    }

    /**
     * When skipBackground is set, the background is left alone, but the foreground is always
     * re-wrapped with the current insets.
     */
    public final void updateBackground() {
        if (!this.skipBackground) {
            MaterialCardView materialCardView = this.card;
            materialCardView.setBackgroundInternal(createInsetDrawable(this.cardBackground));
        }
        this.card.setForeground(createInsetDrawable(this.foreground));
    }

    /**
     * Returns the largest inset of the four corners. The other three corner sizes come from
     * cornerRadii at indices 0, 1 and 2 when that array is set, and otherwise are resolved from
     * the model against the bounds.
     */
    public final float getMaxCornerInset() {
        CornerShape cornerTreatment = this.sittingWork.topLeftCorner;
        ShapeMaskDrawable shapeMaskDrawable = this.cardBackground;
        float topLeftInset = calculateCornerInset(cornerTreatment, shapeMaskDrawable.getTopLeftCornerSize());
        CornerShape topRightCorner = this.sittingWork.topRightCorner;
        float[] radii = shapeMaskDrawable.cornerRadii;
        float max = Math.max(topLeftInset, calculateCornerInset(topRightCorner,
                radii != null ? radii[0] : shapeMaskDrawable.drawableState.shapeModel.topRightCornerSize.resolve(shapeMaskDrawable.getBoundsRect())));
        CornerShape bottomRightCorner = this.sittingWork.bottomRightCorner;
        float[] radii1 = shapeMaskDrawable.cornerRadii;
        float bottomRightInset = calculateCornerInset(bottomRightCorner,
                radii1 != null ? radii1[1] : shapeMaskDrawable.drawableState.shapeModel.bottomRightCornerSize.resolve(shapeMaskDrawable.getBoundsRect()));
        CornerShape bottomLeftCorner = this.sittingWork.bottomLeftCorner;
        float[] radii2 = shapeMaskDrawable.cornerRadii;
        return Math.max(max, Math.max(bottomRightInset, calculateCornerInset(bottomLeftCorner,
                radii2 != null ? radii2[2] : shapeMaskDrawable.drawableState.shapeModel.bottomLeftCornerSize.resolve(shapeMaskDrawable.getBoundsRect()))));
    }

    public final boolean shouldAddCompatPadding() {
        return this.card.getPreventCornerOverlap() && this.cardBackground.isRoundRect() && this.card.getUseCompatPadding();
    }

    /**
     * mutate() keeps the tint from changing other holders of the same drawable. The icon's alpha
     * is then set at once, with no animation, from card.O0ol1I.
     */
    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            this.checkedIcon = drawable.mutate();
            this.checkedIcon.setTintList(this.checkedIconTint);
            animateCheckedIcon(this.card.O0ol1I, false);
        } else {
            this.checkedIcon = legacyRippleBackground;
        }
        LayerDrawable layerDrawable = this.checkedLayer;
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    /**
     * A clickable card gets the checked layer and any other card gets the plain shape mask. The
     * foreground is touched only when that choice changes.
     */
    public final void updateForeground() {
        Drawable drawable = this.foreground;
        Drawable drawableBuildCheckedLayer = isClickableCard() ? buildCheckedLayer() : this.shapeDrawable;
        this.foreground = drawableBuildCheckedLayer;
        if (drawable != drawableBuildCheckedLayer) {
            MaterialCardView materialCardView = this.card;
            // An existing InsetDrawable wrapper is reused by swapping its inner drawable, so its
            // insets are kept.
            if (materialCardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) materialCardView.getForeground()).setDrawable(drawableBuildCheckedLayer);
            } else {
                materialCardView.setForeground(createInsetDrawable(drawableBuildCheckedLayer));
            }
        }
    }

    /**
     * Places the icon in a corner by insetting layer 2 within a width of i and a height of i2.
     * Compat padding counts twice, once for each side.
     */
    public final void setCheckedLayerInsets(int i, int i2) {
        if (this.checkedLayer != null) {
            MaterialCardView materialCardView = this.card;
            int verticalPadding;
            int horizontalPadding;
            if (materialCardView.getUseCompatPadding()) {
                verticalPadding = (int) Math.ceil((materialCardView.getMaxCardElevation() * 1.5f + (shouldAddCompatPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
                horizontalPadding = (int) Math.ceil((materialCardView.getMaxCardElevation() + (shouldAddCompatPadding() ? getMaxCornerInset() : 0.0f)) * 2.0f);
            } else {
                verticalPadding = 0;
                horizontalPadding = 0;
            }
            // 8388613 is Gravity.END and 80 is Gravity.BOTTOM. Checking all of each value's bits
            // means a START or TOP gravity does not match.
            boolean z = (Gravity.END & this.checkedIconGravity) == 8388613;
            boolean z2 = (this.checkedIconGravity & 80) == 80;
            int margin = this.insetMargin;
            // With END gravity, width 200, margin 8, icon size 24 and no compat padding, left =
            // 200 - 8 - 24 = 168 and right = 8.
            int ltrLeft = z ? i - margin - this.checkedIconSize - horizontalPadding : margin;
            int bottom = z2 ? margin : i2 - margin - this.checkedIconSize - verticalPadding;
            int ltrRight = z ? margin : i - margin - this.checkedIconSize - horizontalPadding;
            int top = z2 ? i2 - margin - this.checkedIconSize - verticalPadding : margin;
            int left;
            int right;
            // Mirror the horizontal insets for right-to-left layouts
            if (materialCardView.getLayoutDirection() == 1) {
                left = ltrRight;
                right = ltrLeft;
            } else {
                left = ltrLeft;
                right = ltrRight;
            }
            this.checkedLayer.setLayerInset(2, left, top, right, bottom);
        }
    }

    /**
     * With compat padding and a max elevation of 4 and no corner inset, the vertical inset is
     * ceil(4 * 1.5) = 6 and the horizontal inset is 4. Without compat padding both are 0.
     */
    public final CardInsetDrawable createInsetDrawable(Drawable drawable2) {
        int horizontalInset;
        int verticalInset;
        if (this.card.getUseCompatPadding()) {
            verticalInset = (int) Math.ceil(this.card.getMaxCardElevation() * 1.5f + (shouldAddCompatPadding() ? getMaxCornerInset() : 0.0f));
            horizontalInset = (int) Math.ceil(this.card.getMaxCardElevation() + (shouldAddCompatPadding() ? getMaxCornerInset() : 0.0f));
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new CardInsetDrawable(drawable2, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    /**
     * If the card itself is not clickable, the check climbs ancestors only while each view
     * duplicates its parent's state. The last view reached decides.
     */
    public final boolean isClickableCard() {
        View view = this.card;
        if (view.isClickable()) {
            return true;
        }
        while (view.isDuplicateParentStateEnabled() && (view.getParent() instanceof View)) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }
}
