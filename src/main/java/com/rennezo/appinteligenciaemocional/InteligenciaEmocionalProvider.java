/*
 * Exposes the app's SQLite database through a content provider with three tables. historico holds
 * dated entries with emotion, anxiety and detail columns, and configuracoes and rede each hold a
 * single row seeded with the schema. Every call maps its URI through mMatcher to a table code:
 * query and update accept all three tables, while insert and delete accept only historico.
 * DBHelper builds the version 3 schema on a fresh install and brings version 1 or 2 databases up
 * to it. Writes notify the content resolver on the URI, and query registers its cursor on that
 * URI, so open cursors learn of changes.
 */
package com.rennezo.appinteligenciaemocional;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.BaseColumns;

import java.util.HashMap;

public class InteligenciaEmocionalProvider extends ContentProvider {
	public static final String TAG = "InteligenciaEmocionalProvider";
	/**
	 * Projection maps used by query map each requested column name to itself, so only the listed
	 * columns can be asked for; only historico's map includes _id.
	 */
	private static HashMap<String, String> mProjection;
	private DBHelper mHelper;
	/**
	 * The content URIs in qeApp and the patterns in mMatcher share this authority; the two must
	 * agree for URIs to resolve.
	 */
	public static final String AUTHORITY = "com.rennezo.appinteligenciaemocional.InteligenciaEmocionalProvider";

	public static final String TABELA = "historico";
	private static final String TABELA_CONFIG = "configuracoes";
	private static final String TABELA_REDE = "rede";
	private static final String DATABASE_NAME = "qe.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the stored number, and onUpgrade
	 * acts only on old versions 1 and 2.
	 */
	private static final int DATABASE_VERSION = 3;

	/**
	 * These are the codes returned by mMatcher, one per table; any other URI gives
	 * UriMatcher.NO_MATCH.
	 */
	private static final int IDURI_TABELA = 1;
	private static final int IDURI_CONFIG = 2;
	private static final int IDURI_REDE = 3;

	private static HashMap<String, String> mProjection_config;
	private static HashMap<String, String> mProjection_rede;

	static {
		mProjection = new HashMap<String, String>();
		mProjection.put(qeApp.ID, qeApp.ID);
		mProjection.put(qeApp.DATA, qeApp.DATA);
		mProjection.put(qeApp.HORA, qeApp.HORA);
		mProjection.put(qeApp.DIA_SEMANA, qeApp.DIA_SEMANA);
		mProjection.put(qeApp.EMOCAO, qeApp.EMOCAO);
		mProjection.put(qeApp.ANSIEDADE, qeApp.ANSIEDADE);
		mProjection.put(qeApp.DETALHES, qeApp.DETALHES);

		mProjection_config = new HashMap<String, String>();
		mProjection_config.put(qeApp.NOTIFICACAO_ATIVA,qeApp.NOTIFICACAO_ATIVA);
		mProjection_config.put(qeApp.NOT_HORAI,qeApp.NOT_HORAI);
		mProjection_config.put(qeApp.NOT_HORAF,qeApp.NOT_HORAF);
		mProjection_config.put(qeApp.SENHA_RELATORIO,qeApp.SENHA_RELATORIO);
		mProjection_config.put(qeApp.SENHA,qeApp.SENHA);
		mProjection_config.put(qeApp.COMPARTILHA_REDE,qeApp.COMPARTILHA_REDE);
		mProjection_config.put(qeApp.NOT_CADA_X_MIN,qeApp.NOT_CADA_X_MIN);

		mProjection_rede = new HashMap<String, String>();
		mProjection_rede.put(qeApp.MUITO_FELIZ, qeApp.MUITO_FELIZ);
		mProjection_rede.put(qeApp.FELIZ, qeApp.FELIZ);
		mProjection_rede.put(qeApp.TRANQUILO, qeApp.TRANQUILO);
		mProjection_rede.put(qeApp.TRISTE, qeApp.TRISTE);
		mProjection_rede.put(qeApp.MUITO_TRISTE, qeApp.MUITO_TRISTE);
		mProjection_rede.put(qeApp.SEM_PACIENCIA, qeApp.SEM_PACIENCIA);
		mProjection_rede.put(qeApp.COM_RAIVA, qeApp.COM_RAIVA);
		mProjection_rede.put(qeApp.COM_CIUMES, qeApp.COM_CIUMES);
		mProjection_rede.put(qeApp.APAIXONADO, qeApp.APAIXONADO);
		mProjection_rede.put(qeApp.GRAU_ANSIEDADE, qeApp.GRAU_ANSIEDADE);
	}

