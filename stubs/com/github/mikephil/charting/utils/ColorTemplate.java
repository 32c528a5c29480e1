// Small replacement for the pie chart library that Relatorio uses (no registry here serves it):
// sets of slice colours, chosen here.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

	/**
	 * These five sets hold colours picked here, not the library's own shades, so slice colours
	 * differ from charts drawn by the real library.
	 */
	public static final int[] VORDIPLOM_COLORS = {
			Color.rgb(190, 230, 160), Color.rgb(250, 240, 150), Color.rgb(250, 200, 150),
			Color.rgb(150, 210, 240), Color.rgb(250, 150, 160) };
	public static final int[] JOYFUL_COLORS = {
			Color.rgb(220, 60, 120), Color.rgb(250, 150, 30), Color.rgb(250, 220, 40),
			Color.rgb(100, 190, 80), Color.rgb(50, 150, 200) };
	public static final int[] COLORFUL_COLORS = {
			Color.rgb(190, 40, 50), Color.rgb(240, 170, 0), Color.rgb(110, 170, 50),
			Color.rgb(20, 120, 160), Color.rgb(140, 70, 160) };
	public static final int[] LIBERTY_COLORS = {
			Color.rgb(200, 235, 230), Color.rgb(150, 200, 200), Color.rgb(110, 160, 170),
			Color.rgb(80, 120, 140), Color.rgb(50, 80, 100) };
	public static final int[] PASTEL_COLORS = {
			Color.rgb(180, 160, 200), Color.rgb(200, 180, 160), Color.rgb(160, 200, 180),
			Color.rgb(210, 170, 180), Color.rgb(170, 190, 210) };

	public static int getHoloBlue() {
		return Color.rgb(51, 181, 229);
	}
}
