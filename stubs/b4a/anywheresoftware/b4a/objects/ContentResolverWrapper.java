// Stand-in for the B4A "ContentResolver" library object, written from the callers: queries a content uri through
// the app's ContentResolver and returns the rows as an SQL.CursorWrapper.
package anywheresoftware.b4a.objects;

import android.net.Uri;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
	/** No events of this object are used. */
	public void Initialize(String EventName) {
	}

	/** Empty Selection / SortOrder mean none. */
	public SQL.CursorWrapper Query(UriWrapper Uri, String[] Projection, String Selection, String[] SelectionArgs,
			String SortOrder) {
		SQL.CursorWrapper c = new SQL.CursorWrapper();
		c.setObject(BA.applicationContext.getContentResolver().query(Uri.uri, Projection,
				Selection == null || Selection.length() == 0 ? null : Selection, SelectionArgs,
				SortOrder == null || SortOrder.length() == 0 ? null : SortOrder));
		return c;
	}

	public static class UriWrapper {
		Uri uri;

		public void Parse(String UriString) {
			uri = Uri.parse(UriString);
		}
	}
}
