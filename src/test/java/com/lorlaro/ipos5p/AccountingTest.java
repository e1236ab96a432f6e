/*
 * Runs the accounting screens end to end, each test on a fresh app, server and in-memory database
 * that open starts and try-with-resources closes. Each cash test creates a record through the UI,
 * checks its list row and, through ledger, the journal lines the save wrote, then edits and
 * deletes it and checks that those lines change and then vanish. Dialog answers are queued with
 * answer before the action that raises the dialog, except in the last test, which answers through
 * a dialog handler. That test checks that an unbalanced journal and a transfer without a target
 * are refused and leave tbl_trans empty.
 */
package com.lorlaro.ipos5p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import mobileserver.MobileServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Accounting: cash in, cash out, cash transfer, chart of accounts, journals. */
@RunWith(RobolectricTestRunner.class)
public class AccountingTest {
	/** Logs in from main and opens Akuntansi > item from the menu. */
	private static AppDriver open(String item) throws Exception {
		// The fresh database lets the tests expect the first number of each series, such as
		// KM-000001.
		AppDriver d = AppDriver.start();
		d.logIn();
		d.tap("Akuntansi");
		d.tap(item);
		return d;
	}

	private static void assertOn(AppDriver d, Class<?> screen) {
		// The screen dump is the failure message, so a wrong screen reports what was actually
		// showing.
		assertEquals(d.screen(), screen, d.current().getClass());
	}

	private static void assertShows(AppDriver d, String... texts) {
		String s = d.screen();
		// The dump wraps view texts in quotes, so callers quote a text to match it whole:
		// "\"1-104\"" does not match a view showing 1-1045.
		for (String t : texts)
			assertTrue("missing " + t + " in\n" + s, s.contains(t));
	}

	/** The ledger's debit and credit totals of one transaction (its journal lines, Books.post). */
	private static String ledger(String notransaksi) throws Exception {
		// Opens its own connection through the server's JDBC URL; both the connection and the
		// result set close when the method returns.
		try (Connection c = DriverManager.getConnection(MobileServer.jdbcUrl(), "sa", "");
				ResultSet rs = c.createStatement().executeQuery("SELECT kodeacc, debet, kredit FROM tbl_jurnal WHERE notransaksi = '"
						+ notransaksi + "' ORDER BY nourut")) {
			StringBuilder sb = new StringBuilder();
			// A row (4-201, 0.00, 150000.00) becomes "4-201 0/150000;" because stripTrailingZeros
			// and toPlainString drop the decimals; ORDER BY nourut keeps the lines in posting
			// order.
			while (rs.next())
				sb.append(rs.getString(1)).append(' ').append(rs.getBigDecimal(2).stripTrailingZeros().toPlainString()).append('/')
						.append(rs.getBigDecimal(3).stripTrailingZeros().toPlainString()).append(';');
			// No rows give the empty string, which the delete checks expect.
			return sb.toString();
		}
	}

	@Test
	public void chartOfAccounts() throws Exception {
		try (AppDriver d = open("Data Perkiraan")) {
			d.tap("Harta");
			assertOn(d, atvakundataperkiraansub.class);
			// add 1-104 Kas Kecil, a cash account under the header 1-100
			d.menu("New");
			d.tap("btCariKelompok");
			d.tap("Harta");
			d.tap("btCariPosisi");
			d.tap("1-100");
			d.type("tKode2", "104");
			d.type("tNama", "Kas Kecil");
			d.tap("chkKas");
			// Queued before Simpan because saving raises a dialog that waits for OK.
			d.answer("OK");
			d.menu("Simpan");
			// Leaving and reopening the list makes it show the saved account.
			d.back();
			d.tap("Data Perkiraan");
			d.tap("Harta");
			assertShows(d, "\"1-104\"", "\"Kas Kecil\"");
			// edit its name
			d.check("1-104");
			d.menu("Edit");
			// The edit form shows only the part of the code after the header, 104, and the cash
			// box still ticked.
			assertShows(d, "tkode2  AppCompatEditText  \"104\"", "[x] \"Akun Kas / Bank\"");
			d.type("tNama", "Kas Toko");
			d.answer("OK");
			d.menu("Simpan");
			d.back();
			d.tap("Data Perkiraan");
			d.tap("Harta");
			// find it
			d.menu("Search");
			d.search("toko");
			assertShows(d, "\"Kas Toko\"", "Total Data : 1");
			// delete it
			d.check("1-104");
			// "Ya" confirms the delete question that Delete raises.
			d.answer("Ya");
			d.menu("Delete");
			assertShows(d, "Total Data : 0");
			// The search filter is lifted, so the absence of 1-104 is checked against the full
			// list.
			d.menu("Tampil Semua");
			assertFalse(d.screen().contains("1-104"));
		}
	}

