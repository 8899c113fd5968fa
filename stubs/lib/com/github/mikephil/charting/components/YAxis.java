// Stand-in for MPAndroidChart's YAxis: a vertical axis (the app turns both off, so the stand-in
// draws no y axis).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
