// Stand-in for the banner view of Google Mobile Ads, an ad service that is not rebuilt here:
// it keeps the last request it is given and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private AdRequest ultimoPedido;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest pedido) {
		ultimoPedido = pedido;
	}

	/** The last request given to loadAd, or null; read by the tests. */
	public AdRequest getUltimoPedido() {
		return ultimoPedido;
	}
}
