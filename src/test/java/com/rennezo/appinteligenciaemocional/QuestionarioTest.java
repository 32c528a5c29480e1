/*
 * Drives the Questionario screen. Picking a feeling saves one historico row with the current date,
 * hour, weekday, feeling and the rating bar's value, and shows a "Dados salvos!" toast. Some
 * feelings first queue support-message toasts. Then a dialog appears whose negative button opens
 * Relatorio. The two radio groups behave as one choice, and the looper is idled or advanced so
 * posted work runs.
 */
package com.rennezo.appinteligenciaemocional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.widget.RadioGroup;
import android.widget.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuestionarioTest {

	@Test
	public void sentimentoENotaGravamUmaLinhaENaoAbreORelatorio() {
		MainActivity atividade = Apoio.iniciar();
		Questionario questionario = (Questionario) Apoio.tela(atividade);
		RadioGroup grupo1 = atividade.findViewById(R.id.rdGrupo01);
		RadioGroup grupo2 = atividade.findViewById(R.id.rdGrupo02);

		atividade.findViewById(R.id.radio1).performClick();
		((RatingBar) atividade.findViewById(R.id.ratingBar)).setRating(3f);
		shadowOf(Looper.getMainLooper()).idle();

		Cursor linhas = Apoio.historico(atividade);
		assertEquals(1, linhas.getCount());
		linhas.moveToFirst();
		// The date is a full timestamp, and the hour column equals its time part.
		assertTrue(linhas.getString(0).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
		assertTrue(linhas.getString(1).matches("\\d{2}:\\d{2}:\\d{2}"));
		assertEquals(linhas.getString(0).substring(11), linhas.getString(1));
		// diaSemana is the screen's own weekday text, so the check holds on whatever day the test
		// runs.
		assertEquals(questionario.diaSemana(), linhas.getString(2));
		assertEquals("Feliz", linhas.getString(3));
		// The rating is stored as a decimal, and details are saved empty.
		assertEquals(3.0, linhas.getDouble(4), 0);
		assertEquals("", linhas.getString(5));
		linhas.close();
		assertEquals("Dados salvos!", ShadowToast.getTextOfLatestToast());

		// For Feliz, a plain idle is enough to show the dialog; there is no 3.5 s wait as with a
		// support message.
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialogo.isShowing());

		// A feeling of the other group clears the first and saves one more row.
		atividade.findViewById(R.id.radio18).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// -1 is RadioGroup's value for no checked button.
		assertEquals(-1, grupo1.getCheckedRadioButtonId());
		assertEquals(R.id.radio18, grupo2.getCheckedRadioButtonId());
		linhas = Apoio.historico(atividade);
		assertEquals(2, linhas.getCount());
		linhas.moveToLast();
		assertEquals("Pensativo", linhas.getString(3));
		linhas.close();
		// Pensativo has no support message: only the saved toast.
		assertEquals(2, ShadowToast.shownToastCount());

		// And back: the feeling just picked in group 01 stays checked, and only it is saved.
		atividade.findViewById(R.id.radio0).performClick();
		// Checked without idling: the row is already there right after the click.
		assertEquals(R.id.radio0, grupo1.getCheckedRadioButtonId());
		assertEquals(-1, grupo2.getCheckedRadioButtonId());
		linhas = Apoio.historico(atividade);
		assertEquals(3, linhas.getCount());
		linhas.moveToLast();
		assertEquals("Muito feliz", linhas.getString(3));
		linhas.close();

		// The negative button of the dialog from the first save opens Relatorio and adds one
		// back-stack entry.
		dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(Apoio.tela(atividade) instanceof Relatorio);
		assertEquals(1, atividade.getFragmentManager().getBackStackEntryCount());
	}

	@Test
	public void notaSemSentimentoNaoGrava() {
		MainActivity atividade = Apoio.iniciar();
		((RatingBar) atividade.findViewById(R.id.ratingBar)).setRating(2f);
		shadowOf(Looper.getMainLooper()).idle();

		Cursor linhas = Apoio.historico(atividade);
		assertEquals(0, linhas.getCount());
		linhas.close();
		assertEquals(0, ShadowToast.shownToastCount());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void tristeMostraApoioAntesDeGravarEPerguntaDepoisDe3500ms() {
		MainActivity atividade = Apoio.iniciar();
		((RatingBar) atividade.findViewById(R.id.ratingBar)).setRating(1f);
		// The rating is set first, then the feeling, with no idle in between: the row and the
		// toasts are in place straight after the click.
		atividade.findViewById(R.id.radio3).performClick();

		Cursor linhas = Apoio.historico(atividade);
		assertEquals(1, linhas.getCount());
		linhas.moveToFirst();
		assertEquals("Triste", linhas.getString(3));
		linhas.close();
		// The message twice, then the saved toast.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals("Dados salvos!", ShadowToast.getTextOfLatestToast());
		// Exactly one of the three Triste messages must appear. Its two showings count once
		// because showedToast matches by text.
		int mensagens = 0;
		for (int id : new int[] { R.string.apoio_triste01, R.string.apoio_triste02, R.string.apoio_triste03 }) {
			mensagens += ShadowToast.showedToast(atividade.getString(id)) ? 1 : 0;
		}
		assertEquals(1, mensagens);

		// No dialog after 3400 ms, and 100 ms more reach 3500, when it shows. The delay counts
		// from the click because the clock had not been advanced before.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3400));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// Com raiva queues its message three times.
		atividade.findViewById(R.id.radio6).performClick();
		// The 3 earlier toasts, plus three Com raiva messages and one saved toast, make 7.
		assertEquals(3 + 4, ShadowToast.shownToastCount());

		// Leaving the screen before the dialog is due: no dialog, and the app goes on.
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		Apoio.abrir(atividade, R.id.menu_ajuda);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
		// The latest dialog is still the earlier one, so the full delay after leaving the screen
		// created none.
		assertEquals(dialogo, ShadowAlertDialog.getLatestAlertDialog());
	}
}
