/*
 * Checks the Configuracoes screen against the configuracoes row read through the provider, the
 * Ajuda text, and that no screen asks for an ad when "removerPublicidade" is set in the default
 * shared preferences. guardado reads the stored row, and salvar types both hours and presses save.
 * Toasts and started activities come from Robolectric shadows, so the checks follow the order in
 * which the screen produces them.
 */
package com.rennezo.appinteligenciaemocional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.rennezo.appinteligenciaemocional.InteligenciaEmocionalProvider.qeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ConfiguracoesEAjudaTest {

	/**
	 * Joins the stored settings in the order notification flag, minutes, start hour, end hour,
	 * e.g. "sim 45 09:30:00 21:30:00", and reads only the first row.
	 */
	private static String guardado(MainActivity atividade) {
		Cursor c = atividade.getContentResolver().query(qeApp.CONTENT_URI_CONFIG,
				new String[] { qeApp.NOTIFICACAO_ATIVA, qeApp.NOT_CADA_X_MIN, qeApp.NOT_HORAI, qeApp.NOT_HORAF }, null, null, null);
		c.moveToFirst();
		String linha = c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getString(3);
		c.close();
		return linha;
	}

	private static void salvar(MainActivity atividade, String horai, String horaf) {
		((EditText) atividade.findViewById(R.id.horai)).setText(horai);
		((EditText) atividade.findViewById(R.id.horaf)).setText(horaf);
		atividade.findViewById(R.id.cmdSalvar).performClick();
	}

	@Test
	public void configuracoesMostraValidaEGuarda() {
		MainActivity atividade = Apoio.iniciar();
		Apoio.abrir(atividade, R.id.menu_configuracoes);
		Switch notificacao = atividade.findViewById(R.id.switch1);
		EditText cadaXmin = atividade.findViewById(R.id.cadaXmin);
		assertTrue(notificacao.isChecked());
		// These defaults are the ones the provider's initial configuracoes row holds.
		assertEquals("45", cadaXmin.getText().toString());
		assertEquals("09:30:00", ((EditText) atividade.findViewById(R.id.horai)).getText().toString());
		assertEquals("21:30:00", ((EditText) atividade.findViewById(R.id.horaf)).getText().toString());

		// 1 to 300 only.
		cadaXmin.setText("0");
		// A refused value leaves the field empty, not at its previous 45.
		assertEquals("", cadaXmin.getText().toString());
		cadaXmin.setText("301");
		assertEquals("", cadaXmin.getText().toString());
		cadaXmin.setText("300");
		assertEquals("300", cadaXmin.getText().toString());
		notificacao.setChecked(false);

		// "9:30" fails the hour format, so the invalid-hour toast appears; showedToast is used
		// because another toast follows.
		salvar(atividade, "9:30", "21:30:00");
		assertTrue(ShadowToast.showedToast(atividade.getString(R.string.erro_horainvalida)));
		// Equal start and end hours pass the format check but the save is refused, and guardado
		// shows the row unchanged: neither the switch nor the 300 was written.
		salvar(atividade, "10:00:00", "10:00:00");
		assertEquals(atividade.getString(R.string.erro_salvarbd), ShadowToast.getTextOfLatestToast());
		assertEquals("sim 45 09:30:00 21:30:00", guardado(atividade));

		// A valid pair writes every field at once, including the switch turned off ("nao") and the
		// 300 typed earlier.
		salvar(atividade, "08:00:00", "22:00:00");
		assertEquals("nao 300 08:00:00 22:00:00", guardado(atividade));
		assertEquals(atividade.getString(R.string.texto_dadosSalvos), ShadowToast.getTextOfLatestToast());
		// After 1.5 s the screen starts MainActivity again. getNextStartedActivity consumes that
		// intent, so the later assertNull sees only what is started afterwards.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		Intent proxima = shadowOf(atividade).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), proxima.getComponent().getClassName());

		// Leaving the screen within the 1.5 s: MainActivity is not started again.
		salvar(atividade, "08:00:00", "22:00:00");
		Apoio.abrir(atividade, R.id.menu_ajuda);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertNull(shadowOf(atividade).getNextStartedActivity());
	}

	@Test
	public void ajudaMostraOTextoComRolagem() {
		MainActivity atividade = Apoio.iniciar();
		Apoio.abrir(atividade, R.id.menu_ajuda);
		TextView texto = atividade.findViewById(R.id.textView);
		assertEquals(atividade.getString(R.string.texto_ajuda), texto.getText().toString());
		assertTrue(texto.getMovementMethod() instanceof ScrollingMovementMethod);
	}

	@Test
	public void semPublicidadeNaoPedeAnuncioEORolamentoOcupaOEspaco() {
		// commit writes the flag synchronously, before the activity that reads it starts.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("removerPublicidade", true).commit();
		MainActivity atividade = Apoio.iniciar();
		// Each pair is the menu item to open (0 keeps the starting Questionario) and the view that
		// must take the ad's space with weight 1 (0 means no such check).
		int[][] telas = { { 0, R.id.scrollQuestionario }, { R.id.menu_ajuda, R.id.scrollAjuda },
				{ R.id.menu_relatorioSazonal, R.id.scrollRelatorioSazonal }, { R.id.menu_relatorio, 0 }, { R.id.menu_configuracoes, 0 } };
		for (int[] tela : telas) {
			if (tela[0] != 0) {
				Apoio.abrir(atividade, tela[0]);
			}
			// getUltimoPedido is the banner's last request; null means none was made.
			assertNull(((AdView) atividade.findViewById(R.id.adView)).getUltimoPedido());
			if (tela[1] != 0) {
				assertEquals(1f, ((LinearLayout.LayoutParams) atividade.findViewById(tela[1]).getLayoutParams()).weight, 0f);
			}
		}
	}
}
