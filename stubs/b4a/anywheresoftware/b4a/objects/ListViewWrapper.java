// Stand-in for the B4A core "ListView" view wrapper: a real android.widget.ListView (SimpleListView) whose rows are
// built from the item layouts TwoLinesLayout / TwoLinesAndBitmapLayout (template views the caller styles; each row
// copies their size, position, colour, gravity and typeface). Raises <eventname>_itemclick(position, value) and
// <eventname>_itemlongclick(position, value).
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

public class ListViewWrapper extends ViewWrapper<ListView> {
	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new SimpleListView(ba.viewContext()));
		super.innerInitialize(ba, eventName, true);
		final SimpleListView lv = list();
		if (ba.subExists(eventName + "_itemclick")) {
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(lv, eventName + "_itemclick", position, lv.items.get(position).value);
				}
			});
		}
		if (ba.subExists(eventName + "_itemlongclick")) {
			lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
				public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
					ba.raiseEvent(lv, eventName + "_itemlongclick", position, lv.items.get(position).value);
					return true;
				}
			});
		}
	}

	private SimpleListView list() {
		return (SimpleListView) getObject();
	}

	/** Adds a two lines row; its value is the first text. */
	public void AddTwoLines(CharSequence Text1, CharSequence Text2) {
		AddTwoLines2(Text1, Text2, Text1);
	}

	public void AddTwoLines2(CharSequence Text1, CharSequence Text2, Object ReturnValue) {
		list().add(new Item(SimpleListView.TWO_LINES, Text1, Text2, null, ReturnValue));
	}

	public void AddTwoLinesAndBitmap2(CharSequence Text1, CharSequence Text2, Bitmap Bitmap, Object ReturnValue) {
		list().add(new Item(SimpleListView.TWO_LINES_AND_BITMAP, Text1, Text2, Bitmap, ReturnValue));
	}

	public void Clear() {
		list().items.clear();
		list().adapter.notifyDataSetChanged();
	}

	public TwoLinesLayout getTwoLinesLayout() {
		return list().twoLines;
	}

	public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
		return list().twoLinesAndBitmap;
	}

	static class Item {
		final int type;
		final CharSequence text1, text2;
		final Bitmap bitmap;
		final Object value;

		Item(int type, CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
			this.type = type;
			this.text1 = text1;
			this.text2 = text2;
			this.bitmap = bitmap;
			this.value = value;
		}
	}

	/** The list view itself; its adapter's getItem(position) is the row's value. */
	public static class SimpleListView extends ListView {
		static final int TWO_LINES = 0, TWO_LINES_AND_BITMAP = 1;

		final ArrayList<Item> items = new ArrayList<Item>();
		final TwoLinesLayout twoLines;
		final TwoLinesAndBitmapLayout twoLinesAndBitmap;
		final BaseAdapter adapter;

		public SimpleListView(Context context) {
			super(context);
			twoLines = new TwoLinesLayout(context);
			twoLinesAndBitmap = new TwoLinesAndBitmapLayout(context);
			adapter = new RowAdapter();
			setAdapter(adapter);
		}

		void add(Item item) {
			items.add(item);
			adapter.notifyDataSetChanged();
		}

		private class RowAdapter extends BaseAdapter {
			public int getCount() {
				return items.size();
			}

			public Object getItem(int position) {
				return items.get(position).value;
			}

			public long getItemId(int position) {
				return position;
			}

			@Override
			public int getViewTypeCount() {
				return 2;
			}

			@Override
			public int getItemViewType(int position) {
				return items.get(position).type;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				Item item = items.get(position);
				BALayout row = (BALayout) convertView;
				if (row == null) {
					row = new BALayout(getContext());
					row.addView(new TextView(getContext()));
					row.addView(new TextView(getContext()));
					if (item.type == TWO_LINES_AND_BITMAP)
						row.addView(new ImageView(getContext()));
				}
				TextView t1 = (TextView) row.getChildAt(0), t2 = (TextView) row.getChildAt(1);
				int height;
				if (item.type == TWO_LINES) {
					copy(twoLines.Label, t1);
					copy(twoLines.SecondLabel, t2);
					height = twoLines.itemHeight;
				} else {
					copy(twoLinesAndBitmap.Label, t1);
					copy(twoLinesAndBitmap.SecondLabel, t2);
					ImageView iv = (ImageView) row.getChildAt(2);
					ImageView tpl = twoLinesAndBitmap.ImageView.getObject();
					iv.setScaleType(tpl.getScaleType());
					iv.setVisibility(tpl.getVisibility());
					iv.setLayoutParams(copyParams(tpl));
					iv.setImageBitmap(item.bitmap);
					height = twoLinesAndBitmap.itemHeight;
				}
				t1.setText(item.text1);
				t2.setText(item.text2);
				row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
				return row;
			}

			private void copy(LabelWrapper template, TextView t) {
				TextView tpl = template.getObject();
				t.setTextSize(TypedValue.COMPLEX_UNIT_PX, tpl.getTextSize());
				t.setTextColor(tpl.getTextColors());
				t.setGravity(tpl.getGravity());
				t.setTypeface(tpl.getTypeface());
				t.setSingleLine(true);
				t.setVisibility(tpl.getVisibility());
				t.setLayoutParams(copyParams(tpl));
			}

			private BALayout.LayoutParams copyParams(View tpl) {
				BALayout.LayoutParams lp = (BALayout.LayoutParams) tpl.getLayoutParams();
				return new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height);
			}
		}
	}

	private static LabelWrapper templateLabel(Context context, int left, int top, int height, float textSize, int gravity) {
		LabelWrapper l = new LabelWrapper();
		l.setObject(new TextView(context));
		l.SetLayout(left, top, ViewGroup.LayoutParams.MATCH_PARENT, height);
		l.setTextSize(textSize);
		l.setGravity(gravity);
		return l;
	}

	/** Item layout of AddTwoLines rows: two labels. */
	public static class TwoLinesLayout {
		public final LabelWrapper Label;
		public final LabelWrapper SecondLabel;
		int itemHeight;

		TwoLinesLayout(Context context) {
			itemHeight = Common.DipToCurrent(60);
			Label = templateLabel(context, Common.DipToCurrent(5), Common.DipToCurrent(2), Common.DipToCurrent(30), 18,
					Gravity.LEFT | Gravity.CENTER_VERTICAL);
			SecondLabel = templateLabel(context, Common.DipToCurrent(5), Common.DipToCurrent(32), Common.DipToCurrent(26),
					14, Gravity.LEFT | Gravity.TOP);
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int Height) {
			itemHeight = Height;
		}
	}

	/** Item layout of AddTwoLinesAndBitmap rows: a bitmap at the left and two labels. */
	public static class TwoLinesAndBitmapLayout {
		public final LabelWrapper Label;
		public final LabelWrapper SecondLabel;
		public final ImageViewWrapper ImageView;
		int itemHeight;

		TwoLinesAndBitmapLayout(Context context) {
			itemHeight = Common.DipToCurrent(60);
			Label = templateLabel(context, Common.DipToCurrent(60), Common.DipToCurrent(2), Common.DipToCurrent(30), 18,
					Gravity.LEFT | Gravity.CENTER_VERTICAL);
			SecondLabel = templateLabel(context, Common.DipToCurrent(60), Common.DipToCurrent(32), Common.DipToCurrent(26),
					14, Gravity.LEFT | Gravity.TOP);
			ImageView = new ImageViewWrapper();
			android.widget.ImageView iv = new android.widget.ImageView(context);
			iv.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
			ImageView.setObject(iv);
			ImageView.SetLayout(Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50),
					Common.DipToCurrent(50));
		}

		public int getItemHeight() {
			return itemHeight;
		}

		public void setItemHeight(int Height) {
			itemHeight = Height;
		}
	}
}
