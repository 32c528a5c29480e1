// Small replacement for the pie chart library that Relatorio uses (no registry here serves it):
// the entries of a pie, one slice each, with the colours of the slices in order. Its label and
// selection shift are taken and not kept: the chart here shows neither.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

	private final List<Entry> entradas;
	private List<Integer> cores = new ArrayList<Integer>();
	private float espacoFatia;

	public PieDataSet(List<Entry> entradas, String rotulo) {
		this.entradas = entradas;
	}

	public List<Entry> getYVals() {
		return entradas;
	}

	public void setSliceSpace(float espaco) {
		espacoFatia = espaco;
	}

	public float getSliceSpace() {
		return espacoFatia;
	}

	public void setSelectionShift(float deslocamento) {
	}

	public void setColors(List<Integer> cores) {
		this.cores = cores;
	}

	/** The colour of the slice at this position; the colours repeat when there are fewer. */
	public int getColor(int posicao) {
		return cores.get(posicao % cores.size());
	}

	/** The sum of all values, which each slice is a share of. */
	public float getYValueSum() {
		float soma = 0;
		for (Entry e : entradas) {
			soma += e.getVal();
		}
		return soma;
	}
}
