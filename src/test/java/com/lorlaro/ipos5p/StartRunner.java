package com.lorlaro.ipos5p;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import mobileserver.MobileServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the mobile server replacement and main under Robolectric and takes a user's
 * actions, one a line, from the file -Dactions=<path> (else standard input, which works only when
 * JUnitCore runs it with java: under Maven the test JVM gets no standard input):
 * tap <name or text> | type <name> <text> | menu <title> | search <query> (the toolbar's search field) |
 * scan <barcode> (the scanner's result) | check <row text> (its check box) | pick <file>
 * (the content chooser's result) | permission allow|deny (the system's permission dialog) |
 * push <id> | <title> | <body> (a push message) | notification <title> (tap it) | answer <button>[ = <value>]
 * (for the next dialog) | back | screen | png <file> | wait <ms>. Lines starting with # are skipped. The screen is
 * printed after each action. Not part of the default test run (see the surefire excludes).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
	/**
	 * One reader shared by the main loop and whileDialogWaits, which read from the same input.
	 */
	private BufferedReader in;

	@Test
	public void run() throws Exception {
		String file = System.getProperty("actions", "");
		// Maven's test JVM sets surefire.real.class.path; without an action file it would read no
		// input, so the run stops here with a hint.
		if (file.isEmpty() && System.getProperty("surefire.real.class.path") != null)
			throw new IllegalStateException("standard input does not reach a Maven test JVM: give -Dactions=<file>,"
					+ " or run JUnitCore with java for standard input (see the README)");
		InputStream src = file.isEmpty() ? System.in : new FileInputStream(file);
		in = new BufferedReader(new InputStreamReader(src, StandardCharsets.UTF_8));
		try (AppDriver d = AppDriver.start()) {
			System.out.println("mobile server: http://127.0.0.1:" + MobileServer.httpPort() + "/  relay: ws://127.0.0.1:"
					+ MobileServer.relayPort() + "/");
			// A dialog still open after 200 ms hands control to whileDialogWaits, which reads the
			// actions that answer it.
			d.dialogTimeoutMs = 200;
			d.dialogHandler = this::whileDialogWaits;
			System.out.print(d.screen());
			String line;
			while ((line = next()) != null) {
				try {
					// act returns false for actions that print their own output or leave the
					// screen as it was.
					if (act(d, line, false))
						System.out.print(d.screen());
				} catch (Exception | AssertionError e) {
					System.out.println("! " + e);
					System.out.print(d.screen());
				}
			}
		}
	}

	private String next() throws Exception {
		// Lines are read under the reader's lock, because both loops take them from the same
		// reader.
		synchronized (in) {
			String line;
			while ((line = in.readLine()) != null) {
				line = line.trim();
				// Blank lines and lines starting with # are skipped without being echoed.
				if (!line.isEmpty() && !line.startsWith("#")) {
					System.out.println("> " + line);
					return line;
				}
			}
			return null;
		}
	}

	/** Runs one action; returns true when the screen should be printed after it. */
	private boolean act(AppDriver d, String line, boolean dialogWaits) throws Exception {
		// Limit 2: the command and the rest of the line, whose inner spaces are kept.
		String[] w = line.split("\\s+", 2);
		String cmd = w[0].toLowerCase(), arg = w.length > 1 ? w[1] : "";
		// While a dialog blocks main, only answer, screen, png and wait are allowed.
		if (dialogWaits && !cmd.equals("answer") && !cmd.equals("screen") && !cmd.equals("png") && !cmd.equals("wait"))
			throw new IllegalStateException("a dialog waits for an answer: answer it first");
		switch (cmd) {
		case "tap":
			d.tap(arg);
			return true;
		case "type": {
			String[] nt = arg.split("\\s+", 2);
			d.type(nt[0], nt.length > 1 ? nt[1] : "");
			return true;
		}
		case "menu":
			d.menu(arg);
			return true;
		case "answer": {
			// " = " with its spaces separates the button from the value; everything after the
			// first one is the value.
			int eq = arg.indexOf(" = ");
			if (eq < 0)
				d.answer(arg);
			else
				d.answer(arg.substring(0, eq), arg.substring(eq + 3));
			return false;
		}
		case "back":
			d.back();
			return true;
		case "screen":
			System.out.print(d.screen());
			return false;
		case "png":
			System.out.println("saved " + d.png(arg));
			return false;
		case "scan":
			d.scan(arg);
			return true;
		case "pick":
			d.pick(arg);
			return true;
		case "permission":
			if (!arg.matches("(?i)allow|deny"))
				throw new IllegalArgumentException("permission allow|deny");
			d.permission(arg.equalsIgnoreCase("allow"));
			return true;
		case "push": {
			// Limit 3, so a body that contains "|" is kept whole.
			String[] m = arg.split("\\s*\\|\\s*", 3);
			if (m.length < 3)
				throw new IllegalArgumentException("push <id> | <title> | <body>");
			d.push(m[0], m[1], m[2]);
			return true;
		}
		case "notification":
			d.tapNotification(arg);
			return true;
		case "check":
			d.check(arg);
			return true;
		case "search":
			d.search(arg);
			return true;
		case "wait":
			// Inside the dialog loop the thread only sleeps; otherwise the driver's waitMs runs.
			if (dialogWaits)
				Thread.sleep(Long.parseLong(arg));
			else
				d.waitMs(Long.parseLong(arg));
			return true;
		default:
			throw new IllegalArgumentException("unknown action: " + line);
		}
	}

	/** A modal dialog blocks main: read actions here until one answers it (no more input: cancel it). */
	private void whileDialogWaits(AppDriver d) throws Exception {
		System.out.print(d.screen());
		String line;
		while ((line = next()) != null) {
			try {
				act(d, line, true);
			} catch (Exception e) {
				System.out.println("! " + e);
			}
			// Any line starting with "answer" ends the loop, even if that answer threw.
			if (line.toLowerCase().startsWith("answer"))
				return;
		}
	}
}
