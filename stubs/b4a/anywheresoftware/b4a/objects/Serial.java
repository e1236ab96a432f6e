// Stand-in for the B4A "Serial" library (Bluetooth serial port) used for the receipt printer; a device, so this is a
// plain stand-in: GetPairedDevices lists one fixed paired device, "Printer Stand-in" with the address
// 02:00:00:00:00:01; ConnectInsecure to that address succeeds (any other address fails) and raises
// "<eventname>_connected(success)" on the main looper; everything written to getOutputStream() is appended to
// <app files dir>/printer-output.txt, so a printed receipt can be read back from there.
package anywheresoftware.b4a.objects;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Serial {
	public static final String PAIRED_NAME = "Printer Stand-in";
	public static final String PAIRED_ADDRESS = "02:00:00:00:00:01";
	public static final String OUTPUT_FILE = "printer-output.txt";

	private String eventName;
	private OutputStream out;
	private boolean connected;

	public void Initialize(String EventName) {
		eventName = EventName.toLowerCase(BA.cul);
	}

	/** Name -> address of the paired devices. */
	public Map GetPairedDevices() {
		Map m = new Map();
		m.Initialize();
		m.Put(PAIRED_NAME, PAIRED_ADDRESS);
		return m;
	}

	public void ConnectInsecure(BA ba, BluetoothAdmin Admin, String MacAddress, int Port) {
		Disconnect();
		// Admin and Port are ignored and only the address decides the result, while B4A's Serial
		// opens an RFCOMM socket on that channel.
		connected = PAIRED_ADDRESS.equalsIgnoreCase(MacAddress);
		ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_connected", false, new Object[] {connected});
	}

	public OutputStream getOutputStream() throws IOException {
		if (!connected)
			throw new IOException("Not connected.");
		if (out == null)
			out = new FileOutputStream(new File(BA.applicationContext.getFilesDir(), OUTPUT_FILE), true);
		return out;
	}

	public void Disconnect() {
		connected = false;
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
				// already closed
			}
			out = null;
		}
	}

	/** The Bluetooth adapter; nothing to switch on for the stand-in device. */
	public static class BluetoothAdmin {
		public void Initialize(BA ba, String EventName) {
		}
	}
}
