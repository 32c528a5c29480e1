// Small replacement for the pie chart library that Relatorio uses (no registry here serves it):
// the legend's settings, taken and not kept: the chart here draws no legend, and Relatorio keeps it
// disabled.
package com.github.mikephil.charting.components;

public class Legend {

	public enum LegendPosition { RIGHT_OF_CHART }

	public void setPosition(LegendPosition posicao) {
	}

	public void setXEntrySpace(float espaco) {
	}

	public void setYEntrySpace(float espaco) {
	}

	public void setEnabled(boolean habilitada) {
	}
}
