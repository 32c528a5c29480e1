// Small replacement for the pie chart library that Relatorio uses (no registry here serves it):
// the labels of a pie's slices, taken by position, with its data set and how its values are written.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieData {

	private final List<String> rotulos;
	private final PieDataSet conjunto;
	private PercentFormatter formatador;
	private float tamanhoTexto = 13f;
	private int corTexto;

	public PieData(List<String> rotulos, PieDataSet conjunto) {
		this.rotulos = rotulos;
		this.conjunto = conjunto;
	}

	public List<String> getXVals() {
		return rotulos;
	}

	public PieDataSet getDataSet() {
		return conjunto;
	}

	public void setValueFormatter(PercentFormatter formatador) {
		this.formatador = formatador;
	}

	public void setValueTextSize(float tamanho) {
		tamanhoTexto = tamanho;
	}

	public float getValueTextSize() {
		return tamanhoTexto;
	}

	public void setValueTextColor(int cor) {
		corTexto = cor;
	}

	public int getValueTextColor() {
		return corTexto;
	}

	/** The value as the formatter writes it, or as a plain number when there is none. */
	public String formatar(float valor) {
		return formatador == null ? String.valueOf(valor) : formatador.getFormattedValue(valor);
	}
}
