// Small replacement for the pie chart library that Relatorio uses (no registry here serves it):
// a View that keeps its data and draws one slice per entry, sized by its share of the sum, in the
// data set's colours, each with its label (by position) and its value through the data's formatter.
// It does not rotate, select or highlight slices, so those settings are taken and not kept.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends View {

	private final Legend legenda = new Legend();
	private final Paint pincel = new Paint(Paint.ANTI_ALIAS_FLAG);
	private PieData dados;
	private String descricao = "";
	private boolean valoresPercentuais;
	private boolean furoHabilitado = true;
	private boolean furoTransparente;
	private float raioFuro = 50f;
	private float raioCirculoTransparente = 55f;
	private float anguloRotacao = 270f;

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setDescription(String descricao) {
		this.descricao = descricao;
	}

	public void setUsePercentValues(boolean usar) {
		valoresPercentuais = usar;
	}

	public void setDrawHoleEnabled(boolean habilitado) {
		furoHabilitado = habilitado;
	}

	public void setHoleColorTransparent(boolean transparente) {
		furoTransparente = transparente;
	}

	/** Radius of the hole, in percent of the pie's radius. */
	public void setHoleRadius(float percentual) {
		raioFuro = percentual;
	}

	/** Radius of the see-through circle around the hole, in percent of the pie's radius. */
	public void setTransparentCircleRadius(float percentual) {
		raioCirculoTransparente = percentual;
	}

	/** Where the first slice starts, in degrees clockwise from three o'clock. */
	public void setRotationAngle(float angulo) {
		anguloRotacao = angulo;
	}

	public void setRotationEnabled(boolean habilitada) {
	}

	public void setOnChartValueSelectedListener(OnChartValueSelectedListener ouvinte) {
	}

	public Legend getLegend() {
		return legenda;
	}

	public void setData(PieData dados) {
		this.dados = dados;
		invalidate();
	}

	public PieData getData() {
		return dados;
	}

	/** Drops the data: nothing is drawn until setData. */
	public void clear() {
		dados = null;
		invalidate();
	}

	public void highlightValues(Highlight[] destaques) {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (dados == null || dados.getDataSet().getYValueSum() <= 0) {
			return;
		}
		PieDataSet conjunto = dados.getDataSet();
		float cx = getWidth() / 2f, cy = getHeight() / 2f;
		float raio = Math.min(cx, cy) * 0.9f;
		float raioInterno = furoHabilitado ? raio * raioFuro / 100f : 0f;
		RectF externo = new RectF(cx - raio, cy - raio, cx + raio, cy + raio);
		RectF interno = new RectF(cx - raioInterno, cy - raioInterno, cx + raioInterno, cy + raioInterno);
		float espaco = (float) Math.toDegrees(conjunto.getSliceSpace() / raio);
		float soma = conjunto.getYValueSum();
		float inicio = anguloRotacao;
		pincel.setStyle(Paint.Style.FILL);
		for (int i = 0; i < conjunto.getYVals().size(); i++) {
			float varredura = conjunto.getYVals().get(i).getVal() / soma * 360f;
			float desenho = Math.max(varredura - espaco, 0f);
			// A ring slice, so the hole stays see-through.
			Path fatia = new Path();
			fatia.arcTo(externo, inicio, desenho);
			fatia.arcTo(interno, inicio + desenho, -desenho);
			fatia.close();
			pincel.setColor(conjunto.getColor(i));
			canvas.drawPath(fatia, pincel);
			inicio += varredura;
		}
		if (furoHabilitado) {
			pincel.setColor(Color.argb(100, 255, 255, 255));
			canvas.drawCircle(cx, cy, raio * raioCirculoTransparente / 100f, pincel);
			if (!furoTransparente) {
				pincel.setColor(Color.WHITE);
				canvas.drawCircle(cx, cy, raioInterno, pincel);
			}
		}
		// Each slice's label (by position) and value, in the middle of the slice.
		pincel.setTextAlign(Paint.Align.CENTER);
		pincel.setTextSize(dados.getValueTextSize() * getResources().getDisplayMetrics().scaledDensity);
		inicio = anguloRotacao;
		for (int i = 0; i < conjunto.getYVals().size(); i++) {
			float varredura = conjunto.getYVals().get(i).getVal() / soma * 360f;
			double meio = Math.toRadians(inicio + varredura / 2f);
			float distancia = (raio + raioInterno) / 2f;
			float x = cx + (float) (Math.cos(meio) * distancia);
			float y = cy + (float) (Math.sin(meio) * distancia);
			pincel.setColor(dados.getValueTextColor());
			if (i < dados.getXVals().size()) {
				canvas.drawText(dados.getXVals().get(i), x, y, pincel);
			}
			float valor = valoresPercentuais ? varredura / 360f * 100f : conjunto.getYVals().get(i).getVal();
			canvas.drawText(dados.formatar(valor), x, y + pincel.getTextSize(), pincel);
			inicio += varredura;
		}
		if (!descricao.isEmpty()) {
			pincel.setTextAlign(Paint.Align.RIGHT);
			pincel.setColor(Color.BLACK);
			canvas.drawText(descricao, getWidth() - 8f, getHeight() - 8f, pincel);
		}
	}
}
