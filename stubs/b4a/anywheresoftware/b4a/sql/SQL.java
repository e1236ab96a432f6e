// Stand-in for the B4A "SQL" library (anywheresoftware.b4a.sql.SQL and SQL.CursorWrapper) over
// android.database.sqlite, written from the callers (clocaldatabase, main, the database helper module,
// atvmasteritemae's content query).
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class SQL {
	private SQLiteDatabase db;

	/** Opens (or creates when CreateIfNecessary) the database file Dir/FileName. */
	public void Initialize(String Dir, String FileName, boolean CreateIfNecessary) {
		int flags = SQLiteDatabase.OPEN_READWRITE | (CreateIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
		db = SQLiteDatabase.openDatabase(new java.io.File(Dir, FileName).getAbsolutePath(), null, flags);
	}

	public void ExecNonQuery(String Statement) {
		db.execSQL(Statement);
	}

	/** Args: the values of the statement's ? placeholders. */
	public void ExecNonQuery2(String Statement, List Args) {
		Object[] a = new Object[Args.getSize()];
		for (int i = 0; i < a.length; i++)
			a[i] = Args.Get(i);
		db.execSQL(Statement, a);
	}

	public CursorWrapper ExecQuery(String Query) {
		return ExecQuery2(Query, null);
	}

	public CursorWrapper ExecQuery2(String Query, String[] StringArgs) {
		CursorWrapper c = new CursorWrapper();
		c.setObject(db.rawQuery(Query, StringArgs));
		return c;
	}

	/** The first column of the first row, or null when there is no row. */
	public String ExecQuerySingleResult(String Query) {
		return ExecQuerySingleResult2(Query, null);
	}

	public String ExecQuerySingleResult2(String Query, String[] StringArgs) {
		Cursor c = db.rawQuery(Query, StringArgs);
		try {
			if (!c.moveToFirst() || c.getColumnCount() == 0)
				return null;
			return c.getString(0);
		} finally {
			c.close();
		}
	}

	public void BeginTransaction() {
		db.beginTransaction();
	}

	public void TransactionSuccessful() {
		db.setTransactionSuccessful();
	}

	public void EndTransaction() {
		db.endTransaction();
	}

	public void Close() {
		if (db != null)
			db.close();
	}

	public boolean IsInitialized() {
		return db != null && db.isOpen();
	}

	/** A query result; set Position before reading a row. */
	public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
		public int getRowCount() {
			return getObject().getCount();
		}

		public int getColumnCount() {
			return getObject().getColumnCount();
		}

		public String GetColumnName(int Index) {
			return getObject().getColumnName(Index);
		}

		public void setPosition(int Value) {
			getObject().moveToPosition(Value);
		}

		public String GetString(String ColumnName) {
			return getObject().getString(getObject().getColumnIndexOrThrow(ColumnName));
		}

		public String GetString2(int Index) {
			return getObject().getString(Index);
		}

		public void Close() {
			getObject().close();
		}
	}
}
