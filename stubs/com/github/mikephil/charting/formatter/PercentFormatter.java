// Small replacement for the pie chart library that Relatorio uses (no registry here serves it):
// writes a value as a percentage with one decimal.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {

	private final DecimalFormat formato = new DecimalFormat("0.0");

	public String getFormattedValue(float valor) {
		return formato.format(valor) + " %";
	}
}
