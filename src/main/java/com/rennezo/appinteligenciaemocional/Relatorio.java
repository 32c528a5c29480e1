/*
 * Shows a report of stored emotion entries: a pie chart of how often each emotion was recorded and
 * a rating bar with the average anxiety value, either over all entries or over one chosen month.
 * When the view is created, it first cleans and relabels rows through the content provider. It
 * then sets up an optional ad banner and the chart, draws the full report with addData, and fills
 * a spinner with one label per year-month found in the data. Picking a spinner label calls addData
 * again, which turns the label back into a date range by matching the same month strings the
 * spinner loop wrote, so both must use the same resources.
 */
package com.rennezo.appinteligenciaemocional;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.rennezo.appinteligenciaemocional.InteligenciaEmocionalProvider.qeApp;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own spinner listener, so each selection redraws the chart and rating for that label.
 */
public class Relatorio extends Fragment implements
		AdapterView.OnItemSelectedListener {
	private PieChart mChart;
	private View rootView;
	private int count;
	private Spinner combo;
	InterstitialAd mInterstitialAd;
	SharedPreferences mPrefs;
	/**
	 * Preference key whose true value hides the ad banner.
	 */
	final String removerPublicidade = "removerPublicidade";

	public Relatorio() {
	}

	/**
	 * Runs the data clean-up on every view creation; the updates only touch rows that still hold
	 * the old values, so repeating them changes nothing.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// repositório - DELETE linhas nulas
		getActivity()
				.getContentResolver()
				.delete(qeApp.CONTENT_URI, "_emocao = '' OR _emocao IS NULL",
						null);
		// repositório - END

		// Inflate a layout
		View view = inflater.inflate(R.layout.frag_relatorio, null);
		// Kept in a field because addData looks up the rating bar through it later.
		rootView = view;

		// repositório - ALTERAR linhas dados anteriores icone 'Sem paciência'
		ContentValues valuesNew01 = new ContentValues();
		// Rows stored under the retired labels are rewritten to the current label, once for each
		// language, so they fall into the same group in the pie chart.
		valuesNew01.put("_emocao", "Stressed");
		String whereOld01 = "_emocao = 'Out of patience'";
		getActivity()
				.getContentResolver()
				.update(qeApp.CONTENT_URI, valuesNew01, whereOld01,
						null);
		ContentValues valuesNew02 = new ContentValues();
		valuesNew02.put("_emocao", "Estressado");
		String whereOld02 = "_emocao = 'Sem paciência'";
		getActivity()
				.getContentResolver()
				.update(qeApp.CONTENT_URI, valuesNew02, whereOld02,
						null);

		// Recover last shared preferences settings
		mPrefs = PreferenceManager.getDefaultSharedPreferences(this
				.getActivity());

		// Defaults to false, so the banner loads unless the preference has been set to true.
		Boolean compraRemPropRealizada = mPrefs.getBoolean(
				removerPublicidade, false);

		if (!compraRemPropRealizada) {
			// Begin AdBanner;
			AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// End AdBanner;
		}

		mChart = (PieChart) rootView.findViewById(R.id.chart);
		mChart.setDescription("");
		// Slice values become shares of the data set total, which the PercentFormatter set in
		// addData shows as percentages.
		mChart.setUsePercentValues(true);
		mChart.setDrawHoleEnabled(true);
		mChart.setHoleColorTransparent(true);
		mChart.setHoleRadius(7);
		mChart.setTransparentCircleRadius(10);
		mChart.setRotationAngle(0);
		mChart.setRotationEnabled(true);
		// Both callbacks are empty, so selecting a slice only triggers the chart's own highlight.
		mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
			@Override
			public void onValueSelected(Entry e, int dataSetIndex,
					Highlight h) {
			}

			@Override
			public void onNothingSelected() {
			}
		});

		// Recover entries by date;
		addData(getResources().getString(R.string.texto_completo));

		// *** Spinner START ***
		combo = (Spinner) rootView.findViewById(R.id.spinner1);
		// Position 0 is the full-report label; addData treats that exact text as "no date filter".
		List<String> list = new ArrayList<String>();
		list.add(getResources().getString(R.string.texto_completo));

		String mesNome = null;
		// The selection closes a parenthesis early and appends a GROUP BY whose own parenthesis is
		// left open. It only forms valid SQL if the selection is wrapped in parentheses when the
		// query is built, and it yields one row per year-month.
		String where = "1 = 1 )";
		where += " GROUP BY strftime('%Y%m', _data";
		String orderby = " strftime('%Y%m', _data) ASC";

		Cursor meses = getActivity()
				.getContentResolver()
				.query(qeApp.CONTENT_URI,
						new String[] { "_data, strftime('%Y%m', _data) as 'anomes'" },
						where, null, orderby);

		// Column 1 is the six-digit year-month, for example "202403", which splits into year
		// "2024" and month "03".
		while (meses.moveToNext()) {
			String ano = meses.getString(1).substring(0, 4);
			String mes = meses.getString(1).substring(4, 6);
			if (mes.equals("01") || mes.equals("1")) {
				mesNome = getResources().getString(R.string.texto_janeirode);
			}
			if (mes.equals("02") || mes.equals("2")) {
				mesNome = getResources().getString(R.string.texto_fevereirode);
			}
			if (mes.equals("03") || mes.equals("3")) {
				mesNome = getResources().getString(R.string.texto_marcode);
			}
			if (mes.equals("04") || mes.equals("4")) {
				mesNome = getResources().getString(R.string.texto_abrilde);
			}
			if (mes.equals("05") || mes.equals("5")) {
				mesNome = getResources().getString(R.string.texto_maiode);
			}
			if (mes.equals("06") || mes.equals("6")) {
				mesNome = getResources().getString(R.string.texto_junhode);
			}
			if (mes.equals("07") || mes.equals("7")) {
				mesNome = getResources().getString(R.string.texto_julhode);
			}
			if (mes.equals("08") || mes.equals("8")) {
				mesNome = getResources().getString(R.string.texto_agostode);
			}
			if (mes.equals("09") || mes.equals("9")) {
				mesNome = getResources().getString(R.string.texto_setembrode);
			}
			if (mes.equals("10")) {
				mesNome = getResources().getString(R.string.texto_outubrode);
			}
			if (mes.equals("11")) {
				mesNome = getResources().getString(R.string.texto_novembrode);
			}
			if (mes.equals("12")) {
				mesNome = getResources().getString(R.string.texto_dezembrode);
			}

			// Each label is the month text plus a space plus the year; addData recovers the year
			// by removing the month text and trimming.
			list.add(mesNome + " " + ano);
		}
		meses.close();

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
				this.getActivity(), android.R.layout.simple_spinner_item, list);
		dataAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		combo.setAdapter(dataAdapter);
		// The spinner also reports its initial selection, so the full report is built again once
		// the view is laid out.
		addListenerOnSpinnerItemSelection();
		// *** Spinner END ***

		Legend l = mChart.getLegend();
		// addData has already turned the legend off, so these settings only show if it is enabled
		// again.
		l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(5f);

		return view;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// Clears the previous data before addData builds a new PieData for the chosen label.
		mChart.clear();
		addData(parent.getItemAtPosition(pos).toString());
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	// add a listener to the spinner
	public void addListenerOnSpinnerItemSelection() {
		combo.setOnItemSelectedListener(this);
	}

	/**
	 * Turns a spinner label into a report. It finds which month string the label contains to get a
	 * two-digit month and the remaining year, builds the date range, and runs three provider
	 * queries: counts per emotion, the total rows, and the average anxiety.
	 */
	private void addData(String entrada) {
		String entradaMes = null;
		String entradaAno = null;

		if (entrada.contains(getResources().getString(R.string.texto_janeirode))) {
			entradaMes = "01";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_janeirode),
					"").trim();
		}
		if (entrada.contains(getResources().getString(R.string.texto_fevereirode))) {
			entradaMes = "02";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_fevereirode),
					"").trim();
		}
		if (entrada.contains(getResources().getString(R.string.texto_marcode))) {
			entradaMes = "03";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_marcode), "")
					.trim();
		}
		if (entrada.contains(getResources().getString(R.string.texto_abrilde))) {
			entradaMes = "04";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_abrilde), "")
					.trim();
		}
		if (entrada.contains(getResources().getString(R.string.texto_maiode))) {
			entradaMes = "05";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_maiode), "").trim();
		}
		if (entrada.contains(getResources().getString(R.string.texto_junhode))) {
			entradaMes = "06";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_junhode), "")
					.trim();
		}
		if (entrada.contains(getResources().getString(R.string.texto_julhode))) {
			entradaMes = "07";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_julhode), "")
					.trim();
		}
		if (entrada.contains(getResources().getString(R.string.texto_agostode))) {
			entradaMes = "08";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_agostode), "")
					.trim();
		}
		if (entrada
				.contains(getResources().getString(R.string.texto_setembrode))) {
			entradaMes = "09";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_setembrode), "")
					.trim();
		}
		if (entrada
				.contains(getResources().getString(R.string.texto_outubrode))) {
			entradaMes = "10";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_outubrode), "")
					.trim();
		}
		if (entrada
				.contains(getResources().getString(R.string.texto_novembrode))) {
			entradaMes = "11";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_novembrode), "")
					.trim();
		}
		if (entrada
				.contains(getResources().getString(R.string.texto_dezembrode))) {
			entradaMes = "12";
			entradaAno = entrada.replace(
					getResources().getString(R.string.texto_dezembrode), "")
					.trim();
		}

		// Dates are compared as text, so this relies on zero-padded year-month-day values. Day 31
		// is used for every month so the range covers any month length, and its last second so
		// that the rows of the 31st, which carry a time, are inside it.
		String datai = entradaAno + "-" + entradaMes + "-01";
		// Because the text comparison puts a timed value like "2024-03-01 08:00" after
		// "2024-03-01", rows on the 1st are included too.
		String dataf = entradaAno + "-" + entradaMes + "-31 23:59:59";

		String where;
		String where2;
		String orderby;

		// For the full report, the month variables stay null; the date strings built from them are
		// unused because this branch never filters by date.
		if (entrada.equals(getResources().getString(R.string.texto_completo))) {
			where = "1 = 1 )";
			where += " GROUP BY (_emocao";
			where2 = "1 = 1";
			orderby = "COUNT(_emocao) DESC";
		} else {
			where = "_data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where += " GROUP BY (_emocao";
			// Same range as the grouped selection but without the GROUP BY trick, so the query
			// returns every row of the period for the total count.
			where2 = "_data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = "COUNT(_emocao) DESC";
		}

		// Cursor to calculate the % by item emotion series and chart pie
		Cursor dadosGrafPizza = getActivity()
				.getContentResolver()
				.query(qeApp.CONTENT_URI,
						new String[] { "_emocao, count(*) AS quantidade" },
						where, null, orderby);

		// Cursor to count all entries in the period
		Cursor dadosTotal = getActivity().getContentResolver().query(
				qeApp.CONTENT_URI, new String[] { "_emocao" }, where2, null,
				null);

		// Rows with empty emotions were deleted in onCreateView, so this total equals the sum of
		// the grouped counts. If it is zero, the grouped cursor is empty and the division never
		// runs.
		Integer totalLinhas = dadosTotal.getCount();
		Double percentualItem;

		ArrayList<String> xData = new ArrayList<String>();
		ArrayList<Entry> yData = new ArrayList<Entry>();

		int i = 0;
		int subtotalOutros = 0;
		while (dadosGrafPizza.moveToNext()) {
			percentualItem = (double) dadosGrafPizza.getInt(1) / totalLinhas;
			// Example: with 20 rows, an emotion with 3 entries (0.15) gets its own slice, while
			// one with 2 entries (exactly 0.1) goes into the others group.
			if (percentualItem > 0.1) { // Items above 10% get their own slice; the rest are grouped
				xData.add(dadosGrafPizza.getString(0));
				// The x index i keeps each Entry aligned with its label in xData, so labels and
				// entries must be added in pairs.
				yData.add(new Entry(dadosGrafPizza.getInt(1), i));
				i++;
			} else {
				subtotalOutros += dadosGrafPizza.getInt(1);
			}
		}
		dadosGrafPizza.close();
		dadosTotal.close();

		// The grouped slice takes the next index after the last own slice, matching the label
		// appended just before it.
		if (subtotalOutros != 0) {
			xData.add(getString(R.string.outros));
			yData.add(new Entry(subtotalOutros, i));
		}

		PieDataSet dataSet = new PieDataSet(yData, "Emo\ufffd\ufffdo");
		dataSet.setSliceSpace(3f);
		dataSet.setSelectionShift(5f);

		// add a lot of colors
		ArrayList<Integer> colors = new ArrayList<Integer>();

		for (int c : ColorTemplate.VORDIPLOM_COLORS)
			colors.add(c);

		for (int c : ColorTemplate.JOYFUL_COLORS)
			colors.add(c);

		for (int c : ColorTemplate.COLORFUL_COLORS)
			colors.add(c);

		for (int c : ColorTemplate.LIBERTY_COLORS)
			colors.add(c);

		for (int c : ColorTemplate.PASTEL_COLORS)
			colors.add(c);

		// Palettes are concatenated so that more slices can get distinct colors.
		colors.add(ColorTemplate.getHoloBlue());

		dataSet.setColors(colors);

		PieData data = new PieData(xData, dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.GRAY);
		mChart.setData(data);
		// undo all highlights
		mChart.highlightValues(null);
		mChart.invalidate();

		// Disable chart legend
		mChart.getLegend().setEnabled(false);

		mChart.setRotationEnabled(false);

		// Average anxiety rating
		if (entrada.equals(getResources().getString(R.string.texto_completo))) {
			where = "1 = 1 ";
			// Without GROUP BY, the AVG query returns exactly one row, so the single moveToNext
			// below always lands on it.
			orderby = null;
		} else {
			where = "_data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}

		Cursor dadosGrauAnsiedade = getActivity()
				.getContentResolver()
				.query(qeApp.CONTENT_URI,
						new String[] { "AVG(_ansiedade) AS grauAnsiedade" },
						where, null, orderby);

		dadosGrauAnsiedade.moveToNext();
		Float grauAnsiedade = dadosGrauAnsiedade.getFloat(0);
		RatingBar rb = (RatingBar) rootView.findViewById(R.id.ratingBar1);
		// The average of the stored anxiety values is shown directly as the star rating.
		rb.setRating(grauAnsiedade);
		dadosGrauAnsiedade.close();
	}
}
