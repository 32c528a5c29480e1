// Small replacement for the pie chart library that Relatorio uses (no registry here serves it):
// the legend's settings. The chart here draws no legend; Relatorio keeps it disabled.
package com.github.mikephil.charting.components;

public class Legend {

	public enum LegendPosition { RIGHT_OF_CHART }

	private LegendPosition posicao = LegendPosition.RIGHT_OF_CHART;
	private float espacoX;
	private float espacoY;
	private boolean habilitada = true;

	public void setPosition(LegendPosition posicao) {
		this.posicao = posicao;
	}

	public void setXEntrySpace(float espaco) {
		espacoX = espaco;
	}

	public void setYEntrySpace(float espaco) {
		espacoY = espaco;
	}

	public void setEnabled(boolean habilitada) {
		this.habilitada = habilitada;
	}
}
