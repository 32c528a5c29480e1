// Small replacement for the pie chart library that Relatorio uses (no registry here serves it):
// one value of a data set, with the index that its caller gives it.
package com.github.mikephil.charting.data;

public class Entry {

	private final float valor;
	private final int indice;

	public Entry(float valor, int indice) {
		this.valor = valor;
		this.indice = indice;
	}

	public float getVal() {
		return valor;
	}

	public int getXIndex() {
		return indice;
	}
}