	/** In an open cash form: picks the account for a new line, types its total and note, OK. */
	private static void addLine(AppDriver d, String account, String total, String note) throws Exception {
		d.tap("btTambahAkun");
		d.tap(account);
		// The dlgakun. prefix names a field inside the class module held as dlgakun, as
		// AppDriver's field scan names them.
		d.type("dlgakun.tTotal", total);
		d.type("dlgakun.tketerangan", note);
		d.tap("OK");
	}

	@Test
	public void cashIn() throws Exception {
		try (AppDriver d = open("Kas Masuk")) {
			assertOn(d, atvakunkasmasuk.class);
			d.menu("New");
			assertOn(d, atvakunkasmasukae.class);
			d.tap("btCariAkun");
			d.tap("1-101");
			addLine(d, "4-201", "150000.00", "Jasa servis");
			addLine(d, "3-101", "50000.00", "Setoran modal");
			assertShows(d, "takun  AppCompatEditText  \"[1-101] Kas\"", "Total : 200,000");
			d.answer("OK");
			d.menu("Simpan");
			assertOn(d, atvakunkasmasuk.class);
			assertShows(d, "\"KM-000001\"", "\"200,000\"", "Total Data : 1");
			// Each income line is credited and the cash account is debited with their sum, 150000
			// + 50000 = 200000, as the last line.
			assertEquals("4-201 0/150000;3-101 0/50000;1-101 200000/0;", ledger("KM-000001"));
			// edit: the second line's total becomes 80,000
			d.check("KM-000001");
			d.menu("Edit");
			// Editing first asks a question, answered with its Edit button.
			d.answer("Edit");
			d.tap("[3-101] Modal Disetor");
			d.type("dlgakun.tTotal", "80000.00");
			d.tap("OK");
			// The total is recomputed from the lines: 150000 + 80000 = 230000.
			assertShows(d, "Total : 230,000");
			d.answer("OK");
			d.menu("Simpan");
			assertShows(d, "\"230,000\"");
			assertEquals("4-201 0/150000;3-101 0/80000;1-101 230000/0;", ledger("KM-000001"));
			// delete
			d.check("KM-000001");
			d.answer("Ya");
			d.menu("Delete");
			assertShows(d, "Total Data : 0");
			// Deleting the transaction also removes all of its journal lines.
			assertEquals("", ledger("KM-000001"));
		}
	}

	@Test
	public void cashOut() throws Exception {
		try (AppDriver d = open("Kas Keluar")) {
			d.menu("New");
			assertOn(d, atvakunkaskeluarae.class);
			d.tap("btCariAkun");
			d.tap("1-102");
			addLine(d, "6-101", "75000.00", "Listrik");
			d.answer("OK");
			d.menu("Simpan");
			assertOn(d, atvakunkaskeluar.class);
			assertShows(d, "\"KK-000001\"", "\"75,000\"");
			// A cash-out debits the expense account and credits the paying account, 1-102, with
			// the same 75000.
			assertEquals("6-101 75000/0;1-102 0/75000;", ledger("KK-000001"));
			d.check("KK-000001");
			d.menu("Edit");
			d.answer("Edit");
			d.tap("[6-101] Biaya Operasional");
			d.type("dlgakun.tTotal", "60000.00");
			d.tap("OK");
			d.answer("OK");
			d.menu("Simpan");
			assertShows(d, "\"60,000\"");
			assertEquals("6-101 60000/0;1-102 0/60000;", ledger("KK-000001"));
			d.check("KK-000001");
			d.answer("Ya");
			d.menu("Delete");
			assertShows(d, "Total Data : 0");
			assertEquals("", ledger("KK-000001"));
		}
	}

