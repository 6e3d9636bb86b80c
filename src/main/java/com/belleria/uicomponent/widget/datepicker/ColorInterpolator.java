/*
 * Blends two opaque RGB colours channel by channel. The constructor and both setters store a
 * colour and then call updateChannels, which caches its red, green and blue components.
 * interpolate reads only those cached components, so they must be refreshed after every colour
 * change. Alpha is dropped because the result is built with Color.rgb.
 */
package com.belleria.uicomponent.widget.datepicker;

import android.graphics.Color;

/**
 * Interpolates 2 colors.
 */
public class ColorInterpolator
{
    public int startRed, startBlue, startGreen
            , endRed, endBlue, endGreen
            , startColor, endColor;

    public ColorInterpolator(int startColor, int endColor)
    {
        this.startColor = startColor;
        this.endColor = endColor;
        this.updateChannels();
    }

    /**
     * Returns an interpolated color based on a specified percentage between two colors
     * @param progress Percentage between 0 and 1
     * @return Interpolated color
     */
    public int interpolate(float progress)
    {
        // The int plus the double expression gives a double, so adding 0.5 before the cast rounds
        // to nearest for non-negative results. For example, red 0 to 255 at progress 0.5 gives 0 +
        // 127.5 + 0.5 = 128.
        int r = (int)(this.startRed + ((this.endRed - this.startRed) * progress + 0.5));
        int g = (int)(this.startGreen + ((this.endGreen - this.startGreen) * progress + 0.5));
        int b = (int)(this.startBlue + ((this.endBlue - this.startBlue) * progress + 0.5));
        return Color.rgb(r, g, b);
    }

    public void setEndColor(int color)
    {
        this.endColor = color;
        this.updateChannels();
    }

    public void setStartColor(int color)
    {
        this.startColor = color;
        this.updateChannels();
    }

    public final void updateChannels()
    {
        this.startRed = Color.red(startColor);
        this.startBlue = Color.blue(startColor);
        this.startGreen = Color.green(startColor);
        this.endRed = Color.red(endColor);
        this.endBlue = Color.blue(endColor);
        this.endGreen = Color.green(endColor);
    }
}
