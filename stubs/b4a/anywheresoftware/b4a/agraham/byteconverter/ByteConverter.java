// Stand-in for the B4A "ByteConverter" library (agraham): string/bytes/hex conversions written from the callers
// (csecurity, msecurity).
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.charset.Charset;

public class ByteConverter {
	public byte[] StringToBytes(String Text, String Encoding) {
		return Text.getBytes(charset(Encoding));
	}

	public String StringFromBytes(byte[] Data, String Encoding) {
		return new String(Data, charset(Encoding));
	}

	/** Two upper case hex digits per byte. */
	public String HexFromBytes(byte[] Data) {
		StringBuilder sb = new StringBuilder(Data.length * 2);
		for (byte b : Data)
			sb.append(String.format("%02X", b & 0xff));
		return sb.toString();
	}

	private static Charset charset(String name) {
		return Charset.forName("UTF8".equalsIgnoreCase(name) ? "UTF-8" : name);
	}
}