	@Test
	public void cashTransfer() throws Exception {
		try (AppDriver d = open("Kas Transfer")) {
			d.menu("New");
			assertOn(d, atvakunkastransferae.class);
			d.tap("btCariAkDari");
			d.tap("1-101");
			d.tap("btCariAkKe");
			d.tap("1-102");
			d.type("tJumlah", "500000.00");
			d.type("tKeterangan", "Setor ke bank");
			d.answer("OK");
			d.menu("Simpan");
			assertOn(d, atvakunkastransfer.class);
			assertShows(d, "\"KT-000001\"", "\"500,000\"");
			// A transfer debits the target, 1-102, and credits the source, 1-101, with the same
			// amount.
			assertEquals("1-102 500000/0;1-101 0/500000;", ledger("KT-000001"));
			d.check("KT-000001");
			d.menu("Edit");
			// The edit form reloads both accounts and shows the amount with two decimals.
			assertShows(d, "\"[1-101] Kas\"", "\"[1-102] Bank\"", "\"500,000.00\"");
			d.type("tJumlah", "400000.00");
			d.answer("OK");
			d.menu("Simpan");
			assertShows(d, "\"400,000\"", "Total Data : 1");
			assertEquals("1-102 400000/0;1-101 0/400000;", ledger("KT-000001"));
			d.check("KT-000001");
			d.answer("Ya");
			d.menu("Delete");
			assertShows(d, "Total Data : 0");
			assertEquals("", ledger("KT-000001"));
		}
	}

	/** In the journal form: picks the account for a new line, types its amount, OK (the side is preset). */
	private static void addJournalLine(AppDriver d, String account, String amount) throws Exception {
		d.tap("btTambahAkun");
		d.tap(account);
		d.type("dlgjurnal.tjumlah", amount);
		d.tap("OK");
	}

	@Test
	public void journal() throws Exception {
		try (AppDriver d = open("Daftar Jurnal")) {
			d.tap("Jurnal Umum");
			assertOn(d, atvakundaftarjurnalsub.class);
			d.menu("New");
			assertOn(d, atvakundaftarjurnalae.class);
			d.type("tKeterangan", "Biaya sewa");
			addJournalLine(d, "6-101", "250000.00");
			addJournalLine(d, "1-101", "250000.00");
			// Debit 250000 on 6-101 equals credit 250000 on 1-101, so the journal can be saved.
			assertShows(d, "Debet : 250,000", "Kredit : 250,000");
			d.answer("OK");
			d.menu("Simpan");
			assertOn(d, atvakundaftarjurnalsub.class);
			assertShows(d, "\"JU-000001\"", "\"250,000\"", "Total Data : 1");
			assertEquals("6-101 250000/0;1-101 0/250000;", ledger("JU-000001"));
		}
	}

	@Test
	public void unbalancedJournalAndTransferWithoutTargetAreRefused() throws Exception {
		try (AppDriver d = open("Daftar Jurnal")) {
			d.tap("Jurnal Umum");
			d.menu("New");
			addJournalLine(d, "6-101", "100000.00");
			addJournalLine(d, "1-101", "90000.00");
			StringBuilder seen = new StringBuilder();
			// No answer is queued, so after 300 ms the watcher calls the handler, which records
			// the dialog text and queues OK for the watcher to deliver; the default 3000 ms would
			// only slow the test.
			d.dialogTimeoutMs = 300;
			d.dialogHandler = dd -> {
				seen.append(dd.screen());
				dd.answer("OK");
			};
			d.menu("Simpan");
			// Debit 100000 against credit 90000 differ by 10000, so the save is refused with this
			// message.
			assertTrue(seen.toString(), seen.toString().contains("Jumlah Debet dan Kredit tidak seimbang."));
			// The refused journal form stays open.
			assertOn(d, atvakundaftarjurnalae.class);
			// the transfer's line (the target account) is left empty
			d.back();
			// The back presses leave the journal form and the lists above it, so that Kas Transfer
			// can be tapped.
			d.back();
			d.back();
			d.tap("Kas Transfer");
			d.menu("New");
			d.tap("btCariAkDari");
			d.tap("1-101");
			d.type("tJumlah", "1000.00");
			// Cleared so the next check sees only the transfer's dialog.
			seen.setLength(0);
			d.menu("Simpan");
			assertTrue(seen.toString(), seen.toString().contains("Kode Akun Tujuan Transfer harus diisi."));
			assertOn(d, atvakunkastransferae.class);
			// A count of zero shows that neither refused save wrote a transaction.
			try (Connection c = DriverManager.getConnection(MobileServer.jdbcUrl(), "sa", "");
					ResultSet rs = c.createStatement().executeQuery("SELECT COUNT(*) FROM tbl_trans")) {
				rs.next();
				assertEquals(0, rs.getInt(1));
			}
		}
	}
}
