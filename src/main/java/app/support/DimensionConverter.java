/*
 * Converts dimension values to pixels with AppContextHolder.getDisplayMetrics2();
 * applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16) at density 2.0 gives 32.
 */
package app.support;

import android.util.TypedValue;

import context.AppContextHolder;

/**
 * Dimension conversions with the application's display metrics.
 */
public class DimensionConverter {

    public static float applyDimension(int unit, float value){
        return TypedValue.applyDimension(unit, value, AppContextHolder.getDisplayMetrics2());
    }

    public static float complexToDimension(int data){
        return TypedValue.complexToDimension(data, AppContextHolder.getDisplayMetrics2());
    }

    public static int complexToDimensionPixelOffset(int data){
        // Offset truncates; size rounds and keeps a nonzero result at least one pixel.
        return TypedValue.complexToDimensionPixelOffset(data, AppContextHolder.getDisplayMetrics2());
    }

    public static int complexToDimensionPixelSize(int data){
        return TypedValue.complexToDimensionPixelSize(data, AppContextHolder.getDisplayMetrics2());
    }

}
