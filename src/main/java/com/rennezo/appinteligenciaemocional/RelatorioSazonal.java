/*
 * Builds an emotion report: for four time-of-day bands and seven weekdays it shows the most
 * frequent recorded emotion as an icon and the mean anxiety as a rating bar, over all records or
 * over one month picked in a spinner. onCreateView sets up the ad area, draws the full report,
 * fills the spinner with the months found in the data and registers the fragment as the spinner's
 * listener. Each selection hands the entry's text to addData, which turns it back into a date
 * range and runs two content-provider queries per band or weekday. Several selections smuggle
 * GROUP BY text through the selection argument and ORDER BY plus LIMIT through the sort order.
 */
package com.rennezo.appinteligenciaemocional;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.Spinner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

public class RelatorioSazonal extends Fragment implements AdapterView.OnItemSelectedListener
{
	/**
	 * Inflated layout, assigned in onCreateView and used by addData for every widget lookup, so
	 * addData may only run once onCreateView has set it.
	 */
	private View rootView;
	/**
	 * Month spinner: position 0 holds the full-report label, later positions one "<month label>
	 * <year>" entry per month present in the data.
	 */
	private Spinner combo;
	/**
	 * Default shared preferences, read once in onCreateView for the ad flag.
	 */
	SharedPreferences mPrefs;
	/**
	 * Key of the boolean preference checked in onCreateView; a key that was never written reads as
	 * false, which takes the ad-loading branch.
	 */
	final String removerPublicidade = "removerPublicidade";
	InterstitialAd mInterstitialAd;	
    
