/*
 * Drives the Android app under Robolectric through the purchase screens, then checks both the
 * screen text and the rows left in the server's database. Each test begins with open, which logs
 * in, writes one supplier and two items straight into the server database over JDBC, and taps into
 * the purchase menu. Tests that need an existing credit purchase add one with seedPurchase. Screen
 * checks look for substrings of the driver's text dump, and database checks read one value at a
 * time with scalar. dialogsOf briefly replaces the driver's dialog handling so a test can capture
 * the text of a refusal message.
 */
package com.lorlaro.ipos5p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import mobileserver.Database;
import mobileserver.MobileServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Purchases: purchases, purchase orders, purchase returns, supplier payments. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	/** Logs in and opens Pembelian (> item) from the menu, with a supplier and two items on the server. */
	private static AppDriver open(String item) throws Exception {
		AppDriver d = AppDriver.start();
		d.logIn();
		// The rows are written after login and before the menu is tapped, so the screens opened
		// next can list them. Each item gets a tbl_itemsatuan row with jumlahkonv 1, so an entered
		// quantity equals its base quantity, as qty and qtybase show in seedPurchase.
		db("INSERT INTO tbl_supel (kode, tipe, nama, jatuhtempo) VALUES ('SUP1', 'SU', 'Toko Sumber', 30)",
				"INSERT INTO tbl_item (kodeitem, namaitem, satuan, tipe, hargapokok) VALUES ('BRG1', 'Gula', 'KG', '1', 10000)",
				"INSERT INTO tbl_item (kodeitem, namaitem, satuan, tipe, hargapokok) VALUES ('BRG2', 'Kopi', 'PCS', '1', 5000)",
				"INSERT INTO tbl_itemsatuan (kodeitem, satuan, jumlahkonv) VALUES ('BRG1', 'KG', 1)",
				"INSERT INTO tbl_itemsatuan (kodeitem, satuan, jumlahkonv) VALUES ('BRG2', 'PCS', 1)");
		d.tap("Pembelian");
		// A null item stops on the purchase menu, for tests that seed data first and then tap
		// their own list.
		if (item != null)
			d.tap(item);
		return d;
	}

	/** A credit purchase BL-000001 of 2 KG Gula at 12,000 and 3 PCS Kopi at 5,000: 39,000, 29,000 owed. */
	private static void seedPurchase() throws Exception {
		// Worked totals: 2 x 12,000 = 24,000 plus 3 x 5,000 = 15,000 gives 39,000, and 10,000 in
		// cash leaves kredit at 29,000. The two tbl_stok rows put the same 2 and 3 units into
		// stock.
		db("INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, subtotal, totalakhir, tunai, kredit)"
				+ " VALUES ('BL-000001', 'BL', CURRENT_DATE, 'SUP1', 39000, 39000, 10000, 29000)",
				"INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase, harga, total, extra)"
						+ " VALUES ('BL-000001', 1, 'BRG1', 'KG', 2, 2, 12000, 24000, '{\"jmlkonversi\":1}')",
				"INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase, harga, total, extra)"
						+ " VALUES ('BL-000001', 2, 'BRG2', 'PCS', 3, 3, 5000, 15000, '{\"jmlkonversi\":1}')",
				"INSERT INTO tbl_stok (notransaksi, kodeitem, tanggal, qtyin, nilai) VALUES ('BL-000001', 'BRG1', CURRENT_DATE, 2, 24000)",
				"INSERT INTO tbl_stok (notransaksi, kodeitem, tanggal, qtyin, nilai) VALUES ('BL-000001', 'BRG2', CURRENT_DATE, 3, 15000)");
	}

	private static void db(String... statements) throws Exception {
		// Each call opens and closes its own connection. The statements run in order, so the first
		// one that throws stops the rest and the exception reaches the test.
		try (Connection c = DriverManager.getConnection(MobileServer.jdbcUrl(), "sa", "")) {
			for (String sql : statements)
				Database.update(c, sql);
		}
	}

	private static String scalar(String sql) throws Exception {
		try (Connection c = DriverManager.getConnection(MobileServer.jdbcUrl(), "sa", "")) {
			// The value comes back as text, which is why the tests compare decimal columns against
			// strings such as "29000.0000".
			return Database.scalar(c, sql);
		}
	}

	private static void assertShows(AppDriver d, String... texts) {
		// The screen is read once and every text is checked against that same dump; a failure
		// message carries the whole dump.
		String s = d.screen();
		for (String t : texts)
			assertTrue("missing " + t + " in\n" + s, s.contains(t));
	}

	/** Picks the supplier on an entry screen. */
	private static void pickSupplier(AppDriver d) throws Exception {
		d.tap("btCariSupplier");
		d.tap("Toko Sumber");
	}

	/** Adds an item line: picks it, types quantity (and price), OK. */
	private static void addLine(AppDriver d, String item, String qty, String price) throws Exception {
		d.tap("butAddItem");
		d.tap(item);
		// When price is null the line keeps the price the screen fills in. For Kopi that gives 3 x
		// 5,000 = 15,000, matching its seeded hargapokok.
		d.type("detail.tJumlah", qty);
		if (price != null)
			d.type("detail.tHarga", price);
		d.tap("OK");
	}

	/** Runs the action; the modal dialogs it shows without a queued answer are answered OK. Returns their text. */
	private static String dialogsOf(AppDriver d, Action action) throws Exception {
		StringBuilder seen = new StringBuilder();
		// A short wait keeps the driver from stalling on a dialog that has no queued answer, and
		// the handler records each such dialog and dismisses it with OK.
		d.dialogTimeoutMs = 300;
		d.dialogHandler = dd -> {
			seen.append(dd.screen());
			dd.answer("OK");
		};
		try {
			action.run();
		} finally {
			d.dialogHandler = null;
			d.dialogTimeoutMs = 3000;
		}
		return seen.toString();
	}

	/**
	 * A custom interface is needed because Runnable.run cannot throw checked exceptions, and the
	 * driver's calls do.
	 */
	private interface Action {
		void run() throws Exception;
	}

	@Test
	public void purchaseIsRecordedListedChangedAndDeleted() throws Exception {
		try (AppDriver d = open("Daftar Pembelian")) {
			d.menu("New");
			pickSupplier(d);
			addLine(d, "Gula", "2.00", "12000.00");
			addLine(d, "Kopi", "3.00", null);
			// The footer total is 24,000 + 15,000 = 39,000.
			assertShows(d, "\"BRG1 - Gula\"", "\"2 KG x 12,000\"", "\"BRG2 - Kopi\"", "\"15,000\"", "lbltotal  TextView  \"39,000\"");
			d.menu("Simpan");
			// Paying 10,000 in cash leaves the 29,000 credit checked in the database below.
			d.type("cendbeli.numetunai", "10000.00");
			d.answer("OK");
			d.tap("SIMPAN");
			assertShows(d, "== atvbeli ==", "Total Data : 1", "\"BL-000001\"", "\"39,000\"", "| Toko Sumber\"");
			assertEquals("29000.0000", scalar("SELECT kredit FROM tbl_trans WHERE notransaksi = 'BL-000001'"));
			assertEquals("3.0000", scalar("SELECT SUM(qtyin) FROM tbl_stok WHERE kodeitem = 'BRG2'"));

			d.check("BL-000001");
			d.menu("Edit");
			assertShows(d, "== atvbeliae ==", "\"BL-000001\"", "\"[SUP1] Toko Sumber\"", "\"3 PCS x 5,000\"");
			// While the purchase is open for editing, the part of stsonline before the first '|'
			// is ADMIN; after the save it is read back as empty.
			assertEquals("ADMIN", scalar("SELECT stsonline FROM tbl_trans WHERE notransaksi = 'BL-000001'").split("\\|")[0]);
			d.tap("BRG2 - Kopi");
			// Raising Kopi to 4 gives 24,000 + 4 x 5,000 = 44,000. BRG2's stock then sums to 4
			// rather than 3 + 4, so saving an edit replaces the earlier stock rows.
			d.type("detail.tJumlah", "4.00");
			d.tap("OK");
			d.menu("Simpan");
			d.answer("OK");
			d.tap("SIMPAN");
			assertShows(d, "== atvbeli ==", "Total Data : 1", "\"44,000\"");
			assertEquals("4.0000", scalar("SELECT SUM(qtyin) FROM tbl_stok WHERE kodeitem = 'BRG2'"));
			assertEquals("", scalar("SELECT stsonline FROM tbl_trans WHERE notransaksi = 'BL-000001'"));

			d.check("BL-000001");
			// The "Ya" answer is queued before Delete so the confirmation that follows is
			// answered. After the delete no tbl_stok rows remain.
			d.answer("Ya");
			d.menu("Delete");
			assertShows(d, "Total Data : 0");
			assertEquals("0", scalar("SELECT COUNT(*) FROM tbl_stok"));

			// a nominal discount typed on a new line counts: 3 x (5,000 - 500)
			d.menu("New");
			pickSupplier(d);
			d.tap("butAddItem");
			d.tap("Kopi");
			d.type("detail.tJumlah", "3.00");
			d.type("detail.tNomPot", "500.00");
			d.tap("OK");
			assertShows(d, "lbltotal  TextView  \"13,500\"");
		}
	}

	@Test
	public void purchaseOrderIsRecordedAndListed() throws Exception {
		try (AppDriver d = open("Daftar Pesanan Pembelian")) {
			d.menu("New");
			pickSupplier(d);
			// Worked total: 5 x 11,000 = 55,000. The 20,000 entered in tdp is stored in tunai, and
			// the order writes no tbl_stok rows.
			addLine(d, "Gula", "5.00", "11000.00");
			d.menu("Simpan");
			d.type("cendpesanan.tdp", "20000.00");
			d.answer("OK");
			d.tap("SIMPAN");
			assertShows(d, "== atvbelipesanan ==", "Total Data : 1", "\"PB-000001\"", "\"55,000\"");
			assertEquals("20000.0000", scalar("SELECT tunai FROM tbl_trans WHERE notransaksi = 'PB-000001'"));
			assertEquals("0", scalar("SELECT COUNT(*) FROM tbl_stok"));
		}
	}

	@Test
	public void purchaseReturnIsRecordedAgainstThePurchaseAndListed() throws Exception {
		try (AppDriver d = open(null)) {
			// The purchase is seeded after login, so the list opened next already holds it.
			seedPurchase();
			// the menu's return list is view-only; returns are kept from the purchase they go against
			d.tap("Daftar Pembelian");
			d.check("BL-000001");
			d.menu("Edit");
			d.menu("Retur");
			d.menu("New");
			d.tap("butAddItem");
			// The item is picked from the purchase's own lines, so the detail shows the purchase
			// number it goes against.
			d.tap("Item :  BRG2");
			assertShows(d, "detail.tnotransaksi  TextView  \"BL-000001\"", "\"Kopi\"");
			d.type("detail.tJumlah", "2.00");
			d.tap("OK");
			assertShows(d, "tnobeli  AppCompatEditText  \"BL-000001\"", "\"2 PCS x 5,000\"", "lbltotal  TextView  \"10,000\"");
			d.menu("Simpan");
			d.answer("OK");
			d.tap("SIMPAN");
			assertShows(d, "== atvbeliretur ==", "Total Data : 1", "\"RB-000001\"", "\"10,000\"", "| Toko Sumber\"");
			// Returning 2 of the 3 Kopi lowers the purchase's credit from 29,000 to 19,000 and
			// leaves BRG2's stock at 3 in minus 2 out = 1.
			assertEquals("19000.0000", scalar("SELECT kredit FROM tbl_trans WHERE notransaksi = 'BL-000001'"));
			assertEquals("1.0000", scalar("SELECT SUM(qtyin - qtyout) FROM tbl_stok WHERE kodeitem = 'BRG2'"));
		}
	}

	@Test
	public void creditPurchaseIsPaidAndAPaymentAboveTheDebtIsRefused() throws Exception {
		try (AppDriver d = open("Daftar Bayar Hutang")) {
			seedPurchase();
			d.menu("New");
			pickSupplier(d);
			// Once the supplier is picked, only its open purchase is offered, with the 29,000
			// still owed.
			assertShows(d, "\"BL-000001\"", "\"Sisa : 29,000\"");
			d.tap("BL-000001");
			d.type("detailhutang.tkrd_jml_byr", "40000.00");
			// A 40,000 payment exceeds the 29,000 owed, so the dialog's text is captured to check
			// the refusal. The 10,000 typed next is accepted and lowers the credit to 19,000.
			String refused = dialogsOf(d, () -> d.tap("OK"));
			assertTrue(refused, refused.contains("Jumlah Bayar yang diinput lebih besar dari Total."));
			d.type("detailhutang.tkrd_jml_byr", "10000.00");
			d.tap("OK");
			assertShows(d, "lbltotal  TextView  \"10,000\"");
			d.menu("Simpan");
			d.answer("OK");
			d.tap("SIMPAN");
			assertShows(d, "== atvbayarhutang ==", "Total Data : 1", "\"BH-000001\"", "\"10,000\"");
			assertEquals("19000.0000", scalar("SELECT kredit FROM tbl_trans WHERE notransaksi = 'BL-000001'"));
		}
	}

	@Test
	public void aPaidPurchaseStaysAndADeletedPaymentGivesTheDebtBack() throws Exception {
		try (AppDriver d = open("Daftar Pembelian")) {
			seedPurchase();
			// Seeds a 10,000 payment linked to BL-000001 through notrsref and lowers that
			// purchase's kredit to 19,000 by hand, so the purchase now has a payment against it.
			db("INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, subtotal, totalakhir, tunai, kodeacc)"
					+ " VALUES ('BH-000001', 'BH', CURRENT_DATE, 'SUP1', 10000, 10000, 10000, '1-101')",
					"INSERT INTO tbl_trans_detail (notransaksi, nourut, total, notrsref) VALUES ('BH-000001', 1, 10000, 'BL-000001')",
					"UPDATE tbl_trans SET kredit = 19000 WHERE notransaksi = 'BL-000001'");
			d.menu("Tampil Semua");
			// Deleting a purchase that a payment refers to is refused with a message naming it,
			// and the purchase stays in the list.
			String refused = dialogsOf(d, () -> {
				d.check("BL-000001");
				d.answer("Ya");
				d.menu("Delete");
			});
			assertTrue(refused, refused.contains("gagal dihapus") && refused.contains("- BL-000001"));
			assertShows(d, "Total Data : 1", "\"BL-000001\"");
			d.back();
			// Deleting the payment gives the debt back: 19,000 + 10,000 = 29,000.
			d.tap("Daftar Bayar Hutang");
			d.check("BH-000001");
			d.answer("Ya");
			d.menu("Delete");
			assertShows(d, "Total Data : 0");
			assertEquals("29000.0000", scalar("SELECT kredit FROM tbl_trans WHERE notransaksi = 'BL-000001'"));
		}
	}
}
