/*
 * Shows glyphs from an icon font as a round, colored button. The font is loaded from the asset
 * "iconfont.ttf" on first construction and kept in a static field, so every instance shares one
 * Typeface. Calling setColors centers the text, makes the view a square sized from two dimension
 * resources, and sets a background of filled ovals that switches color with focus and press state.
 */
package com.ixlefen.fanli.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.ixlefen.fanli.R;

public class IconTextView extends TextView {
    /**
     * Static so the asset is read once per process rather than once per view; it stays null until
     * the first constructor runs.
     */
    private static Typeface mTypeFace;
    /**
     * Holds 50 only until setColors runs, when applyLayout replaces it with the value computed
     * from resources.
     */
    private float size = 50;
    private int normalColor;
    private int pressedColor;
    private Context context;

    public IconTextView(Context context) {
        this(context, null);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (mTypeFace == null) {
            mTypeFace = Typeface.createFromAsset(getContext().getAssets(),
                    "iconfont.ttf");
        }
        setTypeface(mTypeFace);
        this.context = context;
    }


    public void setColors(int normalColor, int pressedColor){
        this.normalColor = normalColor;
        this.pressedColor = pressedColor;
        setGravity(Gravity.CENTER);
        applyLayout();
    }

    private void applyLayout(){
        Resources resources = getResources();
        // Side length is the icon size minus the normal stroke width; for example 48px minus 2px
        // gives 46, and the (int) casts below drop any fraction.
        size = resources.getDimension(R.dimen.icon_size) - resources.getDimension(R.dimen.circle_normal_stroke_width);
        setWidth((int) size);
        setHeight((int) size);
        LayerDrawable rd = new LayerDrawable( new Drawable[]{ createStateDrawable() } );
        setBackground(rd);
    }

    private StateListDrawable createStateDrawable(){
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so focused and pressed both get
        // pressedColor, and the empty state set, which matches anything, has to stay last.
        stateListDrawable.addState(new int[]{android.R.attr.state_focused},createOvalDrawable(pressedColor));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed},createOvalDrawable(pressedColor));
        stateListDrawable.addState(new int[]{},createOvalDrawable(normalColor));
        return stateListDrawable;
    }

    private Drawable createOvalDrawable(int color){
        int oColor = toOpaqueColor(color);

        ShapeDrawable d = new ShapeDrawable(new OvalShape());

        Paint p = d.getPaint();
        p.setAntiAlias(true);
        p.setColor( oColor );

        return d;
    }


    /**
     * Rebuilds the color from its red, green and blue parts with full alpha, so 0x80FF0000 becomes
     * 0xFFFF0000 and the oval is never see-through.
     */
    private int toOpaqueColor( int color )
    {
        int r = Color.red( color );
        int g = Color.green( color );
        int b = Color.blue(color);

        return Color.rgb( r, g, b );
    }
}
