/*
 * Starts the app under Robolectric and drives it the way the tests need. iniciar builds
 * MainActivity and drains the main looper so the first fragment is attached. abrir picks a menu
 * item and returns whatever then sits in mainFrame. inserir and doisMeses write historico rows
 * through the content resolver, and historico reads them back. Every helper takes the activity
 * returned by iniciar and uses its fragment manager or content resolver.
 */
package com.rennezo.appinteligenciaemocional;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;

import com.rennezo.appinteligenciaemocional.InteligenciaEmocionalProvider.qeApp;

import org.robolectric.Robolectric;

/** Helpers shared by the tests: the app as MainActivity starts it, and rows of historico. */
final class Apoio {

	private Apoio() {
	}

	static MainActivity iniciar() {
		MainActivity atividade = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		// The fragment transaction from onCreate is committed asynchronously; idling the main
		// looper runs it, so tela then finds Questionario instead of null.
		shadowOf(Looper.getMainLooper()).idle();
		return atividade;
	}

	/** Picks a menu item and returns the fragment that it put in mainFrame. */
	static Fragment abrir(MainActivity atividade, int itemMenu) {
		shadowOf(atividade).clickMenuItem(itemMenu);
		// Same reason: the replace commit lands only after the looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		return tela(atividade);
	}

	static Fragment tela(MainActivity atividade) {
		return atividade.getFragmentManager().findFragmentById(R.id.mainFrame);
	}

	static void inserir(MainActivity atividade, String data, String dia, String emocao, String ansiedade) {
		ContentValues valores = new ContentValues();
		valores.put(qeApp.DATA, data);
		// The hour is the time part of data, so data must be "yyyy-MM-dd HH:mm:ss": "2026-03-10
		// 09:00:00" gives "09:00:00", and a string shorter than 11 characters throws.
		valores.put(qeApp.HORA, data.substring(11));
		valores.put(qeApp.DIA_SEMANA, dia);
		valores.put(qeApp.EMOCAO, emocao);
		valores.put(qeApp.ANSIEDADE, ansiedade);
		valores.put(qeApp.DETALHES, "");
		atividade.getContentResolver().insert(qeApp.CONTENT_URI, valores);
	}

	/** Nine rows over March and April 2026, at several hours and weekdays. */
	static void doisMeses(MainActivity atividade) {
		// The April rows go in out of date order (19th, 18th, 17th), so a report cannot rely on
		// insertion order.
		inserir(atividade, "2026-03-10 09:00:00", "Terça-feira", "Feliz", "4.0");
		inserir(atividade, "2026-03-10 10:30:00", "Terça-feira", "Feliz", "2.0");
		inserir(atividade, "2026-03-11 14:00:00", "Quarta-feira", "Triste", "1.0");
		inserir(atividade, "2026-03-11 15:00:00", "Quarta-feira", "Triste", "3.0");
		inserir(atividade, "2026-03-31 22:00:00", "Terça-feira", "Feliz", "2.0");
		inserir(atividade, "2026-04-15 20:00:00", "Quarta-feira", "Com raiva", "3.0");
		inserir(atividade, "2026-04-19 21:00:00", "Domingo", "Com raiva", "1.0");
		inserir(atividade, "2026-04-18 03:00:00", "Sábado", "Triste", "5.0");
		inserir(atividade, "2026-04-17 12:00:00", "Sexta-feira", "Feliz", "1.0");
	}

	/**
	 * The columns come in the order the tests read by index: 0 date, 1 hour, 2 weekday, 3 feeling,
	 * 4 rating, 5 details. Sorting by id makes moveToLast the newest insert, and the caller closes
	 * the cursor.
	 */
	static Cursor historico(MainActivity atividade) {
		return atividade.getContentResolver().query(qeApp.CONTENT_URI,
				new String[] { qeApp.DATA, qeApp.HORA, qeApp.DIA_SEMANA, qeApp.EMOCAO, qeApp.ANSIEDADE, qeApp.DETALHES },
				null, null, qeApp.ID);
	}
}
