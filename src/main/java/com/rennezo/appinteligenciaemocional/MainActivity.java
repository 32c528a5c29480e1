package com.rennezo.appinteligenciaemocional;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

/**
 * The launcher activity. It hosts every screen in mainFrame, starting with Questionario, and its
 * action-bar menu opens the others.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// After a restart the fragment manager restores the screen that was open.
		if (savedInstanceState == null) {
			abrirTela(new Questionario());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_questionario:
				abrirTela(new Questionario());
				return true;
			case R.id.menu_relatorio:
				abrirTela(new Relatorio());
				return true;
			case R.id.menu_relatorioSazonal:
				abrirTela(new RelatorioSazonal());
				return true;
			case R.id.menu_configuracoes:
				abrirTela(new Configuracoes());
				return true;
			case R.id.menu_ajuda:
				abrirTela(new Ajuda());
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void abrirTela(Fragment tela) {
		getFragmentManager().beginTransaction().replace(R.id.mainFrame, tela).commit();
	}
}
