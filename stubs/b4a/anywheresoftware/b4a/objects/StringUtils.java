// Stand-in for the B4A "StringUtils" library: URL and Base64 encoding, written from the callers.
package anywheresoftware.b4a.objects;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {
	public String EncodeUrl(String Url, String CharSet) throws UnsupportedEncodingException {
		return URLEncoder.encode(Url, "UTF8".equalsIgnoreCase(CharSet) ? "UTF-8" : CharSet);
	}

	public String EncodeBase64(byte[] Data) {
		return java.util.Base64.getEncoder().encodeToString(Data);
	}

	public byte[] DecodeBase64(String Data) {
		return java.util.Base64.getMimeDecoder().decode(Data);
	}
}
