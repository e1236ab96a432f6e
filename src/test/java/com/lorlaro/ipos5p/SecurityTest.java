package com.lorlaro.ipos5p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import anywheresoftware.b4a.BA;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request cipher every job rests on: what msecurity encrypts, the same key decrypts. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
	private BA ba;

	@Before
	public void setUp() throws Exception {
		// the process BA as main.onCreate makes it, then the module set-up main runs
		ba = new BA(RuntimeEnvironment.getApplication(), null, null, "com.lorlaro.ipos5p", "com.lorlaro.ipos5p.main");
		// Process globals first, then _initialize, in the order main runs them.
		msecurity._process_globals();
		msecurity._initialize(ba);
	}

	@Test
	public void dataRoundTripsThroughTheDataKey() throws Exception {
		String text = "{\"user\":\"admin\",\"page\":1,\"q\":\"kopi susu / 250 ml\"}";
		String enc = msecurity.encryptDataUrlSafe(ba, text);
		assertNotEquals(text, enc);
		// URL-safe: no '+', '/' or '=' in the form field
		assertEquals(-1, enc.indexOf('+') + enc.indexOf('/') + enc.indexOf('=') + 2);
		assertEquals(text, msecurity.decryptDataUrlSafe(ba, enc));
		// a random IV each time, so the same text never gives the same request twice
		assertNotEquals(enc, msecurity.encryptDataUrlSafe(ba, text));
	}

	@Test
	public void actionIsDecryptedByTheServerWithItsOwnKey() throws Exception {
		String enc = msecurity.encryptActivationUrlSafe(ba, "listdb");
		assertNotEquals("listdb", enc);
		// The server side decrypts with keyAct from its settings, so both ends must hold the same
		// key.
		assertEquals("listdb", mobileserver.MobileCipher.decrypt(enc, mobileserver.Settings.load().keyAct));
	}
}