	/**
	 * The order of steps matters: rootView must be assigned before the first addData call, and
	 * combo before the adapter and listener are attached.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		// Inflated with a null parent, so no layout parameters are derived from container at this
		// point.
		rootView = inflater.inflate(R.layout.frag_relatorio_sazonal, null);
		
		mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
		// getBoolean returns the default false when the key is absent, so a fresh install shows
		// the ad; the Boolean is unboxed by the comparison below.
		Boolean compraRemPropRealizada = mPrefs.getBoolean(removerPublicidade, false);

	    if (compraRemPropRealizada == false) 
	    {
			// Atrela o adview a atividade
	        AdView mAdView = (AdView) rootView.findViewById(R.id.adView);
	        // Prepara a solicitação do anuncio
	        AdRequest adRequest = new AdRequest.Builder().build();
	        // Carrega o anuncio ao AdView
	        mAdView.loadAd(adRequest);
	    }
	    
	    else
	    {
	    	// With no ad, the scroll view gets wrap-content size and weight 1, which in a
	    	// LinearLayout parent lets it grow into the spare space along that layout's
	    	// orientation.
	    	ScrollView sv = (ScrollView) rootView.findViewById(R.id.scrollRelatorioSazonal);
			LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			sv.setLayoutParams(scrollParams);
	    }
		
		// Draws the full report before the spinner exists; addData needs only rootView here. A
		// spinner normally reports its initial selection to its listener once laid out, so the
		// same full-report label can reach addData a second time through onItemSelected.
		addData(getResources().getString(R.string.texto_completo));
		//Começar a montar a consulta para o combo
		combo = (Spinner) rootView.findViewById(R.id.spinner1);
		// Entry 0 is the full-report label, which addData detects by exact equality; month entries
		// follow in the order the query below returns them.
		List<String> list = new ArrayList<String>();
		list.add(getResources().getString(R.string.texto_completo));
		// desenha o spinner
		String where, orderby, mesNome = null;
		// One projection element holding two comma-separated columns: column 0 is _data, column 1
		// is anomes, the year and month as six digits, e.g. "YYYY03" for any record in March of
		// year YYYY.
		String[] projection = new String[] { "_data, strftime('%Y%m', _data) as 'anomes'" };
		// O parêntese e o GROUP BY fecham a cláusula que o provider envolve em parênteses
		where = "1 = 1 )";
		where = where + " GROUP BY strftime('%Y%m', _data";
		// Once wrapped in the outer parentheses the selection reads "(1 = 1 ) GROUP BY
		// strftime('%Y%m', _data)", one row per month present. YYYYMM strings sort as text in
		// calendar order, so ascending here lists the oldest month first.
		orderby = " strftime('%Y%m', _data) ASC";
		// Only column 1 is read from each row; the bare _data column is whatever date SQLite keeps
		// for the group and plays no part.
		Cursor meses = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
		
		while(meses.moveToNext())
		{
			// anomes needs six characters: the first four are the year, characters 4 and 5 the
			// month, so "YYYY03" gives ano "YYYY" and mes "03". This requires _data to be a date
			// string that SQLite's strftime understands.
			String ano = meses.getString(1).substring(0, 4);
			String mes = meses.getString(1).substring(4, 6);
			
			// %m always yields two digits, 01 to 12, so exactly one of these twelve tests matches
			// each row and overwrites mesNome with that month's label.
			if (mes.equals("01")||mes.equals("1"))
				mesNome = getResources().getString(R.string.texto_janeirode);
			
			if (mes.equals("02")||mes.equals("2"))
				mesNome = getResources().getString(R.string.texto_fevereirode);
			
			if (mes.equals("03")||mes.equals("3"))
				mesNome = getResources().getString(R.string.texto_marcode);
			
			if (mes.equals("04")||mes.equals("4"))
				mesNome = getResources().getString(R.string.texto_abrilde);
			
			if (mes.equals("05")||mes.equals("5"))
				mesNome = getResources().getString(R.string.texto_maiode);
			
			if (mes.equals("06")||mes.equals("6"))
				mesNome = getResources().getString(R.string.texto_junhode);
			
			if (mes.equals("07")||mes.equals("7"))
				mesNome = getResources().getString(R.string.texto_julhode);
			
			if (mes.equals("08")||mes.equals("8"))
				mesNome = getResources().getString(R.string.texto_agostode);
			
			if (mes.equals("09")||mes.equals("9"))
				mesNome = getResources().getString(R.string.texto_setembrode);
			
			if (mes.equals("10"))
				mesNome = getResources().getString(R.string.texto_outubrode);
			
			if (mes.equals("11"))
				mesNome = getResources().getString(R.string.texto_novembrode);
			
			if (mes.equals("12"))
				mesNome = getResources().getString(R.string.texto_dezembrode);

			// Label format is month text, one space, four-digit year; addData finds the month by
			// searching for that text and takes the remainder as the year, so this format and
			// addData's parsing must change together.
			list.add(mesNome + " " + ano);
		}
		// Closed after the last month row, before the adapter is built from the finished list.
		meses.close();
		
		// The adapter shows the list in its own order, so a spinner position equals the list
		// index: 0 for the full report, 1 for the oldest month.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, list);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		combo.setAdapter(dataAdapter);
		// Attached after the adapter so that selections forward the text of a real entry.
		addListenerOnSpinnerItemSelection();

		return rootView;
	}
	
	/**
	 * Sends the selected entry's text to addData: position 0 redraws the full report, any other
	 * position the month it names. Rating bars are rewritten on every call; icons are set when the
	 * emotion text is recognised or when no data exists.
	 */
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		addData(parent.getItemAtPosition(pos).toString());
		}
		@Override
		public void  onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		}
		
		/**
		 * Left empty, so the report keeps whatever the last selection drew.
		 */
		public void onNothingSelected(AdapterView<?> parent) {
		}
	
	/**
	 * Needs combo assigned, which onCreateView does before calling this.
	 */
	public void addListenerOnSpinnerItemSelection()
	{
		combo.setOnItemSelectedListener(this);
	}
	
	/**
	 * Redraws the whole report for one spinner entry: entrada is either exactly the full-report
	 * label or a "<month label> <year>" text built in onCreateView. For each time band and then
	 * each weekday it runs a grouped query for the most frequent emotion and an AVG query for mean
	 * anxiety, writing one icon and one rating. Every cursor is closed before the next query
	 * opens.
	 */
	private void addData(String entrada)
	{
		// projection, where and orderby are reassigned right before every query, so each query
		// depends only on the assignments just above it.
		String datai = null, dataf = null, orderby = null, where = null;
		String[] projection = null;
		// Both stay null when entrada names no month, as for the full-report label.
		String entradaMes = null, entradaAno = null;
		
		// The twelve month tests are independent ifs, so if one month label contained another the
		// later test would overwrite the earlier result. For the texto_marcode entry "<label>
		// YYYY" the third test sets entradaMes "03", the replace leaves " YYYY", and trim gives
		// "YYYY".
		if (entrada.contains(getResources().getString(R.string.texto_janeirode)))
		{
			entradaMes = "01";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_janeirode), "").trim();
        }	
		
		if (entrada.contains(getResources().getString(R.string.texto_fevereirode)))
		{
			entradaMes = "02";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_fevereirode), "").trim();
		}

		if (entrada.contains(getResources().getString(R.string.texto_marcode)))
		{
			entradaMes = "03";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_marcode), "").trim();
		}
		
		if (entrada.contains(getResources().getString(R.string.texto_abrilde)))
		{
			entradaMes = "04";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_abrilde), "").trim();
		}
		
		if (entrada.contains(getResources().getString(R.string.texto_maiode)))
		{
			entradaMes = "05";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_maiode), "").trim();
		}
		
		if (entrada.contains(getResources().getString(R.string.texto_junhode)))
		{
			entradaMes = "06";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_junhode), "").trim();
		}
		
		if (entrada.contains(getResources().getString(R.string.texto_julhode)))
		{
			entradaMes = "07";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_julhode), "").trim();
		}
		
		if (entrada.contains(getResources().getString(R.string.texto_agostode)))
		{
			entradaMes = "08";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_agostode), "").trim();
		}
		
		if (entrada.contains(getResources().getString(R.string.texto_setembrode)))
		{
			entradaMes = "09";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_setembrode), "").trim();
		}
		
		if (entrada.contains(getResources().getString(R.string.texto_outubrode)))
		{
			entradaMes = "10";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_outubrode), "").trim();
		}
		
		if (entrada.contains(getResources().getString(R.string.texto_novembrode)))
		{
			entradaMes = "11";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_novembrode), "").trim();
		}
		
		// Last month test; afterwards entradaMes and entradaAno hold the values of the last label
		// found in entrada, and both are still null if none was.
		if (entrada.contains(getResources().getString(R.string.texto_dezembrode)))
		{
			entradaMes = "12";
			entradaAno = entrada.replace(getResources().getString(R.string.texto_dezembrode), "").trim();
		}
		
		// For the March entry of year YYYY this gives "YYYY-03-01" to "YYYY-03-31 23:59:59". Day 31
		// works for shorter months because BETWEEN compares the text, so "YYYY-02-28" still falls
		// inside "YYYY-02-01".."YYYY-02-31", and its last second keeps the rows of the 31st, which
		// carry a time, inside too. For the full report no label matches and both parts stay
		// null, but these two values are only used in the month branches.
		datai = entradaAno + "-" + entradaMes + "-01";
		dataf = entradaAno + "-" + entradaMes + "-31 23:59:59";
		
		// Manhã
		String emocaoManha = "";
			
		// Full-report branch: only the time band filters rows, across all dates.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			// Column 0 is the emotion text, column 1 its count. The selection becomes "(_hora >=
			// '08:00:00' AND _hora <= '12:00:00' ) GROUP BY (_emocao)" once wrapped; zero-padded
			// HH:MM:SS text compares in clock order, so the band covers 08:00:00 to 12:00:00
			// inclusive.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_hora >= '08:00:00' AND _hora <= '12:00:00' )";
			where = where + " GROUP BY (_emocao";
			// Appended after the GROUP BY, this ranks the emotions by count, highest first, and
			// LIMIT 1 keeps only that top row. When two emotions tie, no tie-break is given and
			// SQLite decides which comes first.
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month branch: the band is bracketed on its own and ANDed with the month range, and
			// the ")" before GROUP BY closes the outer parenthesis, giving "((_hora …) AND _data
			// BETWEEN 'YYYY-MM-01' AND 'YYYY-MM-31 23:59:59' ) GROUP BY (_emocao)".
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "(_hora >= '08:00:00' AND _hora <= '12:00:00') AND _data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			// Same top-one ranking as the full-report branch.
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// Only column 0, the emotion text, is read from the result; the count exists just to drive
		// the sort.
		Cursor dadosPeriodoDiaManha = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
		
		// With no matching records the grouped query has no row at all, so emocaoManha stays ""
		// and the nd image is chosen below.
		if(dadosPeriodoDiaManha.moveToFirst())
			emocaoManha = dadosPeriodoDiaManha.getString(0);
		
		// Emotions are stored as the display text of the string resources, so each test compares
		// with the current getString value; a non-empty stored text matching none of them leaves
		// the image as the previous call or the layout set it.
		ImageView imgManha =(ImageView)rootView.findViewById(R.id.imgManha);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgManha.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_feliz)))		
			imgManha.setImageResource(R.drawable.feliz);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgManha.setImageResource(R.drawable.tranquilo);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_triste)))		
			imgManha.setImageResource(R.drawable.triste);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgManha.setImageResource(R.drawable.muitotriste);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgManha.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgManha.setImageResource(R.drawable.comraiva);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgManha.setImageResource(R.drawable.comciumes);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_apaixonado)))
			imgManha.setImageResource(R.drawable.apaixonado);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_cansado)))
			imgManha.setImageResource(R.drawable.cansado);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_preocupado)))
			imgManha.setImageResource(R.drawable.preocupado);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_sexy)))
			imgManha.setImageResource(R.drawable.sexy);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_carinhoso)))
			imgManha.setImageResource(R.drawable.carinhoso);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_disposto)))
			imgManha.setImageResource(R.drawable.disposto);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_anjo)))
			imgManha.setImageResource(R.drawable.anjo);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_engracado)))
			imgManha.setImageResource(R.drawable.engracado);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_timido)))
			imgManha.setImageResource(R.drawable.timido);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_pensativo)))
			imgManha.setImageResource(R.drawable.pensativo);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_incredulo)))
			imgManha.setImageResource(R.drawable.incredulo);

		if (emocaoManha.equals(getResources().getString(R.string.texto_arrependido)))
			imgManha.setImageResource(R.drawable.arrependido);

		if (emocaoManha.equals(getResources().getString(R.string.texto_vingativo)))
			imgManha.setImageResource(R.drawable.vingativo);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_doente)))
			imgManha.setImageResource(R.drawable.doente);

		if (emocaoManha.equals(getResources().getString(R.string.texto_desiludido)))
			imgManha.setImageResource(R.drawable.desiludido);
		
		if (emocaoManha.equals(getResources().getString(R.string.texto_agradecido)))
			imgManha.setImageResource(R.drawable.agradecido);
		
		// "" only arises from the no-row case above, so nd marks a band without records.
		if (emocaoManha.equals(""))
			imgManha.setImageResource(R.drawable.nd);
		
		// Closed before the anxiety query reuses projection, where and orderby.
		dadosPeriodoDiaManha.close();
		
		// Mean anxiety for the same band: a plain aggregate without GROUP BY, so the selection
		// needs no extra closing parenthesis and no sort order is passed.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_hora >= '08:00:00' AND _hora <= '12:00:00' ";
			orderby = null;
		}
		
		else
		{
			// Balanced as written: once wrapped it reads "((_hora …) AND _data BETWEEN
			// 'YYYY-MM-01' AND 'YYYY-MM-31 23:59:59' )", since nothing follows the outer closing
			// parenthesis.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "(_hora >= '08:00:00' AND _hora <= '12:00:00') AND _data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}
		
		// In SQLite an aggregate without GROUP BY returns exactly one row even when no record
		// matches; AVG of no rows is NULL, so the rating then comes from reading a NULL column as
		// a float.
		Cursor dadosGrauAnsiedadeManha = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
			// Steps onto that single row; the boolean result is not needed because the row is
			// always there.
			dadosGrauAnsiedadeManha.moveToNext();
			
			// The mean is passed unrounded: records with anxiety 2 and 3 average to 2.5, and the
			// bar receives 2.5.
			Float grauAnsiedadeManha = dadosGrauAnsiedadeManha.getFloat(0);
			RatingBar rbManha =(RatingBar)rootView.findViewById(R.id.rbManha);
			rbManha.setRating(grauAnsiedadeManha);
				
		// Closed before the next band's emotion query reuses the shared variables.
		dadosGrauAnsiedadeManha.close();
		
		// Tarde
		String emocaoTarde = "";
		
		// This band runs from 12:00:01 to 18:00:00 inclusive, one second after the previous one
		// ends, so a record at exactly 12:00:00 counts only in the 08:00:00 band.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			// Same grouped form with these bounds: "(_hora >= '12:00:01' AND _hora <= '18:00:00' )
			// GROUP BY (_emocao)" after wrapping.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_hora >= '12:00:01' AND _hora <= '18:00:00' )";
			where = where + " GROUP BY (_emocao";
			// Keeps only the emotion with the highest count in this band.
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month variant: the band in its own brackets, ANDed with the range from datai to
			// dataf, then the GROUP BY tail closed by the outer parenthesis.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "(_hora >= '12:00:01' AND _hora <= '18:00:00') AND _data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// One row at most, because of LIMIT 1 in the sort order.
		Cursor dadosPeriodoDiaTarde = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);

		// No row leaves emocaoTarde at "", which selects the nd image below.
		if(dadosPeriodoDiaTarde.moveToFirst())
			emocaoTarde = dadosPeriodoDiaTarde.getString(0);
		
		// The tests below mirror the previous band's: a resource text maps to its drawable, an
		// unrecognised non-empty text changes nothing.
		ImageView imgTarde =(ImageView)rootView.findViewById(R.id.imgTarde);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgTarde.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_feliz)))		
			imgTarde.setImageResource(R.drawable.feliz);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgTarde.setImageResource(R.drawable.tranquilo);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_triste)))		
			imgTarde.setImageResource(R.drawable.triste);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgTarde.setImageResource(R.drawable.muitotriste);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgTarde.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgTarde.setImageResource(R.drawable.comraiva);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgTarde.setImageResource(R.drawable.comciumes);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_apaixonado)))
			imgTarde.setImageResource(R.drawable.apaixonado);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_cansado)))
			imgTarde.setImageResource(R.drawable.cansado);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_preocupado)))
			imgTarde.setImageResource(R.drawable.preocupado);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_sexy)))
			imgTarde.setImageResource(R.drawable.sexy);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_carinhoso)))
			imgTarde.setImageResource(R.drawable.carinhoso);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_disposto)))
			imgTarde.setImageResource(R.drawable.disposto);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_anjo)))
			imgTarde.setImageResource(R.drawable.anjo);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_engracado)))
			imgTarde.setImageResource(R.drawable.engracado);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_timido)))
			imgTarde.setImageResource(R.drawable.timido);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_pensativo)))
			imgTarde.setImageResource(R.drawable.pensativo);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_incredulo)))
			imgTarde.setImageResource(R.drawable.incredulo);

		if (emocaoTarde.equals(getResources().getString(R.string.texto_arrependido)))
			imgTarde.setImageResource(R.drawable.arrependido);

		if (emocaoTarde.equals(getResources().getString(R.string.texto_vingativo)))
			imgTarde.setImageResource(R.drawable.vingativo);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_doente)))
			imgTarde.setImageResource(R.drawable.doente);

		if (emocaoTarde.equals(getResources().getString(R.string.texto_desiludido)))
			imgTarde.setImageResource(R.drawable.desiludido);
		
		if (emocaoTarde.equals(getResources().getString(R.string.texto_agradecido)))
			imgTarde.setImageResource(R.drawable.agradecido);
		
		// Reached only when the grouped query returned no row for this band.
		if (emocaoTarde.equals(""))
			imgTarde.setImageResource(R.drawable.nd);

		// Closed before the anxiety query for the same hours.
		dadosPeriodoDiaTarde.close();
		
		// Mean anxiety between 12:00:01 and 18:00:00; no GROUP BY, so the selection stays balanced
		// once wrapped.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_hora >= '12:00:01' AND _hora <= '18:00:00' ";
			orderby = null;
		}
		
		else
		{
			// Month range added as "(hours) AND _data BETWEEN datai AND dataf", the outer
			// parenthesis closing the whole condition.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "(_hora >= '12:00:01' AND _hora <= '18:00:00') AND _data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}
		
		// A single aggregate row is returned whether or not any record matches.
		Cursor dadosGrauAnsiedadeTarde = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
		// Moves onto that one row; no loop is needed.
		dadosGrauAnsiedadeTarde.moveToNext();
			
			// Unrounded mean of _ansiedade, e.g. records 1, 2 and 4 give 7 / 3 ≈ 2.33 for this
			// bar.
			Float grauAnsiedadeTarde = dadosGrauAnsiedadeTarde.getFloat(0);
			RatingBar rbTarde =(RatingBar)rootView.findViewById(R.id.rbTarde);
			rbTarde.setRating(grauAnsiedadeTarde);
			
		// Closed before the next band starts.
		dadosGrauAnsiedadeTarde.close();
		
		// Noite
		String emocaoNoite = "";
		
		// Band from 18:00:01 to 23:59:59. Together with the 00:00:01 band below, a record at
		// exactly 00:00:00 falls in none of the four bands.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			// Grouped selection "(_hora >= '18:00:01' AND _hora <= '23:59:59' ) GROUP BY
			// (_emocao)" once wrapped, ranked by count below.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_hora >= '18:00:01' AND _hora <= '23:59:59' )";
			where = where + " GROUP BY (_emocao";
			// Highest count first, one row kept.
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Same band restricted to the month from datai to dataf.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "(_hora >= '18:00:01' AND _hora <= '23:59:59') AND _data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// At most one row: the most frequent emotion in this band.
		Cursor dadosPeriodoDiaNoite = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
	
		// An empty result keeps "" and leads to the nd image.
		if(dadosPeriodoDiaNoite.moveToFirst())
			emocaoNoite = dadosPeriodoDiaNoite.getString(0);
		
		// Icon for this band; only an exact match with a resource text changes it.
		ImageView imgNoite=(ImageView)rootView.findViewById(R.id.imgNoite);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgNoite.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_feliz)))		
			imgNoite.setImageResource(R.drawable.feliz);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgNoite.setImageResource(R.drawable.tranquilo);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_triste)))		
			imgNoite.setImageResource(R.drawable.triste);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgNoite.setImageResource(R.drawable.muitotriste);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgNoite.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgNoite.setImageResource(R.drawable.comraiva);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgNoite.setImageResource(R.drawable.comciumes);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_apaixonado)))
			imgNoite.setImageResource(R.drawable.apaixonado);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_cansado)))
			imgNoite.setImageResource(R.drawable.cansado);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_preocupado)))
			imgNoite.setImageResource(R.drawable.preocupado);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_sexy)))
			imgNoite.setImageResource(R.drawable.sexy);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_carinhoso)))
			imgNoite.setImageResource(R.drawable.carinhoso);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_disposto)))
			imgNoite.setImageResource(R.drawable.disposto);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_anjo)))
			imgNoite.setImageResource(R.drawable.anjo);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_engracado)))
			imgNoite.setImageResource(R.drawable.engracado);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_timido)))
			imgNoite.setImageResource(R.drawable.timido);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_pensativo)))
			imgNoite.setImageResource(R.drawable.pensativo);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_incredulo)))
			imgNoite.setImageResource(R.drawable.incredulo);

		if (emocaoNoite.equals(getResources().getString(R.string.texto_arrependido)))
			imgNoite.setImageResource(R.drawable.arrependido);

		if (emocaoNoite.equals(getResources().getString(R.string.texto_vingativo)))
			imgNoite.setImageResource(R.drawable.vingativo);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_doente)))
			imgNoite.setImageResource(R.drawable.doente);

		if (emocaoNoite.equals(getResources().getString(R.string.texto_desiludido)))
			imgNoite.setImageResource(R.drawable.desiludido);
		
		if (emocaoNoite.equals(getResources().getString(R.string.texto_agradecido)))
			imgNoite.setImageResource(R.drawable.agradecido);
		
		// Marks the band as having no records in the chosen range.
		if (emocaoNoite.equals(""))
			imgNoite.setImageResource(R.drawable.nd);
		
		// Closed before the anxiety query for this band.
		dadosPeriodoDiaNoite.close();
		
		// Mean anxiety from 18:00:01 to 23:59:59 as one aggregate row.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_hora >= '18:00:01' AND _hora <= '23:59:59' ";
			orderby = null;
		}
		
		else
		{
			// Month-restricted version; parentheses balance once the outer pair is added.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "(_hora >= '18:00:01' AND _hora <= '23:59:59') AND _data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}
		
		// One row always, with NULL as the average when no record matches.
		Cursor dadosGrauAnsiedadeNoite = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
		dadosGrauAnsiedadeNoite.moveToNext();
			
			// Mean anxiety for this band, set on its bar without rounding.
			Float grauAnsiedadeNoite = dadosGrauAnsiedadeNoite.getFloat(0);
			RatingBar rbNoite = (RatingBar)rootView.findViewById(R.id.rbNoite);
			rbNoite.setRating(grauAnsiedadeNoite);
			
		dadosGrauAnsiedadeNoite.close();
		
		// Madrugada
		String emocaoMadrugada = "";
			
		// Band from 00:00:01 to 07:59:59, ending one second before the 08:00:00 band begins.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			// Wrapped selection "(_hora >= '00:00:01' AND _hora <= '07:59:59' ) GROUP BY
			// (_emocao)", one row per emotion before the top-one cut.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_hora >= '00:00:01' AND _hora <= '07:59:59' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month variant for this band, same bracket layout as the others.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "(_hora >= '00:00:01' AND _hora <= '07:59:59') AND _data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// The result has at most one row because of LIMIT 1.
		Cursor dadosPeriodoDiaMadrugada = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
	
		// No row keeps emocaoMadrugada at "".
		if(dadosPeriodoDiaMadrugada.moveToFirst())
			emocaoMadrugada = dadosPeriodoDiaMadrugada.getString(0);
			
		// Same text-to-drawable tests as the other bands.
		ImageView imgMadrugada =(ImageView)rootView.findViewById(R.id.imgMadrugada);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgMadrugada.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_feliz)))		
			imgMadrugada.setImageResource(R.drawable.feliz);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgMadrugada.setImageResource(R.drawable.tranquilo);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_triste)))		
			imgMadrugada.setImageResource(R.drawable.triste);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgMadrugada.setImageResource(R.drawable.muitotriste);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgMadrugada.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgMadrugada.setImageResource(R.drawable.comraiva);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgMadrugada.setImageResource(R.drawable.comciumes);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_apaixonado)))
			imgMadrugada.setImageResource(R.drawable.apaixonado);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_cansado)))
			imgMadrugada.setImageResource(R.drawable.cansado);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_preocupado)))
			imgMadrugada.setImageResource(R.drawable.preocupado);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_sexy)))
			imgMadrugada.setImageResource(R.drawable.sexy);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_carinhoso)))
			imgMadrugada.setImageResource(R.drawable.carinhoso);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_disposto)))
			imgMadrugada.setImageResource(R.drawable.disposto);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_anjo)))
			imgMadrugada.setImageResource(R.drawable.anjo);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_engracado)))
			imgMadrugada.setImageResource(R.drawable.engracado);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_timido)))
			imgMadrugada.setImageResource(R.drawable.timido);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_pensativo)))
			imgMadrugada.setImageResource(R.drawable.pensativo);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_incredulo)))
			imgMadrugada.setImageResource(R.drawable.incredulo);

		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_arrependido)))
			imgMadrugada.setImageResource(R.drawable.arrependido);

		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_vingativo)))
			imgMadrugada.setImageResource(R.drawable.vingativo);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_doente)))
			imgMadrugada.setImageResource(R.drawable.doente);

		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_desiludido)))
			imgMadrugada.setImageResource(R.drawable.desiludido);
		
		if (emocaoMadrugada.equals(getResources().getString(R.string.texto_agradecido)))
			imgMadrugada.setImageResource(R.drawable.agradecido);
		
		// Only the no-row case gives "", so nd means no records in this band.
		if (emocaoMadrugada.equals(""))
			imgMadrugada.setImageResource(R.drawable.nd);
		
		// Closed before the matching anxiety query.
		dadosPeriodoDiaMadrugada.close();
		
		// Mean anxiety from 00:00:01 to 07:59:59, no GROUP BY.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_hora >= '00:00:01' AND _hora <= '07:59:59' ";
			orderby = null;
		}
		
		else
		{
			// Adds the month range; balanced once wrapped.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "(_hora >= '00:00:01' AND _hora <= '07:59:59') AND _data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}
		
		// Single aggregate row, present even with no matching record.
		Cursor dadosGrauAnsiedadeMadrugada = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
		dadosGrauAnsiedadeMadrugada.moveToNext();
			
			// Unrounded average for this band's bar.
			Float grauAnsiedadeMadrugada = dadosGrauAnsiedadeMadrugada.getFloat(0);
			RatingBar rbMadrugada =(RatingBar)rootView.findViewById(R.id.rbMadrugada);
			rbMadrugada.setRating(grauAnsiedadeMadrugada);
			
		dadosGrauAnsiedadeMadrugada.close();
		
		// Segunda
		String emocaoSegunda = "";
		
		// Weekday sections match _diasemana by exact text against a weekday string resource, so
		// stored rows must hold the same text as the current resource value to be counted.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			// Full report: "(_diasemana = '<texto_diasemanaSegunda text>' ) GROUP BY (_emocao)"
			// once wrapped, one row per emotion on that weekday.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSegunda) + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month variant: the first ")" closes the outer parenthesis and the date range gets
			// its own pair, giving "(_diasemana = '…' ) AND (_data BETWEEN 'YYYY-MM-01' AND
			// 'YYYY-MM-31 23:59:59' ) GROUP BY (_emocao)".
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSegunda) + "' ) AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// At most one row, the most frequent emotion on this weekday.
		Cursor dadosDiaSemanaSegunda = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
	
		// No row leaves emocaoSegunda at "" so the nd image is chosen.
		if(dadosDiaSemanaSegunda.moveToFirst())
			emocaoSegunda = dadosDiaSemanaSegunda.getString(0);
			
			// Same mapping from stored emotion text to drawable as in the time bands.
			ImageView imgSegunda =(ImageView)rootView.findViewById(R.id.imgSegunda);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_muitoFeliz)))		
				imgSegunda.setImageResource(R.drawable.muitofeliz);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_feliz)))		
				imgSegunda.setImageResource(R.drawable.feliz);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_tranquilo)))		
				imgSegunda.setImageResource(R.drawable.tranquilo);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_triste)))		
				imgSegunda.setImageResource(R.drawable.triste);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_muitoTriste)))		
				imgSegunda.setImageResource(R.drawable.muitotriste);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_semPaciencia)))
				imgSegunda.setImageResource(R.drawable.sempaciencia);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_comRaiva)))		
				imgSegunda.setImageResource(R.drawable.comraiva);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_comCiumes)))		
				imgSegunda.setImageResource(R.drawable.comciumes);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_apaixonado)))
				imgSegunda.setImageResource(R.drawable.apaixonado);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_cansado)))
				imgSegunda.setImageResource(R.drawable.cansado);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_preocupado)))
				imgSegunda.setImageResource(R.drawable.preocupado);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_sexy)))
				imgSegunda.setImageResource(R.drawable.sexy);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_carinhoso)))
				imgSegunda.setImageResource(R.drawable.carinhoso);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_disposto)))
				imgSegunda.setImageResource(R.drawable.disposto);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_anjo)))
				imgSegunda.setImageResource(R.drawable.anjo);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_engracado)))
				imgSegunda.setImageResource(R.drawable.engracado);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_timido)))
				imgSegunda.setImageResource(R.drawable.timido);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_pensativo)))
				imgSegunda.setImageResource(R.drawable.pensativo);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_incredulo)))
				imgSegunda.setImageResource(R.drawable.incredulo);

			if (emocaoSegunda.equals(getResources().getString(R.string.texto_arrependido)))
				imgSegunda.setImageResource(R.drawable.arrependido);

			if (emocaoSegunda.equals(getResources().getString(R.string.texto_vingativo)))
				imgSegunda.setImageResource(R.drawable.vingativo);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_doente)))
				imgSegunda.setImageResource(R.drawable.doente);

			if (emocaoSegunda.equals(getResources().getString(R.string.texto_desiludido)))
				imgSegunda.setImageResource(R.drawable.desiludido);
			
			if (emocaoSegunda.equals(getResources().getString(R.string.texto_agradecido)))
				imgSegunda.setImageResource(R.drawable.agradecido);
			
			// "" only comes from an empty result, marking a weekday without records.
			if (emocaoSegunda.equals(""))
				imgSegunda.setImageResource(R.drawable.nd);
			
			// Closed before the anxiety query for the same weekday.
			dadosDiaSemanaSegunda.close();
			
			// Mean anxiety on this weekday; a plain aggregate, so no trailing GROUP BY text.
			if (entrada.equals(getResources().getString(R.string.texto_completo)))
			{
				projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
				where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSegunda) + "' ";
				orderby = null;
			}
			
			else
			{
				// Here the ")" after the weekday text closes the outer parenthesis and "(_data
				// BETWEEN …" is closed by the outer ")", giving "(_diasemana = '…') AND (_data
				// BETWEEN … )".
				projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
				where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSegunda) + "') AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' ";
				orderby = null;
			}

			// One row always; its average is NULL when the weekday has no records.
			Cursor dadosGrauAnsiedadeSegunda = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
			dadosGrauAnsiedadeSegunda.moveToNext();
			
			// Mean anxiety for this weekday, unrounded.
			Float grauAnsiedadeSegunda = dadosGrauAnsiedadeSegunda.getFloat(0);
			RatingBar rbSegunda =(RatingBar)rootView.findViewById(R.id.rbSegunda);
			rbSegunda.setRating(grauAnsiedadeSegunda);
		
			dadosGrauAnsiedadeSegunda.close();
		
		// Terça
		String emocaoTerca = "";
		
		// Same weekday pattern with texto_diasemanaTerca as the matched text.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaTerca) + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month version, brackets arranged as in the previous weekday: weekday test, then the
			// date range in its own pair, then the GROUP BY tail.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaTerca) + "' ) AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// Returns at most the single top emotion for this weekday.
		Cursor dadosDiaSemanaTerca = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
	
		// An empty result keeps "" for the nd image.
		if(dadosDiaSemanaTerca.moveToFirst())
			emocaoTerca = dadosDiaSemanaTerca.getString(0);
		
		// Icon set only on an exact text match or on "".
		ImageView imgTerca =(ImageView)rootView.findViewById(R.id.imgTerca);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgTerca.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_feliz)))		
			imgTerca.setImageResource(R.drawable.feliz);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgTerca.setImageResource(R.drawable.tranquilo);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_triste)))		
			imgTerca.setImageResource(R.drawable.triste);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgTerca.setImageResource(R.drawable.muitotriste);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgTerca.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgTerca.setImageResource(R.drawable.comraiva);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgTerca.setImageResource(R.drawable.comciumes);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_apaixonado)))
			imgTerca.setImageResource(R.drawable.apaixonado);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_cansado)))
			imgTerca.setImageResource(R.drawable.cansado);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_preocupado)))
			imgTerca.setImageResource(R.drawable.preocupado);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_sexy)))
			imgTerca.setImageResource(R.drawable.sexy);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_carinhoso)))
			imgTerca.setImageResource(R.drawable.carinhoso);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_disposto)))
			imgTerca.setImageResource(R.drawable.disposto);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_anjo)))
			imgTerca.setImageResource(R.drawable.anjo);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_engracado)))
			imgTerca.setImageResource(R.drawable.engracado);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_timido)))
			imgTerca.setImageResource(R.drawable.timido);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_pensativo)))
			imgTerca.setImageResource(R.drawable.pensativo);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_incredulo)))
			imgTerca.setImageResource(R.drawable.incredulo);

		if (emocaoTerca.equals(getResources().getString(R.string.texto_arrependido)))
			imgTerca.setImageResource(R.drawable.arrependido);

		if (emocaoTerca.equals(getResources().getString(R.string.texto_vingativo)))
			imgTerca.setImageResource(R.drawable.vingativo);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_doente)))
			imgTerca.setImageResource(R.drawable.doente);

		if (emocaoTerca.equals(getResources().getString(R.string.texto_desiludido)))
			imgTerca.setImageResource(R.drawable.desiludido);
		
		if (emocaoTerca.equals(getResources().getString(R.string.texto_agradecido)))
			imgTerca.setImageResource(R.drawable.agradecido);
		
		// Weekday with no records in the chosen range.
		if (emocaoTerca.equals(""))
			imgTerca.setImageResource(R.drawable.nd);
		
		dadosDiaSemanaTerca.close();
		
		// Mean anxiety where _diasemana equals the texto_diasemanaTerca text.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaTerca) + "' ";
			orderby = null;
		}
		
		else
		{
			// Month variant whose parentheses balance only with the outer pair added.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaTerca) + "') AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}

		// One aggregate row whether or not records match.
		Cursor dadosGrauAnsiedadeTerca = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
			dadosGrauAnsiedadeTerca.moveToNext();
			
			// Passed to the bar unrounded, e.g. 3 and 4 give 3.5.
			Float grauAnsiedadeTerca = dadosGrauAnsiedadeTerca.getFloat(0);
			RatingBar rbTerca =(RatingBar)rootView.findViewById(R.id.rbTerca);
			rbTerca.setRating(grauAnsiedadeTerca);
			
		dadosGrauAnsiedadeTerca.close();
		
		// Quarta
		String emocaoQuarta = "";	
		
		// Same weekday pattern matching the texto_diasemanaQuarta text.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaQuarta) + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month-restricted grouped selection with the weekday and date range in separate
			// brackets.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaQuarta) + "' ) AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// LIMIT 1 in the sort order leaves at most one row.
		Cursor dadosDiaSemanaQuarta = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
	
		// No row keeps emocaoQuarta at "".
		if(dadosDiaSemanaQuarta.moveToFirst())
			emocaoQuarta = dadosDiaSemanaQuarta.getString(0);
		
		// Tests below compare with the current resource texts one by one.
		ImageView imgQuarta =(ImageView)rootView.findViewById(R.id.imgQuarta);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgQuarta.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_feliz)))		
			imgQuarta.setImageResource(R.drawable.feliz);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgQuarta.setImageResource(R.drawable.tranquilo);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_triste)))		
			imgQuarta.setImageResource(R.drawable.triste);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgQuarta.setImageResource(R.drawable.muitotriste);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgQuarta.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgQuarta.setImageResource(R.drawable.comraiva);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgQuarta.setImageResource(R.drawable.comciumes);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_apaixonado)))
			imgQuarta.setImageResource(R.drawable.apaixonado);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_cansado)))
			imgQuarta.setImageResource(R.drawable.cansado);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_preocupado)))
			imgQuarta.setImageResource(R.drawable.preocupado);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_sexy)))
			imgQuarta.setImageResource(R.drawable.sexy);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_carinhoso)))
			imgQuarta.setImageResource(R.drawable.carinhoso);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_disposto)))
			imgQuarta.setImageResource(R.drawable.disposto);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_anjo)))
			imgQuarta.setImageResource(R.drawable.anjo);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_engracado)))
			imgQuarta.setImageResource(R.drawable.engracado);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_timido)))
			imgQuarta.setImageResource(R.drawable.timido);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_pensativo)))
			imgQuarta.setImageResource(R.drawable.pensativo);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_incredulo)))
			imgQuarta.setImageResource(R.drawable.incredulo);

		if (emocaoQuarta.equals(getResources().getString(R.string.texto_arrependido)))
			imgQuarta.setImageResource(R.drawable.arrependido);

		if (emocaoQuarta.equals(getResources().getString(R.string.texto_vingativo)))
			imgQuarta.setImageResource(R.drawable.vingativo);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_doente)))
			imgQuarta.setImageResource(R.drawable.doente);

		if (emocaoQuarta.equals(getResources().getString(R.string.texto_desiludido)))
			imgQuarta.setImageResource(R.drawable.desiludido);
		
		if (emocaoQuarta.equals(getResources().getString(R.string.texto_agradecido)))
			imgQuarta.setImageResource(R.drawable.agradecido);
		
		// Empty text means the weekday had no records in range.
		if (emocaoQuarta.equals(""))
			imgQuarta.setImageResource(R.drawable.nd);
		
		dadosDiaSemanaQuarta.close();
		
		// Mean anxiety for the texto_diasemanaQuarta weekday, single aggregate row.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaQuarta) + "' ";
			orderby = null;
		}
		
		else
		{
			// Adds the month range; the outer parentheses close it.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaQuarta) + "') AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}

		// Exactly one row comes back from the aggregate.
		Cursor dadosGrauAnsiedadeQuarta = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
			dadosGrauAnsiedadeQuarta.moveToNext();
		
			// Unrounded mean for this weekday's bar.
			Float grauAnsiedadeQuarta = dadosGrauAnsiedadeQuarta.getFloat(0);
			RatingBar rbQuarta =(RatingBar)rootView.findViewById(R.id.rbQuarta);
			rbQuarta.setRating(grauAnsiedadeQuarta);
			
		dadosGrauAnsiedadeQuarta.close();
		
		// Quinta
		String emocaoQuinta = "";
		
		// Same weekday pattern matching the texto_diasemanaQuinta text.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaQuinta) + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month variant, laid out like the other weekdays.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaQuinta) + "' ) AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// At most one row, ranked by count.
		Cursor dadosDiaSemanaQuinta = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
	
		// Empty result keeps "" so nd is shown.
		if(dadosDiaSemanaQuinta.moveToFirst())
			emocaoQuinta = dadosDiaSemanaQuinta.getString(0);
		
		// Only an exact match with a resource text or "" changes this icon.
		ImageView imgQuinta =(ImageView)rootView.findViewById(R.id.imgQuinta);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgQuinta.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_feliz)))		
			imgQuinta.setImageResource(R.drawable.feliz);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgQuinta.setImageResource(R.drawable.tranquilo);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_triste)))		
			imgQuinta.setImageResource(R.drawable.triste);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgQuinta.setImageResource(R.drawable.muitotriste);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgQuinta.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgQuinta.setImageResource(R.drawable.comraiva);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgQuinta.setImageResource(R.drawable.comciumes);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_apaixonado)))
			imgQuinta.setImageResource(R.drawable.apaixonado);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_cansado)))
			imgQuinta.setImageResource(R.drawable.cansado);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_preocupado)))
			imgQuinta.setImageResource(R.drawable.preocupado);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_sexy)))
			imgQuinta.setImageResource(R.drawable.sexy);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_carinhoso)))
			imgQuinta.setImageResource(R.drawable.carinhoso);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_disposto)))
			imgQuinta.setImageResource(R.drawable.disposto);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_anjo)))
			imgQuinta.setImageResource(R.drawable.anjo);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_engracado)))
			imgQuinta.setImageResource(R.drawable.engracado);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_timido)))
			imgQuinta.setImageResource(R.drawable.timido);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_pensativo)))
			imgQuinta.setImageResource(R.drawable.pensativo);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_incredulo)))
			imgQuinta.setImageResource(R.drawable.incredulo);

		if (emocaoQuinta.equals(getResources().getString(R.string.texto_arrependido)))
			imgQuinta.setImageResource(R.drawable.arrependido);

		if (emocaoQuinta.equals(getResources().getString(R.string.texto_vingativo)))
			imgQuinta.setImageResource(R.drawable.vingativo);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_doente)))
			imgQuinta.setImageResource(R.drawable.doente);

		if (emocaoQuinta.equals(getResources().getString(R.string.texto_desiludido)))
			imgQuinta.setImageResource(R.drawable.desiludido);
		
		if (emocaoQuinta.equals(getResources().getString(R.string.texto_agradecido)))
			imgQuinta.setImageResource(R.drawable.agradecido);
		
		// No records for this weekday in range.
		if (emocaoQuinta.equals(""))
			imgQuinta.setImageResource(R.drawable.nd);
		
		dadosDiaSemanaQuinta.close();
		
		// Mean anxiety for the texto_diasemanaQuinta weekday.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaQuinta) + "' ";
			orderby = null;
		}
		
		else
		{
			// Month range ANDed in, balanced once wrapped.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaQuinta) + "') AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}
		
		// Aggregate without GROUP BY, one row even with no matches.
		Cursor dadosGrauAnsiedadeQuinta = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
		dadosGrauAnsiedadeQuinta.moveToNext();
		
		// Average read as a float and set unrounded.
		Float grauAnsiedadeQuinta = dadosGrauAnsiedadeQuinta.getFloat(0);
		RatingBar rbQuinta =(RatingBar)rootView.findViewById(R.id.rbQuinta);
		rbQuinta.setRating(grauAnsiedadeQuinta);
			
		dadosGrauAnsiedadeQuinta.close();
		
		// Sexta
		String emocaoSexta = "";

		// Same weekday pattern matching the texto_diasemanaSexta text.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSexta) + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month-restricted grouped selection, same bracket layout.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSexta) + "' ) AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// Returns the single most frequent emotion, or nothing.
		Cursor dadosDiaSemanaSexta = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);

		// Nothing returned means "" and the nd image.
		if(dadosDiaSemanaSexta.moveToFirst())
			emocaoSexta = dadosDiaSemanaSexta.getString(0);
		
		// Same drawable mapping as the other sections.
		ImageView imgSexta =(ImageView)rootView.findViewById(R.id.imgSexta);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgSexta.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_feliz)))		
			imgSexta.setImageResource(R.drawable.feliz);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgSexta.setImageResource(R.drawable.tranquilo);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_triste)))		
			imgSexta.setImageResource(R.drawable.triste);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgSexta.setImageResource(R.drawable.muitotriste);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgSexta.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgSexta.setImageResource(R.drawable.comraiva);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgSexta.setImageResource(R.drawable.comciumes);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_apaixonado)))
			imgSexta.setImageResource(R.drawable.apaixonado);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_cansado)))
			imgSexta.setImageResource(R.drawable.cansado);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_preocupado)))
			imgSexta.setImageResource(R.drawable.preocupado);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_sexy)))
			imgSexta.setImageResource(R.drawable.sexy);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_carinhoso)))
			imgSexta.setImageResource(R.drawable.carinhoso);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_disposto)))
			imgSexta.setImageResource(R.drawable.disposto);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_anjo)))
			imgSexta.setImageResource(R.drawable.anjo);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_engracado)))
			imgSexta.setImageResource(R.drawable.engracado);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_timido)))
			imgSexta.setImageResource(R.drawable.timido);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_pensativo)))
			imgSexta.setImageResource(R.drawable.pensativo);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_incredulo)))
			imgSexta.setImageResource(R.drawable.incredulo);

		if (emocaoSexta.equals(getResources().getString(R.string.texto_arrependido)))
			imgSexta.setImageResource(R.drawable.arrependido);

		if (emocaoSexta.equals(getResources().getString(R.string.texto_vingativo)))
			imgSexta.setImageResource(R.drawable.vingativo);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_doente)))
			imgSexta.setImageResource(R.drawable.doente);

		if (emocaoSexta.equals(getResources().getString(R.string.texto_desiludido)))
			imgSexta.setImageResource(R.drawable.desiludido);
		
		if (emocaoSexta.equals(getResources().getString(R.string.texto_agradecido)))
			imgSexta.setImageResource(R.drawable.agradecido);
		
		// Weekday with no records in range.
		if (emocaoSexta.equals(""))
			imgSexta.setImageResource(R.drawable.nd);
		
		dadosDiaSemanaSexta.close();
		
		// Mean anxiety for the texto_diasemanaSexta weekday.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSexta) + "' ";
			orderby = null;
		}
		
		else
		{
			// Month variant; parentheses balance with the outer pair.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSexta) + "') AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}
		
		// One aggregate row always comes back.
		Cursor dadosGrauAnsiedadeSexta = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
		dadosGrauAnsiedadeSexta.moveToNext();
			
			// Unrounded mean for this bar.
			Float grauAnsiedadeSexta = dadosGrauAnsiedadeSexta.getFloat(0);
			RatingBar rbSexta =(RatingBar)rootView.findViewById(R.id.rbSexta);
			rbSexta.setRating(grauAnsiedadeSexta);
			
		dadosGrauAnsiedadeSexta.close();
		
		// Sábado
		String emocaoSabado = "";

		// Same weekday pattern matching the texto_diasemanaSabado text.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSabado) + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month-restricted grouped selection, same layout as the other weekdays.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSabado) + "' ) AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// At most one row after the count ranking.
		Cursor dadosDiaSemanaSabado = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
	
		// An empty result keeps "" for the nd image.
		if(dadosDiaSemanaSabado.moveToFirst())
			emocaoSabado = dadosDiaSemanaSabado.getString(0);
		
		// Icon changes only on an exact resource-text match or "".
		ImageView imgSabado =(ImageView)rootView.findViewById(R.id.imgSabado);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgSabado.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_feliz)))		
			imgSabado.setImageResource(R.drawable.feliz);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgSabado.setImageResource(R.drawable.tranquilo);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_triste)))		
			imgSabado.setImageResource(R.drawable.triste);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgSabado.setImageResource(R.drawable.muitotriste);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgSabado.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgSabado.setImageResource(R.drawable.comraiva);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgSabado.setImageResource(R.drawable.comciumes);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_apaixonado)))
			imgSabado.setImageResource(R.drawable.apaixonado);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_cansado)))
			imgSabado.setImageResource(R.drawable.cansado);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_preocupado)))
			imgSabado.setImageResource(R.drawable.preocupado);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_sexy)))
			imgSabado.setImageResource(R.drawable.sexy);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_carinhoso)))
			imgSabado.setImageResource(R.drawable.carinhoso);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_disposto)))
			imgSabado.setImageResource(R.drawable.disposto);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_anjo)))
			imgSabado.setImageResource(R.drawable.anjo);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_engracado)))
			imgSabado.setImageResource(R.drawable.engracado);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_timido)))
			imgSabado.setImageResource(R.drawable.timido);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_pensativo)))
			imgSabado.setImageResource(R.drawable.pensativo);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_incredulo)))
			imgSabado.setImageResource(R.drawable.incredulo);

		if (emocaoSabado.equals(getResources().getString(R.string.texto_arrependido)))
			imgSabado.setImageResource(R.drawable.arrependido);

		if (emocaoSabado.equals(getResources().getString(R.string.texto_vingativo)))
			imgSabado.setImageResource(R.drawable.vingativo);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_doente)))
			imgSabado.setImageResource(R.drawable.doente);

		if (emocaoSabado.equals(getResources().getString(R.string.texto_desiludido)))
			imgSabado.setImageResource(R.drawable.desiludido);
		
		if (emocaoSabado.equals(getResources().getString(R.string.texto_agradecido)))
			imgSabado.setImageResource(R.drawable.agradecido);
		
		// No records for this weekday in range.
		if (emocaoSabado.equals(""))
			imgSabado.setImageResource(R.drawable.nd);
		
		dadosDiaSemanaSabado.close();
		
		// Mean anxiety for the texto_diasemanaSabado weekday.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSabado) + "' ";
			orderby = null;
		}
		
		else
		{
			// Month range added; balanced once wrapped.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaSabado) + "') AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}
		
		// Single aggregate row, NULL average when nothing matches.
		Cursor dadosGrauAnsiedadeSabado = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
		dadosGrauAnsiedadeSabado.moveToNext();
			
			// Unrounded mean for this weekday's bar.
			Float grauAnsiedadeSabado = dadosGrauAnsiedadeSabado.getFloat(0);
			RatingBar rbSabado =(RatingBar)rootView.findViewById(R.id.rbSabado);
			rbSabado.setRating(grauAnsiedadeSabado);
			
		dadosGrauAnsiedadeSabado.close();
		
		// Domingo
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			// For this weekday the anxiety query runs before the emotion query; the two set
			// different widgets and share only reassigned variables, so the order does not change
			// what is shown.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaDomingo) + "' ";
			orderby = null;
		}
		
		else
		{
			// Month variant for the texto_diasemanaDomingo weekday, balanced with the outer
			// parentheses.
			projection = new String[] { "AVG(_ansiedade) AS grauAnsiedade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaDomingo) + "') AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' ";
			orderby = null;
		}
		
		// One aggregate row, present even when no record matches.
		Cursor dadosGrauAnsiedadeDomingo = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
		dadosGrauAnsiedadeDomingo.moveToNext();
			
			// Mean anxiety set on the bar without rounding.
			Float grauAnsiedadeDomingo = dadosGrauAnsiedadeDomingo.getFloat(0);
			RatingBar rbDomingo =(RatingBar)rootView.findViewById(R.id.rbDomingo);
			rbDomingo.setRating(grauAnsiedadeDomingo);
			
		dadosGrauAnsiedadeDomingo.close();
		
		// Declared here, after the anxiety query, since this weekday runs its emotion query
		// second.
		String emocaoDomingo = "";

		// Grouped selection for the texto_diasemanaDomingo text, ranked by count below.
		if (entrada.equals(getResources().getString(R.string.texto_completo)))
		{
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaDomingo) + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		else
		{
			// Month variant with the weekday test and date range in separate brackets, then the
			// GROUP BY tail.
			projection = new String[] { "_emocao, count(*) AS quantidade" };
			where = "_diasemana = '" + getResources().getString(R.string.texto_diasemanaDomingo) + "' ) AND (_data BETWEEN '" + datai + "' AND '" + dataf + "' )";
			where = where + " GROUP BY (_emocao";
			orderby = "COUNT(_emocao) DESC LIMIT 1";
		}
		
		// At most one row, the top emotion for this weekday.
		Cursor dadosDiaSemanaDomingo = getActivity().getContentResolver().query(InteligenciaEmocionalProvider.qeApp.CONTENT_URI, projection, where, null, orderby);
	
		// An empty result keeps "" so nd is chosen.
		if(dadosDiaSemanaDomingo.moveToFirst())
			emocaoDomingo = dadosDiaSemanaDomingo.getString(0);
		
		// Same text-to-drawable tests as every other section.
		ImageView imgDomingo =(ImageView)rootView.findViewById(R.id.imgDomingo);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_muitoFeliz)))		
			imgDomingo.setImageResource(R.drawable.muitofeliz);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_feliz)))		
			imgDomingo.setImageResource(R.drawable.feliz);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_tranquilo)))		
			imgDomingo.setImageResource(R.drawable.tranquilo);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_triste)))		
			imgDomingo.setImageResource(R.drawable.triste);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_muitoTriste)))		
			imgDomingo.setImageResource(R.drawable.muitotriste);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_semPaciencia)))
			imgDomingo.setImageResource(R.drawable.sempaciencia);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_comRaiva)))		
			imgDomingo.setImageResource(R.drawable.comraiva);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_comCiumes)))		
			imgDomingo.setImageResource(R.drawable.comciumes);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_apaixonado)))
			imgDomingo.setImageResource(R.drawable.apaixonado);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_cansado)))
			imgDomingo.setImageResource(R.drawable.cansado);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_preocupado)))
			imgDomingo.setImageResource(R.drawable.preocupado);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_sexy)))
			imgDomingo.setImageResource(R.drawable.sexy);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_carinhoso)))
			imgDomingo.setImageResource(R.drawable.carinhoso);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_disposto)))
			imgDomingo.setImageResource(R.drawable.disposto);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_anjo)))
			imgDomingo.setImageResource(R.drawable.anjo);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_engracado)))
			imgDomingo.setImageResource(R.drawable.engracado);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_timido)))
			imgDomingo.setImageResource(R.drawable.timido);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_pensativo)))
			imgDomingo.setImageResource(R.drawable.pensativo);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_incredulo)))
			imgDomingo.setImageResource(R.drawable.incredulo);

		if (emocaoDomingo.equals(getResources().getString(R.string.texto_arrependido)))
			imgDomingo.setImageResource(R.drawable.arrependido);

		if (emocaoDomingo.equals(getResources().getString(R.string.texto_vingativo)))
			imgDomingo.setImageResource(R.drawable.vingativo);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_doente)))
			imgDomingo.setImageResource(R.drawable.doente);

		if (emocaoDomingo.equals(getResources().getString(R.string.texto_desiludido)))
			imgDomingo.setImageResource(R.drawable.desiludido);
		
		if (emocaoDomingo.equals(getResources().getString(R.string.texto_agradecido)))
			imgDomingo.setImageResource(R.drawable.agradecido);
		
		// Weekday without records in the chosen range.
		if (emocaoDomingo.equals(""))
			imgDomingo.setImageResource(R.drawable.nd);
		
		// Last cursor of the report; no query stays open once addData returns.
		dadosDiaSemanaDomingo.close();
	}
}