	/**
	 * Public contract for callers: the three content URIs and the column names used in
	 * ContentValues, projections and the schema strings below.
	 */
	public static final class qeApp implements BaseColumns {
		public static final Uri CONTENT_URI_CONFIG = Uri.parse("content://"+ AUTHORITY + "/" + InteligenciaEmocionalProvider.TABELA_CONFIG);
		public static final Uri CONTENT_URI_REDE = Uri.parse("content://"+ AUTHORITY + "/" + InteligenciaEmocionalProvider.TABELA_REDE);
		public static final Uri CONTENT_URI = Uri.parse("content://"+ AUTHORITY + "/" + InteligenciaEmocionalProvider.TABELA);

		/**
		 * getType returns this one string for all three tables.
		 */
		public static final String CONTENT_TYPE = "com.rennezo.appinteligenciaemocional/" + InteligenciaEmocionalProvider.AUTHORITY;

		public static final String DATA = "_data";
		public static final String HORA = "_hora";
		public static final String ID = "_id";
		public static final String DIA_SEMANA = "_diasemana";

		public static final String EMOCAO = "_emocao";
		public static final String ANSIEDADE = "_ansiedade";

		public static final String NOTIFICACAO_ATIVA = "_notificacaoativa";
		public static final String NOT_HORAI = "_nothorai";
		public static final String NOT_HORAF = "_nothoraf";
		public static final String SENHA_RELATORIO = "_senharelatorio";
		public static final String SENHA = "_senha";
		public static final String COMPARTILHA_REDE = "_compartilharede";
		public static final String NOT_CADA_X_MIN = "_notcadaxmin";

		/**
		 * Unlike the other columns, this name has no leading underscore, matching the detalhes
		 * column of historico.
		 */
		public static final String DETALHES = "detalhes";

		public static final String MUITO_FELIZ = "_muitofeliz";
		public static final String FELIZ = "_feliz";
		public static final String TRANQUILO = "_tranquilo";
		public static final String TRISTE = "_triste";
		public static final String MUITO_TRISTE = "_muitotriste";
		public static final String SEM_PACIENCIA = "_sempaciencia";
		public static final String COM_RAIVA = "_comraiva";
		public static final String COM_CIUMES = "_comciumes";
		public static final String APAIXONADO = "_apaixonado";
		public static final String GRAU_ANSIEDADE = "_grauansiedade";
	}

	/**
	 * Opens qe.db at DATABASE_VERSION and holds the schema steps; the V2 and V3 strings are used
	 * only by onUpgrade.
	 */
	private static class DBHelper extends SQLiteOpenHelper {
		DBHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		public static final String DATABASE_V2_01 = "ALTER TABLE historico ADD COLUMN _diasemana VARCHAR(255);";

		public static final String DATABASE_V2_02 = "CREATE TABLE configuracoes (" +
				"_notificacaoativa VARCHAR(255) DEFAULT 'sim'," +
				"_nothorai DATETIME DEFAULT '09:30:00'," +
				"_nothoraf DATETIME DEFAULT '21:30:00'," +
				"_senharelatorio VARCHAR(255) DEFAULT 'nao'," +
				"_senha VARCHAR(255) DEFAULT '1234'," +
				"_compartilharede VARCHAR(255) DEFAULT 'nao');";

		public static final String DATABASE_V2_03 = "CREATE TABLE rede (" +
				"_muitofeliz INTEGER DEFAULT 0," +
				"_feliz INTEGER DEFAULT 0," +
				"_tranquilo INTEGER DEFAULT 0," +
				"_triste INTEGER DEFAULT 0," +
				"_muitotriste INTEGER DEFAULT 0," +
				"_sempaciencia INTEGER DEFAULT 0," +
				"_comraiva INTEGER DEFAULT 0," +
				"_comciumes INTEGER DEFAULT 0," +
				"_apaixonado INTEGER DEFAULT 0," +
				"_grauansiedade DECIMAL(18,2));";

