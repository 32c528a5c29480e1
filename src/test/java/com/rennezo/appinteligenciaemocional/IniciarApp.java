/*
 * Makes no assertions: it builds MainActivity, prints the action-bar title, the titles that
 * onCreateOptionsMenu puts in the menu, and then the view tree under the content frame, so the
 * first screen can be seen without a device.
 */
package com.rennezo.appinteligenciaemocional;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app under Robolectric, its host here, and prints what its first screen shows:
 * mvn -q test -Dtest=IniciarApp
 */
@RunWith(RobolectricTestRunner.class)
public class IniciarApp {

	@Test
	public void iniciar() {
		MainActivity atividade = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
		System.out.println("Barra de ação: " + atividade.getActionBar().getTitle());
		RoboMenu menu = new RoboMenu(atividade);
		// RoboMenu is a detached menu; calling onCreateOptionsMenu directly fills it from
		// R.menu.main.
		atividade.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			System.out.println("Menu: " + menu.getItem(i).getTitle());
		}
		imprimir(atividade.getWindow().getDecorView().findViewById(android.R.id.content), "");
	}

	/**
	 * Prints one line per view, depth-first, with each level indented two more spaces. A line
	 * holds the class name, "#" plus the resource entry name when the view has an id, and the
	 * quoted text for any TextView subclass.
	 */
	private void imprimir(View v, String recuo) {
		String id = v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
		String texto = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(recuo + v.getClass().getSimpleName() + id + texto);
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				imprimir(((ViewGroup) v).getChildAt(i), recuo + "  ");
			}
		}
	}
}
