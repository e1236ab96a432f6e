// Stand-in for the B4A "Encryption" library (agraham): CipherWrapper with its nested KeyGeneratorWrapper and
// MessageDigestWrapper, written from the callers (csecurity, msecurity) over javax.crypto / java.security.
package anywheresoftware.b4a.agraham.encryption;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
	private String transformation;
	private byte[] iv;

	/** transformation such as "AES/CBC/PKCS7Padding"; PKCS7 padding is the JDK's PKCS5Padding for AES. */
	public void Initialize(String Transformation) {
		transformation = Transformation.replace("PKCS7Padding", "PKCS5Padding");
	}

	public void setInitialisationVector(byte[] IV) {
		iv = IV;
	}

	public byte[] Encrypt(byte[] Data, SecretKey Key, boolean UseIV) throws Exception {
		return run(Cipher.ENCRYPT_MODE, Data, Key, UseIV);
	}

	public byte[] Decrypt(byte[] Data, SecretKey Key, boolean UseIV) throws Exception {
		return run(Cipher.DECRYPT_MODE, Data, Key, UseIV);
	}

	private byte[] run(int mode, byte[] data, SecretKey key, boolean useIV) throws Exception {
		Cipher c = Cipher.getInstance(transformation);
		if (useIV && iv != null)
			c.init(mode, key, new IvParameterSpec(iv));
		else
			c.init(mode, key);
		return c.doFinal(data);
	}

	public static class KeyGeneratorWrapper {
		private String algorithm;
		private SecretKey key;

		public void Initialize(String Algorithm) {
			algorithm = Algorithm;
		}

		public void KeyFromBytes(byte[] Bytes) {
			key = new SecretKeySpec(Bytes, algorithm);
		}

		/** The key as a javax.crypto.SecretKey. */
		public Object getKey() {
			return key;
		}
	}

	public static class MessageDigestWrapper {
		public byte[] GetMessageDigest(byte[] Data, String Algorithm) throws Exception {
			return MessageDigest.getInstance(Algorithm).digest(Data);
		}
	}
}