		/**
		 * Inserting only _notificacaoativa fills the rest of the single configuracoes row from the
		 * column defaults.
		 */
		public static final String DATABASE_V2_04 = "INSERT INTO configuracoes (_notificacaoativa) VALUES ('sim')";

		public static final String DATABASE_V2_05 = "INSERT INTO rede (_muitofeliz) VALUES (0)";

		/**
		 * Adds the notification interval column, and existing configuracoes rows get 45 from the
		 * default.
		 */
		public static final String DATABASE_V3_01 = "ALTER TABLE configuracoes ADD COLUMN _notcadaxmin INTEGER DEFAULT 45;";

		/**
		 * Fresh installs get the version 3 schema in one go, so _notcadaxmin is created with
		 * configuracoes here instead of being added by ALTER TABLE.
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL("CREATE TABLE " + TABELA
                    + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "_data DATETIME,"
                    + "_hora DATETIME,"
                    + "_diasemana VARCHAR(255),"
                    + "_emocao VARCHAR(255),"
                    + "_ansiedade DECIMAL(18,2),"
                    + "detalhes LONGTEXT);");

			db.execSQL("CREATE TABLE configuracoes (" +
					"_notificacaoativa VARCHAR(255) DEFAULT 'sim'," +
					"_nothorai DATETIME DEFAULT '09:30:00'," +
					"_nothoraf DATETIME DEFAULT '21:30:00'," +
					"_senharelatorio VARCHAR(255) DEFAULT 'nao'," +
					"_senha VARCHAR(255) DEFAULT '1234'," +
                    "_notcadaxmin INTEGER DEFAULT 45," +
					"_compartilharede VARCHAR(255) DEFAULT 'nao');");

			db.execSQL("CREATE TABLE rede (" +
					"_muitofeliz INTEGER DEFAULT 0," +
					"_feliz INTEGER DEFAULT 0," +
					"_tranquilo INTEGER DEFAULT 0," +
					"_triste INTEGER DEFAULT 0," +
					"_muitotriste INTEGER DEFAULT 0," +
					"_sempaciencia INTEGER DEFAULT 0," +
					"_comraiva INTEGER DEFAULT 0," +
					"_comciumes INTEGER DEFAULT 0," +
					"_apaixonado INTEGER DEFAULT 0," +
					"_grauansiedade DECIMAL(18,2));");

			// Seeds the single configuracoes and rede rows. insert accepts only historico, so
			// later changes to these tables go through update on these rows.
			db.execSQL("INSERT INTO configuracoes (_notificacaoativa) VALUES ('sim')");

			db.execSQL("INSERT INTO rede (_muitofeliz) VALUES (0)");
		}

		/**
		 * Example: a version 1 database runs the V2 steps and V3_01 in one transaction, and a
		 * version 2 database runs only V3_01. oldVersion itself is not changed, so after the first
		 * block runs the second check fails and V3_01 is not applied twice. Any other old version
		 * changes nothing here.
		 */
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			if (oldVersion == 1 && newVersion >= 2) {
				db.beginTransaction();
				db.execSQL(DATABASE_V2_01);
				db.execSQL(DATABASE_V2_02);
				db.execSQL(DATABASE_V2_03);
				db.execSQL(DATABASE_V2_04);
				db.execSQL(DATABASE_V2_05);
				db.execSQL(DATABASE_V3_01);
				db.setVersion(3); //change the version number in the database
				db.setTransactionSuccessful();
				// endTransaction commits only because setTransactionSuccessful was called before
				// it; without that call the steps roll back.
				db.endTransaction();
			}
			if (oldVersion == 2 && newVersion >= 3) {
				db.beginTransaction();
				db.execSQL(DATABASE_V3_01);
				db.setVersion(3); //change the version number in the database
				db.setTransactionSuccessful();
				db.endTransaction();
			}
		}
	}

	/**
	 * Deletes only from historico using the caller's selection, and a null selection removes every
	 * row. Other URIs throw.
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		int count;
		switch (mMatcher.match(uri)) {
		case IDURI_TABELA:
			count = db.delete(TABELA, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);
			return count;
		default:
			throw new IllegalArgumentException("URI desconhecida " + uri);
		}
	}

	@Override
	public String getType(Uri uri) { 
		switch (mMatcher.match(uri)) {
		case IDURI_TABELA:
			return qeApp.CONTENT_TYPE; 
		case IDURI_CONFIG:
			return qeApp.CONTENT_TYPE;
		case IDURI_REDE:
			return qeApp.CONTENT_TYPE;
		default:
			throw new IllegalArgumentException("URI desconhecida " + uri); 
		}
	}

	/**
	 * Only historico accepts inserts. A successful insert returns the row URI, so row 5 gives
	 * historico/5 under CONTENT_URI. SQLiteDatabase.insert returns -1 on failure, and that breaks
	 * out to the same exception as an unknown URI.
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		switch (mMatcher.match(uri)) {
			case IDURI_TABELA:
				SQLiteDatabase db = mHelper.getWritableDatabase();
				long rowId = db.insert(TABELA, null, values);
				if (rowId > 0) {
					Uri noteUri = ContentUris.withAppendedId(qeApp.CONTENT_URI, rowId);
					getContext().getContentResolver().notifyChange(noteUri, null);
					return noteUri;
				}
				break;
		}

		throw new IllegalArgumentException("URI desconhecida " + uri);
	}

	/**
	 * Only creates the helper; the database file is opened, created or upgraded on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	@Override
	public boolean onCreate() {
		mHelper = new DBHelper(getContext());
		return true;
	}

	/**
	 * The projection map limits the requested columns to those listed for the table.
	 * SQLiteQueryBuilder rejects other plain column names, and a null projection selects every
	 * mapped column. No _id is mapped for configuracoes or rede.
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		SQLiteDatabase db = mHelper.getReadableDatabase();
		switch (mMatcher.match(uri)) {
			case IDURI_TABELA:
				qb.setTables(TABELA);
				qb.setProjectionMap(mProjection);
				break;
			case IDURI_CONFIG:
				qb.setTables(TABELA_CONFIG);
				qb.setProjectionMap(mProjection_config);
				break;
			case IDURI_REDE:
				qb.setTables(TABELA_REDE);
				qb.setProjectionMap(mProjection_rede);
				break;
			default:
				throw new IllegalArgumentException("URI desconhecida " + uri);
		}

		Cursor cursor = qb.query(db, projection, selection,
				selectionArgs, null, null, sortOrder);
		// Ties the cursor to this URI, so the notifyChange calls in update, insert and delete can
		// reach it.
		cursor.setNotificationUri(getContext().getContentResolver(), uri);
		return cursor;
	}

	/**
	 * Updates the matched table with the caller's selection, and for the single-row tables a null
	 * selection covers that row. The resolver is notified even when zero rows changed.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		SQLiteDatabase db = mHelper.getWritableDatabase();
		int count;
		switch (mMatcher.match(uri)) {
		case IDURI_TABELA:
			count = db.update(TABELA, values, selection, selectionArgs);
			break;
		case IDURI_CONFIG:
			count = db.update(TABELA_CONFIG, values, selection, selectionArgs);
			break;
		case IDURI_REDE:
			count = db.update(TABELA_REDE, values, selection, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("URI desconhecida " + uri);
		}

		getContext().getContentResolver().notifyChange(uri, null);

		return count;
	}

	/**
	 * Registers exact paths only, so a row URI such as historico/5 returned by insert matches
	 * nothing, and the other methods throw for it.
	 */
	private static final UriMatcher mMatcher;
	static {
		mMatcher = new UriMatcher(UriMatcher.NO_MATCH);
		mMatcher.addURI(AUTHORITY, TABELA, IDURI_TABELA);
		mMatcher.addURI(AUTHORITY, TABELA_REDE, IDURI_REDE);
		mMatcher.addURI(AUTHORITY, TABELA_CONFIG, IDURI_CONFIG);
	}
}
