// Stand-in for the B4A barcode library com.AB.ABZxing (a device: the scanner app). ABGetBarcode starts the
// scanner's intent "com.google.zxing.client.android.SCAN" for a result. The result the host hands back raises
// <eventname>_BarcodeFound(barcode, format) (extras SCAN_RESULT, SCAN_RESULT_FORMAT); a cancel raises
// <eventname>_Canceled. Both wait until the activity is resumed again.
package com.AB.ABZxing;

import android.app.Activity;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class ABZxing {
    public static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";

    /** mode: a scanner SCAN_MODE such as "QR_CODE_MODE"; "" scans every format. */
    public void ABGetBarcode(final BA ba, String eventName, String mode) {
        final String ev = eventName.toLowerCase(BA.cul);
        Intent intent = new Intent(ACTION_SCAN);
        if (mode != null && mode.length() > 0)
            intent.putExtra("SCAN_MODE", mode);
        ba.startActivityForResult(new BA.IOnActivityResult() {
            public void ResultArrived(int resultCode, Intent data) {
                if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("SCAN_RESULT") != null) {
                    String format = data.getStringExtra("SCAN_RESULT_FORMAT");
                    ba.raiseEventFromDifferentThread(ABZxing.this, null, 0, ev + "_barcodefound", false,
                            new Object[] {data.getStringExtra("SCAN_RESULT"), format == null ? "" : format});
                } else {
                    ba.raiseEventFromDifferentThread(ABZxing.this, null, 0, ev + "_canceled", false, new Object[0]);
                }
            }
        }, intent);
    }
}
