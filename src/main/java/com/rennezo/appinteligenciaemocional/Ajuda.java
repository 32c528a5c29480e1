/*
 * Shows the help screen. It inflates the layout and loads a banner ad unless the default shared
 * preferences record that ad removal was bought. When it was bought, the scroll container is given
 * a layout weight instead. In both cases the text view is then made scrollable.
 */
package com.rennezo.appinteligenciaemocional;

import android.app.Fragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Ajuda extends Fragment {

	private TextView texto;
	SharedPreferences mPrefs;
	final String removerPublicidade = "removerPublicidade";
	private View rootView;

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.frag_ajuda, null);
		mPrefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

		// A missing key reads as false, so ads are shown by default.
		Boolean compraRemPropRealizada = mPrefs.getBoolean(removerPublicidade, false);

        if (!compraRemPropRealizada) {
			AdView mAdView = (AdView) rootView.findViewById(R.id.adView);

			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad in the background.
			mAdView.loadAd(adRequest);
		} else {
			ScrollView sv = (ScrollView)rootView.findViewById(R.id.scrollAjuda);
			// The weight of 1 only takes effect when the scroll view's parent is a LinearLayout,
			// where it hands the scroll view the space left over.
			LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
			sv.setLayoutParams(scrollParams);
		}

		texto = (TextView) rootView.findViewById(R.id.textView);
		// ScrollingMovementMethod lets the TextView scroll its own text, apart from the
		// surrounding ScrollView.
		texto.setMovementMethod(new ScrollingMovementMethod());
		return (rootView);
	}
}
