// Stand-in for the B4A "Encryption" library (agraham): Base64 string/bytes conversion over java.util.Base64
// (standard alphabet with padding), written from the callers (csecurity).
package anywheresoftware.b4a.agraham.encryption;

public class Base64 {
	public String EncodeBtoS(byte[] Data, int Offset, int Length) {
		byte[] b = new byte[Length];
		System.arraycopy(Data, Offset, b, 0, Length);
		return java.util.Base64.getEncoder().encodeToString(b);
	}

	public byte[] DecodeStoB(String Data) {
		return java.util.Base64.getMimeDecoder().decode(Data);
	}
}
