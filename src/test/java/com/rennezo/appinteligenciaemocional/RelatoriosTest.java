/*
 * Fills historico through Apoio and checks what both report screens render. Relatorio shows pie
 * slices and a mean rating over the whole period or the month picked in spinner1. RelatorioSazonal
 * shows the most frequent feeling's image and the mean rating for each time of day and each
 * weekday. The empty-history case is checked too. Ratings are compared within 0.25 because a
 * RatingBar holds its value rounded to its step.
 */
package com.rennezo.appinteligenciaemocional;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RelatoriosTest {

	/**
	 * Turns each pie entry into "label value", with the value cut to an int, in entry order; an
	 * empty data set gives "[]".
	 */
	private static String fatias(MainActivity atividade) {
		PieData dados = ((PieChart) atividade.findViewById(R.id.chart)).getData();
		List<String> fatias = new ArrayList<String>();
		for (int i = 0; i < dados.getDataSet().getYVals().size(); i++) {
			// Each entry's index points at its own label.
			assertEquals(i, dados.getDataSet().getYVals().get(i).getXIndex());
			fatias.add(dados.getXVals().get(i) + " " + (int) dados.getDataSet().getYVals().get(i).getVal());
		}
		return fatias.toString();
	}

	private static float nota(MainActivity atividade, int id) {
		return ((RatingBar) atividade.findViewById(id)).getRating();
	}

	/**
	 * The spinner's new selection reaches the screen's listener only after the looper runs.
	 */
	private static void escolher(MainActivity atividade, int posicao) {
		((Spinner) atividade.findViewById(R.id.spinner1)).setSelection(posicao);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void relatorioMostraAsEmocoesDoPeriodoEDoMes() {
		MainActivity atividade = Apoio.iniciar();
		Apoio.doisMeses(atividade);
		Apoio.inserir(atividade, "2026-03-12 08:00:00", "Quinta-feira", "Sem paciência", "5.0");
		Apoio.inserir(atividade, "2026-04-18 10:00:00", "Sábado", "", "4.0");
		Apoio.abrir(atividade, R.id.menu_relatorio);

		// Estressado is 1 of 10 rows, not above 10 %: it goes into Outros.
		assertEquals("[Feliz 4, Triste 3, Com raiva 2, Outros 1]", fatias(atividade));
		// The insert with an empty feeling adds no row, so historico holds 10. The ratings
		// 4+2+1+3+2+3+1+5+1 plus 5 give 27, and 27 / 10 = 2.7.
		assertEquals(2.7f, nota(atividade, R.id.ratingBar1), 0.25f);
		Spinner meses = atividade.findViewById(R.id.spinner1);
		// Full period first, then one entry per month with rows, in date order.
		assertEquals(3, meses.getCount());
		assertEquals("Período completo", meses.getItemAtPosition(0));
		assertEquals("Março de 2026", meses.getItemAtPosition(1));
		assertEquals("Abril de 2026", meses.getItemAtPosition(2));
		Cursor linhas = Apoio.historico(atividade);
		assertEquals(10, linhas.getCount());
		linhas.close();

		escolher(atividade, 1);
		// March alone has 6 rows: Feliz 3, Triste 2, and Estressado 1. Estressado is 1 of 6, above
		// 10 %, so it keeps its own slice. The mean is (4+2+1+3+2+5) / 6 = 17/6.
		assertEquals("[Feliz 3, Triste 2, Estressado 1]", fatias(atividade));
		assertEquals(17f / 6, nota(atividade, R.id.ratingBar1), 0.25f);
	}

	/**
	 * The views run through madrugada, manhã, tarde and noite, then Monday to Sunday. Each
	 * expected drawable is matched to the resource the image was made from, and a failure names
	 * the view.
	 */
	private static void imagens(MainActivity atividade, int... desenhos) {
		int[] ids = { R.id.imgMadrugada, R.id.imgManha, R.id.imgTarde, R.id.imgNoite, R.id.imgSegunda, R.id.imgTerca,
				R.id.imgQuarta, R.id.imgQuinta, R.id.imgSexta, R.id.imgSabado, R.id.imgDomingo };
		for (int i = 0; i < ids.length; i++) {
			ImageView imagem = atividade.findViewById(ids[i]);
			assertEquals(atividade.getResources().getResourceEntryName(ids[i]), desenhos[i],
					shadowOf(imagem.getDrawable()).getCreatedFromResId());
		}
	}

	private static void notas(MainActivity atividade, float... medias) {
		int[] ids = { R.id.rbMadrugada, R.id.rbManha, R.id.rbTarde, R.id.rbNoite, R.id.rbSegunda, R.id.rbTerca,
				R.id.rbQuarta, R.id.rbQuinta, R.id.rbSexta, R.id.rbSabado, R.id.rbDomingo };
		for (int i = 0; i < ids.length; i++) {
			assertEquals(atividade.getResources().getResourceEntryName(ids[i]), medias[i], nota(atividade, ids[i]), 0.25f);
		}
	}

	@Test
	public void sazonalMostraAEmocaoMaisFrequenteEAMediaDeCadaPeriodo() throws Exception {
		MainActivity atividade = Apoio.iniciar();
		Apoio.doisMeses(atividade);
		Apoio.abrir(atividade, R.id.menu_relatorioSazonal);

		// Traced from doisMeses: madrugada has only 03:00 Triste, rated 5. Manhã has 09:00, 10:30
		// and 12:00, all Feliz, with mean (4+2+1)/3 = 7/3. Tarde is Triste with (1+3)/2 = 2. Noite
		// has one Feliz and two Com raiva, with mean (2+3+1)/3 = 2. Terça is three Feliz with 8/3.
		// Monday and Thursday have no rows: nd and 0.
		imagens(atividade, R.drawable.triste, R.drawable.feliz, R.drawable.triste, R.drawable.comraiva, R.drawable.nd,
				R.drawable.feliz, R.drawable.triste, R.drawable.nd, R.drawable.feliz, R.drawable.triste, R.drawable.comraiva);
		notas(atividade, 5, 7f / 3, 2, 2, 0, 8f / 3, 7f / 3, 0, 1, 5, 1);

		escolher(atividade, 1);
		imagens(atividade, R.drawable.nd, R.drawable.feliz, R.drawable.triste, R.drawable.feliz, R.drawable.nd,
				R.drawable.feliz, R.drawable.triste, R.drawable.nd, R.drawable.nd, R.drawable.nd, R.drawable.nd);
		// March only: no madrugada row; manhã is (4+2)/2 = 3; noite is just the 22:00 Feliz rated
		// 2; quarta is (1+3)/2 = 2.
		notas(atividade, 0, 3, 2, 2, 0, 8f / 3, 2, 0, 0, 0, 0);

		// The full-period label as another String with the same text still gives the whole period.
		Method addData = RelatorioSazonal.class.getDeclaredMethod("addData", String.class);
		addData.setAccessible(true);
		// new String makes a distinct object with the same text, so only a comparison by content
		// selects the whole period. Madrugada then shows Triste again.
		addData.invoke(Apoio.tela(atividade), new String(atividade.getString(R.string.texto_completo)));
		ImageView madrugada = atividade.findViewById(R.id.imgMadrugada);
		assertEquals(R.drawable.triste, shadowOf(madrugada.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void historicoVazioAbreOsDoisRelatorios() {
		MainActivity atividade = Apoio.iniciar();
		Apoio.abrir(atividade, R.id.menu_relatorio);
		// With no rows, the chart has an empty data set and the mean bar stays at 0.
		assertEquals("[]", fatias(atividade));
		assertEquals(0f, nota(atividade, R.id.ratingBar1), 0f);

		Apoio.abrir(atividade, R.id.menu_relatorioSazonal);
		int nd = R.drawable.nd;
		// Every period and weekday falls back to the nd image with a rating of 0.
		imagens(atividade, nd, nd, nd, nd, nd, nd, nd, nd, nd, nd, nd);
		notas(atividade, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
	}
}
