package com.rennezo.appinteligenciaemocional;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses an edit whose resulting text is not a whole number from min to max. The limits come as
 * text, as Configuracoes passes them.
 */
public class InputFilterMinMax implements InputFilter {

	private final int min, max;

	public InputFilterMinMax(String min, String max) {
		this.min = Integer.parseInt(min);
		this.max = Integer.parseInt(max);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String resultado = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
				+ dest.subSequence(dend, dest.length());
		try {
			int valor = Integer.parseInt(resultado);
			if (valor >= min && valor <= max) {
				return null;
			}
		} catch (NumberFormatException e) {
			// Not a whole number: refused below.
		}
		// Replaces the new text with nothing; a deletion, which adds no text, still goes through.
		return "";
	}
}
