/*
 * Checks that the app opens on Questionario and that each of the five menu items replaces the
 * fragment in mainFrame with its own screen class, each with a banner request.
 */
package com.rennezo.appinteligenciaemocional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void comecaNoQuestionarioEOMenuAbreCadaTela() {
		MainActivity atividade = Apoio.iniciar();
		assertTrue(Apoio.tela(atividade) instanceof Questionario);

		RoboMenu menu = new RoboMenu(atividade);
		assertTrue(atividade.onCreateOptionsMenu(menu));
		Class<?>[] telas = { Questionario.class, Relatorio.class, RelatorioSazonal.class, Configuracoes.class, Ajuda.class };
		assertEquals(telas.length, menu.size());
		// Walking from last to first makes every click change the class shown. The final click
		// reopens Questionario, which is already on screen at start.
		for (int i = telas.length - 1; i >= 0; i--) {
			assertEquals(telas[i], Apoio.abrir(atividade, menu.getItem(i).getItemId()).getClass());
			// The fragment's view having mainFrame as its parent shows it was placed in that
			// container.
			assertEquals(atividade.findViewById(R.id.mainFrame), Apoio.tela(atividade).getView().getParent());
			// Without the ad-removal flag every screen asks for its banner.
			assertNotNull(((AdView) atividade.findViewById(R.id.adView)).getUltimoPedido());
		}
	}
}
