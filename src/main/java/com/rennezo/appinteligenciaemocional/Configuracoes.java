package com.rennezo.appinteligenciaemocional;

import android.app.Fragment;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import com.rennezo.appinteligenciaemocional.InteligenciaEmocionalProvider.qeApp;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Configuracoes extends Fragment {

	SharedPreferences mPrefs;
	final String removerPublicidade = "removerPublicidade";
	private View rootView;
	private Button button;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frag_configuracoes, null);
        mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        Boolean compraRemPropRealizada = mPrefs.getBoolean(removerPublicidade, false);

        if (!compraRemPropRealizada) {
			AdView mAdView = (AdView) rootView.findViewById(R.id.adView);

			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			mAdView.loadAd(adRequest);
		}
		
		// recuperação dos dados já salvos
		Cursor dadosConfigNotAtiva = getActivity().getContentResolver().query(qeApp.CONTENT_URI_CONFIG,
				new String[] { qeApp.NOTIFICACAO_ATIVA}, null, null, null);
		// configuracoes holds a single row, inserted when the table is created. moveToNext puts
		// the cursor on that row before getString(0) reads the only projected column.
		dadosConfigNotAtiva.moveToNext();
		String notificacaoAtiva = dadosConfigNotAtiva.getString(0);

		Switch txtNotificacaoAtiva = (Switch) rootView.findViewById(R.id.switch1);
		// The value is stored as "sim" or "nao". Anything other than "sim" leaves the switch off.
		if (notificacaoAtiva.equals("sim")) {
			txtNotificacaoAtiva.setChecked(true);
		}
		else { txtNotificacaoAtiva.setChecked(false); }

		dadosConfigNotAtiva.close();

		// recuperação dos dados já salvos
		Cursor dadosConfigCadaXmin = getActivity().getContentResolver().query(qeApp.CONTENT_URI_CONFIG,
				new String[] { qeApp.NOT_CADA_X_MIN}, null, null, null);
		dadosConfigCadaXmin.moveToNext();
		Integer notCadaXMin = dadosConfigCadaXmin.getInt(0);

		EditText txtNotCadaXmin = (EditText) rootView.findViewById(R.id.cadaXmin);
		// The limits are passed as strings: 1 to 300. The column default is 45.
		txtNotCadaXmin.setFilters(new InputFilter[]{ new InputFilterMinMax("1", "300")});	//Define o min e o max possível
		txtNotCadaXmin.setText(Integer.toString(notCadaXMin));
		dadosConfigCadaXmin.close();

		// recuperação dos dados já salvos
		Cursor dadosConfigHoraI = getActivity().getContentResolver().query(qeApp.CONTENT_URI_CONFIG,
				new String[] { qeApp.NOT_HORAI}, null, null, null);
		dadosConfigHoraI.moveToNext();
		String notHoraI = dadosConfigHoraI.getString(0);

		EditText txtNotHoraI = (EditText) rootView.findViewById(R.id.horai);
		txtNotHoraI.setText(notHoraI);
		dadosConfigHoraI.close();
		
		// recuperação dos dados já salvos
		Cursor dadosConfigHoraF = getActivity().getContentResolver().query(qeApp.CONTENT_URI_CONFIG,
				new String[] { qeApp.NOT_HORAF}, null, null, null);
		dadosConfigHoraF.moveToNext();
		String notHoraF = dadosConfigHoraF.getString(0);

		EditText txtNotHoraF = (EditText) rootView.findViewById(R.id.horaf);
		txtNotHoraF.setText(notHoraF);
		dadosConfigHoraF.close();

		addListenerOnButton();
		return (rootView);
	}

	/**
	 * Validador de horário inicial/final
	 */
	public boolean inicialFinalValida(String initialTime, String finalTime, String currentTime) throws ParseException {
		// This is a 24-hour clock with every field two digits, so "9:30:00" is rejected.
		String reg = "^([0-1][0-9]|2[0-3]):([0-5][0-9]):([0-5][0-9])$";

		// Checking if the time value matches the original pattern
		if (!initialTime.matches(reg) || !finalTime.matches(reg) || !currentTime.matches(reg)) {
			throw new ParseException("Not a valid time, expecting HH:MM:SS format", 0);
		}

			/*
			Create instance of simple Date format object using pattern.
			And convert the string input time to Date
			*/

		SimpleDateFormat simpleDateFormat = new SimpleDateFormat ("HH:mm:ss");
		Date inTime = simpleDateFormat.parse(initialTime);

//		Creating a Calendar object from the date object
		Calendar calInicial = Calendar.getInstance();
		calInicial.setTime(inTime);

//		Creating a Calendar object for the current time
		simpleDateFormat = new SimpleDateFormat ("HH:mm:ss");
		Date checkTime = simpleDateFormat.parse(currentTime);
		Calendar calAtual = Calendar.getInstance();
		calAtual.setTime(checkTime);

		simpleDateFormat = new SimpleDateFormat ("HH:mm:ss");
		Date finTime = simpleDateFormat.parse(finalTime);

		/*Creating a Calendar object from the date object*/
		Calendar calFinal = Calendar.getInstance();
		calFinal.setTime(finTime);

		/*The final time must come after the initial time*/
		if (finalTime.compareTo(initialTime) <= 0) {
			return false;
		}

		calAtual.getTime();

		return true;
	}

	/**
	 * Returns true only when the times validate and the update is issued. The null selection
	 * updates every row of configuracoes, which is its single row. cadaXmin is stored as the text
	 * typed, and an empty field is not saved.
	 */
	protected boolean atualizarBD(String notificacaoAtiva, String cadaXmin, String horai, String horaf) {
		boolean sucesso = false;
		try {
			SimpleDateFormat agora = new SimpleDateFormat("HH:mm:ss");
			String horaAtual = agora.format(new Date());
			if (inicialFinalValida(horai, horaf, horaAtual) && !cadaXmin.isEmpty()) {
				ContentValues values = new ContentValues();
				values.put(qeApp.NOTIFICACAO_ATIVA, notificacaoAtiva);
                values.put(qeApp.NOT_CADA_X_MIN, cadaXmin);
				values.put(qeApp.NOT_HORAI, horai);
				values.put(qeApp.NOT_HORAF, horaf);
				getActivity().getContentResolver().update(qeApp.CONTENT_URI_CONFIG, values, null, null);
				sucesso = true;
			}
		}
		catch (ParseException e) {
//			Toast da geração da exção de tempo inválido
			Toast.makeText(getActivity(), R.string.erro_horainvalida, Toast.LENGTH_LONG).show();
			sucesso = false;
		}
		return sucesso;
	}

	public void addListenerOnButton() {
		button = (Button) rootView.findViewById(R.id.cmdSalvar);

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Switch txtNotificacaoAtiva = (Switch) rootView.findViewById(R.id.switch1);
				// Uses the same "sim"/"nao" values that onCreateView reads back.
				String txtNotAtiva = "nao";
                if (txtNotificacaoAtiva.isChecked()) {
                    txtNotAtiva = "sim";
                }

				EditText txtNotCadaXmin = (EditText) rootView.findViewById(R.id.cadaXmin);

				EditText txtNotHoraI = (EditText) rootView.findViewById(R.id.horai);
				EditText txtNotHoraF = (EditText) rootView.findViewById(R.id.horaf);

				if (atualizarBD(txtNotAtiva, txtNotCadaXmin.getText().toString(), txtNotHoraI.getText().toString(), txtNotHoraF.getText().toString())) {
					Toast.makeText(getActivity(), R.string.texto_dadosSalvos, Toast.LENGTH_LONG).show();
					// The 1.5 s delay lets the saved toast show before MainActivity starts.
					Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							// The user may have left this screen during the delay.
							if (getActivity() == null) {
								return;
							}
							Intent intent = new Intent(getActivity(), MainActivity.class);
							startActivity(intent);
						}
					}, 1500);
				} else {
					Toast.makeText(getActivity(), R.string.erro_salvarbd, Toast.LENGTH_LONG).show();
				}
			}
		});
	}
}
