/*
 * Exercises InteligenciaEmocionalProvider through the ContentResolver on three URIs. historico
 * holds many rows and is inserted, queried, updated and deleted. configuracoes and rede each hold
 * one row that is only read and updated. The tests also check getType, refusals of unknown paths,
 * wrong operations and foreign columns, and that qe.db files left at schema versions 1 and 2 reach
 * version 3 while keeping their historico row.
 */
package com.rennezo.appinteligenciaemocional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.rennezo.appinteligenciaemocional.InteligenciaEmocionalProvider.qeApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InteligenciaEmocionalProviderTest {

	private final Context contexto = RuntimeEnvironment.getApplication();
	private final ContentResolver resolver = contexto.getContentResolver();

	/**
	 * Only the feeling and the date are set; the other columns take the table's defaults.
	 */
	private ContentValues emocao(String emocao) {
		ContentValues valores = new ContentValues();
		valores.put(qeApp.EMOCAO, emocao);
		valores.put(qeApp.DATA, "2026-03-10 09:00:00");
		return valores;
	}

	/**
	 * Fails unless the query yields exactly one row, then returns the requested columns as
	 * strings, in order. With a null selection this means the whole table must be that single row.
	 */
	private String[] linha(Uri uri, String... colunas) {
		Cursor c = resolver.query(uri, colunas, null, null, null);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		String[] valores = new String[colunas.length];
		for (int i = 0; i < colunas.length; i++) {
			valores[i] = c.getString(i);
		}
		c.close();
		return valores;
	}

	@Test
	public void historicoInsereConsultaAlteraEApaga() {
		Uri uri = resolver.insert(qeApp.CONTENT_URI, emocao("Feliz"));
		resolver.insert(qeApp.CONTENT_URI, emocao("Triste"));
		// The returned URI is CONTENT_URI plus "/id"; stripping the trailing number must give
		// CONTENT_URI back.
		assertEquals(qeApp.CONTENT_URI, Uri.parse(uri.toString().replaceAll("/\\d+$", "")));
		long id = ContentUris.parseId(uri);
		Cursor c = resolver.query(qeApp.CONTENT_URI, new String[] { qeApp.EMOCAO }, qeApp.ID + " = " + id, null, null);
		c.moveToFirst();
		assertEquals("Feliz", c.getString(0));
		c.close();

		// A parameterised selection here and a literal one in the delete are both accepted. Each
		// matches one row, so afterwards only the updated "Tranquilo" row is left.
		assertEquals(1, resolver.update(qeApp.CONTENT_URI, emocao("Tranquilo"), "_emocao = ?", new String[] { "Triste" }));
		assertEquals(1, resolver.delete(qeApp.CONTENT_URI, "_emocao = 'Feliz'", null));
		assertEquals("Tranquilo", linha(qeApp.CONTENT_URI, qeApp.EMOCAO)[0]);
	}

	@Test
	public void configuracoesERedeTemUmaLinhaQueSeAltera() {
		String[] colunas = { qeApp.NOTIFICACAO_ATIVA, qeApp.NOT_HORAI, qeApp.NOT_HORAF, qeApp.NOT_CADA_X_MIN };
		String[] padrao = linha(qeApp.CONTENT_URI_CONFIG, colunas);
		assertEquals("sim 09:30:00 21:30:00 45", String.join(" ", padrao));
		ContentValues valores = new ContentValues();
		// The value is stored as an integer and read back as "60" because linha uses getString.
		valores.put(qeApp.NOT_CADA_X_MIN, 60);
		assertEquals(1, resolver.update(qeApp.CONTENT_URI_CONFIG, valores, null, null));
		assertEquals("60", linha(qeApp.CONTENT_URI_CONFIG, qeApp.NOT_CADA_X_MIN)[0]);

		assertEquals("0", linha(qeApp.CONTENT_URI_REDE, qeApp.FELIZ)[0]);
		valores = new ContentValues();
		valores.put(qeApp.FELIZ, 3);
		assertEquals(1, resolver.update(qeApp.CONTENT_URI_REDE, valores, null, null));
		assertEquals("3", linha(qeApp.CONTENT_URI_REDE, qeApp.FELIZ)[0]);
	}

	@Test
	public void tipoCaminhoDesconhecidoEColunasPermitidas() {
		for (Uri uri : new Uri[] { qeApp.CONTENT_URI, qeApp.CONTENT_URI_CONFIG, qeApp.CONTENT_URI_REDE }) {
			assertEquals(qeApp.CONTENT_TYPE, resolver.getType(uri));
		}
		Uri desconhecida = Uri.parse("content://" + InteligenciaEmocionalProvider.AUTHORITY + "/outra");
		assertThrows(IllegalArgumentException.class, () -> resolver.query(desconhecida, null, null, null, null));
		// configuracoes takes no inserts and rede no deletes; both are refused with
		// IllegalArgumentException, like the unknown path.
		assertThrows(IllegalArgumentException.class, () -> resolver.insert(qeApp.CONTENT_URI_CONFIG, emocao("Feliz")));
		assertThrows(IllegalArgumentException.class, () -> resolver.delete(qeApp.CONTENT_URI_REDE, null, null));

		// A column of another table is refused; an alias passes.
		assertThrows(IllegalArgumentException.class, () -> resolver.query(qeApp.CONTENT_URI, new String[] { qeApp.SENHA }, null, null, null));
		resolver.insert(qeApp.CONTENT_URI, emocao("Feliz"));
		// The alias "count(*) AS quantidade" passes the column check. With this test's single
		// insert, the count is "1".
		assertEquals("1", linha(qeApp.CONTENT_URI, "count(*) AS quantidade")[0]);
	}

	/** Makes qe.db as an older version left it, with one historico row. */
	private void bancoAntigo(int versao) {
		// Written straight to disk under the provider's file name. The resolver queries that
		// follow must find the version set here and bring the schema up to 3.
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(contexto.getDatabasePath("qe.db"), null);
		// Version 1 lacks _diasemana; version 2 has it.
		db.execSQL("CREATE TABLE historico (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data DATETIME, _hora DATETIME,"
				+ (versao == 2 ? " _diasemana VARCHAR(255)," : "") + " _emocao VARCHAR(255), _ansiedade DECIMAL(18,2), detalhes LONGTEXT)");
		db.execSQL("INSERT INTO historico (_data, _emocao) VALUES ('2015-03-10 09:00:00', 'Feliz')");
		if (versao == 2) {
			db.execSQL("CREATE TABLE configuracoes (_notificacaoativa VARCHAR(255) DEFAULT 'sim', _nothorai DATETIME DEFAULT '09:30:00',"
					+ " _nothoraf DATETIME DEFAULT '21:30:00', _senharelatorio VARCHAR(255) DEFAULT 'nao', _senha VARCHAR(255) DEFAULT '1234',"
					+ " _compartilharede VARCHAR(255) DEFAULT 'nao')");
			// Version 2 stores "nao", so the later check shows that the existing configuracoes row
			// is kept. Version 1 has no such table, so the default "sim" appears instead.
			db.execSQL("INSERT INTO configuracoes (_notificacaoativa) VALUES ('nao')");
			db.execSQL("CREATE TABLE rede (_muitofeliz INTEGER DEFAULT 0, _feliz INTEGER DEFAULT 0, _tranquilo INTEGER DEFAULT 0,"
					+ " _triste INTEGER DEFAULT 0, _muitotriste INTEGER DEFAULT 0, _sempaciencia INTEGER DEFAULT 0, _comraiva INTEGER DEFAULT 0,"
					+ " _comciumes INTEGER DEFAULT 0, _apaixonado INTEGER DEFAULT 0, _grauansiedade DECIMAL(18,2))");
			db.execSQL("INSERT INTO rede (_muitofeliz) VALUES (0)");
		}
		// setVersion writes SQLite's user_version, the number SQLiteOpenHelper compares with its
		// own version to decide whether to upgrade.
		db.setVersion(versao);
		db.close();
	}

	private void atualizaMantendoHistorico(String notificacaoAtiva) {
		// Asking for DIA_SEMANA too proves the column exists after an upgrade from version 1.
		assertEquals("Feliz", linha(qeApp.CONTENT_URI, qeApp.EMOCAO, qeApp.DIA_SEMANA)[0]);
		// NOT_CADA_X_MIN is not in either old configuracoes table; reading 45 shows the upgrade
		// adds it with its default.
		assertEquals(notificacaoAtiva + " 45", String.join(" ", linha(qeApp.CONTENT_URI_CONFIG, qeApp.NOTIFICACAO_ATIVA, qeApp.NOT_CADA_X_MIN)));
		assertEquals("0", linha(qeApp.CONTENT_URI_REDE, qeApp.MUITO_FELIZ)[0]);
		// Opened read-only just to read the version the upgrade left.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(contexto.getDatabasePath("qe.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
		assertEquals(3, db.getVersion());
		db.close();
	}

	@Test
	public void versao1AtualizaPara3() {
		bancoAntigo(1);
		atualizaMantendoHistorico("sim");
	}

	@Test
	public void versao2AtualizaPara3() {
		bancoAntigo(2);
		atualizaMantendoHistorico("nao");
	}
}
