// Stand-in for the B4A core "Spinner" view wrapper: a real android.widget.Spinner over a list of strings; raises
// <eventname>_itemclick(position, value) when the user picks an item (not when the code sets SelectedIndex).
package anywheresoftware.b4a.objects;

import java.util.ArrayList;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import anywheresoftware.b4a.BA;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayList<String> items;
	private ItemAdapter adapter;
	/** The selection the code knows of; a selection callback for another position is the user's pick. */
	private int known = -1;

	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new Spinner(ba.viewContext()));
		super.innerInitialize(ba, eventName, true);
		items = new ArrayList<String>();
		adapter = new ItemAdapter(getObject(), items);
		getObject().setAdapter(adapter);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position == known)
					return;
				known = position;
				ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String Item) {
		items.add(Item);
		adapter.notifyDataSetChanged();
		if (items.size() == 1)
			setSelectedIndex(0);
	}

	public void Clear() {
		items.clear();
		adapter.notifyDataSetChanged();
		known = -1;
	}

	public String GetItem(int Index) {
		return items.get(Index);
	}

	public int IndexOf(String Value) {
		return items.indexOf(Value);
	}

	public int getSelectedIndex() {
		return items.isEmpty() ? -1 : getObject().getSelectedItemPosition();
	}

	public void setSelectedIndex(int Index) {
		known = Index;
		getObject().setSelection(Index);
	}

	/** The selected item, "" when there is none. */
	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : items.get(i);
	}

	/** Size in sp of the items' text. */
	public void setTextSize(float Size) {
		adapter.textSize = Size;
		adapter.notifyDataSetChanged();
	}

	private static class ItemAdapter extends ArrayAdapter<String> {
		float textSize;

		ItemAdapter(Spinner spinner, ArrayList<String> items) {
			super(spinner.getContext(), android.R.layout.simple_spinner_item, items);
			setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		}

		private View styled(View v) {
			if (textSize > 0 && v instanceof TextView)
				((TextView) v).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
			return v;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return styled(super.getView(position, convertView, parent));
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return styled(super.getDropDownView(position, convertView, parent));
		}
	}
}
