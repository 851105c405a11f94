/*
 * Draws a rounded rectangle filled with a diagonal linear gradient and edged with a solid outline,
 * inset 10 pixels from the bounds. The colours array mixes three kinds of entry: ones containing
 * B# override the outline colour, ones containing S# override the shadow colour, and the rest
 * become gradient stops in array order. Both overrides start from the borderColor string.
 */
package com.cloud.raapidagencies;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public final class GradientBorderDrawable extends Drawable {

    /**
     * Parsed with Color.parseColor, so it must be in a form that method accepts, such as #RRGGBB.
     */
    public final String borderColor;
    public final String[] colors;
    public final int cornerRadius;

    public GradientBorderDrawable(String borderColor, String[] colors, int cornerRadius) {
        this.borderColor = borderColor;
        this.colors = colors;
        this.cornerRadius = cornerRadius;
    }

    @Override
    public void draw(Canvas _canvas) {
        List<Integer> gradientColors = new ArrayList<>();
        String bColor = this.borderColor;
        String sColor = this.borderColor;
        // entries marked "B#" set the border colour, "S#" the shadow colour, the rest form the gradient
        for (String color : this.colors) {
            // Example: {"#FF0000", "B#000000", "#0000FF"} gives a #000000 outline and a
            // red-to-blue gradient. A later B# or S# entry replaces an earlier one.
            if (color.contains("B#")) {
                bColor = color.replace("B#", "#");
            } else if (color.contains("S#")) {
                sColor = color.replace("S#", "#");
            } else {
                gradientColors.add(Color.parseColor(color));
            }
        }
        // At least two plain entries are needed: LinearGradient rejects fewer than two colours,
        // and colorsArray[0] below needs one.
        int[] colorsArray = new int[gradientColors.size()];
        for (int i = 0; i < gradientColors.size(); i++) {
            colorsArray[i] = gradientColors.get(i);
        }
        float width = getBounds().width();
        float height = getBounds().height();
        // The gradient runs from the top-left to the bottom-right corner of the bounds, and CLAMP
        // holds the end colours beyond those points.
        LinearGradient linearGradient = new LinearGradient(0, 0,
                width, height, colorsArray, null, Shader.TileMode.CLAMP);
        Paint paint = new Paint();
        // The shader set below takes over the fill, so this colour only applies where no shader is
        // set.
        paint.setColor(colorsArray[0]);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(5f);
        paint.setShader(linearGradient);
        // Shadow of radius 4, offset one pixel right and down, tinted with the S# colour or else
        // borderColor.
        paint.setShadowLayer(4.0f, 1.0f, 1.0f, Color.parseColor(sColor));
        Paint stroke = new Paint();
        stroke.setColor(Color.parseColor(bColor));
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setAntiAlias(true);
        stroke.setStrokeWidth(5f);
        // The fill is drawn first and the outline second, so the 5-pixel stroke sits on top of the
        // gradient edge. The 10-pixel inset keeps stroke and shadow inside the bounds.
        _canvas.drawRoundRect(10, 10, width - 10, height - 10,
                cornerRadius, cornerRadius, paint);
        _canvas.drawRoundRect(10, 10, width - 10, height - 10,
                cornerRadius, cornerRadius, stroke);
    }

    @Override public void setAlpha(int alpha) {}

    @Override public void setColorFilter(ColorFilter colorFilter) {}

    /**
     * Reported as translucent because the inset and rounded corners leave parts of the bounds
     * undrawn.
     */
    @Override public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
