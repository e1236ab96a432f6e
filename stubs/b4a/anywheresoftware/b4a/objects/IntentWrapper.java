// Stand-in for the B4A runtime class IntentWrapper: wraps an android.content.Intent.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
    /**
     * Creates an Intent on first use, so this stub needs no Initialize, unlike B4A, where an
     * uninitialized wrapper throws on access.
     */
    private Intent intent() {
        if (getObject() == null)
            setObject(new Intent());
        return getObject();
    }

    public boolean HasExtra(String name) {
        return intent().hasExtra(name);
    }

    public Object GetExtra(String name) {
        Bundle b = intent().getExtras();
        return b == null ? null : b.get(name);
    }

    public void PutExtra(String name, Object value) {
        Intent i = intent();
        if (value instanceof String) i.putExtra(name, (String) value);
        else if (value instanceof Integer) i.putExtra(name, (Integer) value);
        else if (value instanceof Long) i.putExtra(name, (Long) value);
        else if (value instanceof Double) i.putExtra(name, (Double) value);
        else if (value instanceof Float) i.putExtra(name, (Float) value);
        else if (value instanceof Boolean) i.putExtra(name, (Boolean) value);
        else i.putExtra(name, value == null ? null : String.valueOf(value));
    }
}
