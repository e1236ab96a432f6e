/*
 * Robolectric tests that drive the app's screens through AppDriver against the mobile server's
 * database. They cover the master-data lists (items, brands, item types, units, customers,
 * suppliers, salespeople) and stock opname. Each test opens a screen with open(), seeds
 * prerequisite rows directly with db(), acts through menus, taps and scans, and then checks either
 * the dumped screen text or the database through query(). lookupJob and contactJob run one shared
 * add, search, scan, edit, delete and validation script for screens that have the same form.
 * Dialog answers are queued with answer() before the action that raises the dialog, and dialogsOf
 * swaps in a handler that captures refusal messages.
 */
package com.lorlaro.ipos5p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import mobileserver.Database;
import mobileserver.MobileServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Master data and stock: items, brands, types, units, customers, suppliers, salespeople, opname. */
@RunWith(RobolectricTestRunner.class)
public class MasterDataTest {
	/** Registers 127.0.0.1, logs in as admin and opens group > item from the menu. */
	private static AppDriver open(String group, String item) throws Exception {
		// Registers a server named "Kantor" first, so that the server picker reached from
		// butPilihServer can offer it by that name before the admin login.
		AppDriver d = AppDriver.start();
		d.tap("butDaftar");
		d.type("tNama", "Kantor");
		d.type("tIP", "127.0.0.1");
		d.tap("butCekDB");
		d.tap("butSimpan");
		d.tap("butLogin");
		d.tap("butPilihServer");
		d.tap("Kantor");
		d.type("tUser", "admin");
		d.type("tPass", "admin");
		d.tap("butLogin");
		d.tap(group);
		d.tap(item);
		return d;
	}

	/** Prerequisite rows written straight into the server's database. */
	private static void db(String... statements) throws Exception {
		// Connects as "sa" with an empty password to the URL the mobile server reports, so the
		// seeded rows land where the app reads. Statements run in order, so a later insert can
		// rely on an earlier one.
		try (Connection c = DriverManager.getConnection(MobileServer.jdbcUrl(), "sa", "")) {
			for (String sql : statements)
				Database.update(c, sql);
		}
	}

	private static String query(String sql) throws Exception {
		try (Connection c = DriverManager.getConnection(MobileServer.jdbcUrl(), "sa", "")) {
			// Returns the result's toString, which tests compare against text such as
			// "[{stok=10.0000}]".
			return Database.query(c, sql).toString();
		}
	}

	private static void assertShows(AppDriver d, String... texts) {
		// Takes one screen snapshot, so every text is checked against the same dump, and the
		// failure message prints that dump.
		String s = d.screen();
		for (String t : texts)
			assertTrue("missing " + t + " in\n" + s, s.contains(t));
	}

	private static void assertHides(AppDriver d, String... texts) {
		String s = d.screen();
		for (String t : texts)
			assertFalse("unexpected " + t + " in\n" + s, s.contains(t));
	}

	private static void assertOn(AppDriver d, Class<?> screen) {
		// Compares the exact class of the current screen, with the screen dump as the failure
		// message.
		assertEquals(d.screen(), screen, d.current().getClass());
	}

	/** Saves the open entry screen, answering its "Simpan Berhasil". */
	private static void save(AppDriver d) throws Exception {
		// The OK answer is queued before the menu action that shows the save dialog.
		d.answer("OK");
		d.menu("Simpan");
	}

	/** Ticks the rows showing these texts and deletes them, confirming. */
	private static void delete(AppDriver d, String... rows) throws Exception {
		for (String r : rows)
			d.check(r);
		// Queues the "Ya" confirmation before Delete raises it.
		d.answer("Ya");
		d.menu("Delete");
	}


	/** Brands, item types and units: code + description. */
	private static void lookupJob(String item, String label) throws Exception {
		try (AppDriver d = open("Master Data", item)) {
			// The second code is all digits so that the scan step can find it by scanning that
			// code.
			for (String[] r : new String[][] {{"K1", "Satu"}, {"8990001", "Dua"}}) {
				d.menu("New");
				d.type("tKode", r[0]);
				d.type("tKeterangan", r[1]);
				save(d);
			}
			assertShows(d, "Total Data : 2", "\"Satu\"", "\"K1\"", "\"Dua\"", "\"8990001\"");
			// Lowercase "satu" finding "Satu" shows that search ignores case.
			d.search("satu");
			assertShows(d, "\"Satu\"");
			assertHides(d, "\"Dua\"");
			// Tampil Semua clears the text filter before the scan filter is tried.
			d.menu("Tampil Semua");
			d.tap("Scan");
			d.scan("8990001");
			assertShows(d, "\"Dua\"");
			assertHides(d, "\"Satu\"");
			d.menu("Tampil Semua");
			d.check("Satu");
			d.menu("Edit");
			// The dump names fields in lowercase ("tkode"), followed by the widget class and the
			// quoted value.
			assertShows(d, "tkode  AppCompatEditText  \"K1\"", "\"Satu\"");
			d.type("tKeterangan", "Satu Baru");
			save(d);
			assertShows(d, "Total Data : 2", "\"Satu Baru\"");
			delete(d, "Satu Baru", "Dua");
			assertShows(d, "Total Data : 0");
			// Saving an empty new form must give a toast that names the screen's label, for
			// example "Kode Merek Harus diisi".
			d.menu("New");
			d.menu("Simpan");
			assertShows(d, "toast (new): Kode " + label + " Harus diisi");
		}
	}

	/** Customers, suppliers and salespeople: "Auto" numbers a new one. */
	private static void contactJob(String item, String label, String prefix) throws Exception {
		try (AppDriver d = open("Master Data", item)) {
			// "Auto" as the code makes the app number the record, which the next assertion expects
			// as the prefix plus "-00001", for example PL-00001 for customers.
			for (String[] r : new String[][] {{"Auto", "Budi"}, {"8990002", "Ani"}}) {
				d.menu("New");
				d.type("tKode", r[0]);
				d.type("tNama", r[1]);
				d.type("tAlamat", "Jl. " + r[1]);
				save(d);
			}
			// The list subtitle is the code, a slash, then the address.
			assertShows(d, "Total Data : 2", "\"Budi\"", prefix + "-00001 / Jl. Budi", "\"Ani\"", "8990002 / Jl. Ani");
			d.search("budi");
			assertShows(d, "\"Budi\"");
			assertHides(d, "\"Ani\"");
			d.menu("Tampil Semua");
			d.tap("Scan");
			d.scan("8990002");
			assertShows(d, "\"Ani\"");
			assertHides(d, "\"Budi\"");
			d.menu("Tampil Semua");
			d.check("Budi");
			d.menu("Edit");
			assertShows(d, "tkode  AppCompatEditText  \"" + prefix + "-00001\"", "tnama  AppCompatEditText  \"Budi\"");
			d.type("tNama", "Budi Santoso");
			d.type("tKota", "Bandung");
			save(d);
			assertShows(d, "Total Data : 2", "\"Budi Santoso\"");
			delete(d, "Budi Santoso", "Ani");
			assertShows(d, "Total Data : 0");
			d.menu("New");
			// Empties the code explicitly before saving so that the required-code toast is raised.
			d.type("tKode", "");
			d.menu("Simpan");
			assertShows(d, "toast (new): Kode " + label + " Harus diisi");
			// Batal/Bersihkan drops the form and returns to the still empty list.
			d.menu("Batal/Bersihkan");
			assertShows(d, "Total Data : 0");
		}
	}

	/** Two items with a barcode, 1000 cost, 1500 price and 10 PCS in stock, plus ten more to page through. */
	private static void seedItems() throws Exception {
		// Only BRG01 gets a stock row (10 in, dated yesterday), so it lists as 10 PCS while BRG02
		// has none. The row is dated in the past so that opnames dated today or yesterday see it.
		db("INSERT INTO tbl_satuan (satuan, ketsatuan) VALUES ('PCS', 'Pieces'), ('BOX', 'Box')",
				"INSERT INTO tbl_item (kodeitem, namaitem, satuan, barcode, hargapokok, hargajual) VALUES"
						+ " ('BRG01', 'Kopi Bubuk', 'PCS', '8991111', 1000, 1500), ('BRG02', 'Teh Celup', 'PCS', '8992222', 1000, 1500)",
				"INSERT INTO tbl_itemsatuan (kodeitem, satuan, jumlahkonv, barcode) VALUES ('BRG01', 'PCS', 1, '8991111'),"
						+ " ('BRG02', 'PCS', 1, '8992222')",
				"INSERT INTO tbl_stok (notransaksi, kodeitem, tanggal, qtyin) VALUES ('BL-000001', 'BRG01',"
						+ " DATEADD('DAY', -1, CURRENT_TIMESTAMP), 10)");
	}

	@Test
	public void listSearchAndPageItems() throws Exception {
		try (AppDriver d = open("Master Data", "Daftar Item")) {
			seedItems();
			// Adds BRG03 to BRG12, zero-padded below 10 (i=3 gives "BRG03", i=10 gives "BRG10"),
			// for 12 items in all.
			for (int i = 3; i <= 12; i++)
				db("INSERT INTO tbl_item (kodeitem, namaitem) VALUES ('BRG" + (i < 10 ? "0" : "") + i + "', 'Barang " + i + "')");
			d.menu("Tampil Semua");
			// Twelve items fill two pages, and prices are shown with a thousands separator, as in
			// "1,500".
			assertShows(d, "Total Data : 12", "Hal 1 / 2", "\"Kopi Bubuk\"", "BRG01 / 10 PCS", "\"1,500\"");
			d.tap("butNext");
			assertShows(d, "Hal 2 / 2", "\"Barang 11\"", "\"Barang 12\"");
			assertHides(d, "\"Kopi Bubuk\"");
			// Searching from page 2 still finds Teh Celup, which is on the first page.
			d.search("teh");
			assertShows(d, "\"Teh Celup\"");
			assertHides(d, "\"Kopi Bubuk\"", "\"Barang 12\"");
		}
	}

	@Test
	public void scanABarcodeToSearch() throws Exception {
		try (AppDriver d = open("Master Data", "Daftar Item")) {
			seedItems();
			d.menu("Scan Barcode");
			d.scan("8992222");
			assertShows(d, "\"Teh Celup\"");
			assertHides(d, "\"Kopi Bubuk\"");
			// as a picker (the opname form asks for an item): the scanned item goes straight back
			d.back();
			d.back();
			d.tap("Persediaan");
			d.tap("Daftar Opname");
			d.menu("New");
			// btCariKode opens the item list as a picker. Scanning there returns straight to the
			// opname form with the item and its book stock of 10.00 filled in.
			d.tap("btCariKode");
			d.menu("Scan Barcode");
			d.scan("8991111");
			assertOn(d, atvopnameitemae.class);
			assertShows(d, "\"[BRG01] Kopi Bubuk\"", "tbuku.edit  EditText  \"10.00\"");
		}
	}

	@Test
	public void addAndEditItemsWithUnitsPricesAndPhoto() throws Exception {
		try (AppDriver d = open("Master Data", "Daftar Item")) {
			// Units must exist so that the unit spinner can offer BOX.
			db("INSERT INTO tbl_satuan (satuan, ketsatuan) VALUES ('PCS', 'Pieces'), ('BOX', 'Box')");
			// Writes a 20x20 PNG to pick as the item photo.
			File photo = new File("target/item-photo.png");
			try (FileOutputStream out = new FileOutputStream(photo)) {
				Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			for (String[] r : new String[][] {{"BRG01", "8991111", "Kopi Bubuk"}, {"BRG02", "8992222", "Teh Celup"}}) {
				d.menu("New");
				d.type("tKodeItem", r[0]);
				d.type("tBarcode", r[1]);
				d.type("tNamaItem", r[2]);
				d.tap("BOX");
				d.type("tPokok", "1000.00");
				d.type("tJual", "1500.00");
				d.tap("imgBrg");
				// The permission is granted only on the first pick, and the second item picks its
				// photo without answering it again.
				if (r[0].equals("BRG01"))
					d.permission(true);
				d.pick(photo.getAbsolutePath());
				save(d);
			}
			// Neither new item has stock rows, so each lists 0 in its chosen unit.
			assertShows(d, "Total Data : 2", "\"Kopi Bubuk\"", "BRG01 / 0 BOX", "\"Teh Celup\"", "\"1,500\"");
			d.check("Kopi Bubuk");
			d.menu("Edit");
			// The edit form reloads the saved values, showing the price with two decimals.
			assertShows(d, "tnamaitem  AppCompatEditText  \"Kopi Bubuk\"", "ssatuan  Spinner  BOX", "tjual.edit  EditText  \"1,500.00\"");
			d.type("tNamaItem", "Kopi Bubuk Super");
			d.tap("PCS");
			d.type("tJual", "2000.00");
			save(d);
			assertShows(d, "\"Kopi Bubuk Super\"", "BRG01 / 0 PCS", "\"2,000\"");
			// After the unit changes to PCS, BRG01 must have exactly one unit row, with conversion
			// 1, the new price 2000 and a stored picture.
			assertEquals("[{satuan=PCS, jumlahkonv=1.0000, hargajual=2000.0000, pic=true}]",
					query("SELECT u.satuan, u.jumlahkonv, u.hargajual, i.gambar IS NOT NULL AS pic FROM tbl_itemsatuan u"
							+ " JOIN tbl_item i ON i.kodeitem = u.kodeitem WHERE u.kodeitem = 'BRG01'"));
			// A code without a name is refused with a toast.
			d.menu("New");
			d.type("tKodeItem", "BRG03");
			d.menu("Simpan");
			assertShows(d, "toast (new): Nama Item Harus diisi");
		}
	}

	@Test
	public void deleteItems() throws Exception {
		try (AppDriver d = open("Master Data", "Daftar Item")) {
			// These items have no stock rows, so both deletes go through, unlike in
			// recordsInUseStayAndCodesStayUnique.
			db("INSERT INTO tbl_item (kodeitem, namaitem) VALUES ('BRG01', 'Kopi Bubuk'), ('BRG02', 'Teh Celup')");
			d.menu("Tampil Semua");
			assertShows(d, "Total Data : 2");
			delete(d, "Kopi Bubuk", "Teh Celup");
			assertShows(d, "Total Data : 0");
			assertHides(d, "\"Kopi Bubuk\"", "\"Teh Celup\"");
		}
	}

	@Test
	public void brands() throws Exception {
		lookupJob("Daftar Merek", "Merek");
	}

	@Test
	public void itemTypes() throws Exception {
		lookupJob("Daftar Jenis", "Jenis");
	}

	@Test
	public void units() throws Exception {
		lookupJob("Daftar Satuan", "Satuan");
	}

	@Test
	public void customers() throws Exception {
		contactJob("Daftar Pelanggan", "Pelanggan", "PL");
	}

	@Test
	public void suppliers() throws Exception {
		contactJob("Daftar Supplier", "Supplier", "SU");
	}

	@Test
	public void salespeople() throws Exception {
		contactJob("Daftar Sales", "Sales", "SA");
	}

	@Test
	public void aNewSearchStartsOnTheFirstPage() throws Exception {
		try (AppDriver d = open("Master Data", "Daftar Merek")) {
			StringBuilder rows = new StringBuilder();
			// Builds 25 brands: M01 to M15 are "Merek A01" to "Merek A15", and M16 to M25 are
			// "Merek B16" onward. For example, i=3 gives ('M03', 'Merek A03').
			for (int i = 1; i <= 25; i++)
				rows.append(i > 1 ? ", " : "").append(String.format("('M%02d', 'Merek %s%02d')", i, i <= 15 ? "A" : "B", i));
			db("INSERT INTO tbl_merek (merek, ketmerek) VALUES " + rows);
			d.menu("Tampil Semua");
			// Two Next taps reach the last of the three pages.
			d.tap("butNext");
			d.tap("butNext");
			assertShows(d, "Hal 3 / 3");
			// The 15 A brands span two pages, and a new search must restart at page 1 instead of
			// staying on page 3.
			d.search("merek a");
			assertShows(d, "Hal 1 / 2", "\"Merek A01\"");
		}
	}

	@Test
	public void aSalesCommissionCanBeEnteredAgainAfterPerItem() throws Exception {
		try (AppDriver d = open("Master Data", "Daftar Sales")) {
			d.menu("New");
			d.tap("Per Item");
			// The pattern matches a line with the token tnominal that also carries "(disabled)".
			// Per Item disables the field and Total Faktur enables it again.
			assertTrue(d.screen(), d.screen().matches("(?s).*\\btnominal\\b[^\\n]*\\(disabled\\).*"));
			d.tap("Total Faktur");
			assertFalse(d.screen(), d.screen().matches("(?s).*\\btnominal\\b[^\\n]*\\(disabled\\).*"));
		}
	}

	@Test
	public void listAndDeleteStockOpnames() throws Exception {
		try (AppDriver d = open("Persediaan", "Daftar Opname")) {
			seedItems();
			// an opname of BRG01 yesterday: 10 in the books, 12 counted
			db("INSERT INTO tbl_trans (notransaksi, tipe, tanggal) VALUES ('OP-000001', 'OP', DATEADD('DAY', -1, CURRENT_TIMESTAMP))",
					"INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase) VALUES"
							+ " ('OP-000001', 1, 'BRG01', 'PCS', 12, 2)",
					"INSERT INTO tbl_stok (notransaksi, kodeitem, tanggal, qtyin) VALUES ('OP-000001', 'BRG01', CURRENT_TIMESTAMP, 2)");
			d.menu("Tampil Semua");
			assertShows(d, "Total Data : 1", "\"Kopi Bubuk\"", "Buku : 10 Fisik : 12 Selisih : 2");
			delete(d, "Kopi Bubuk");
			assertShows(d, "Total Data : 0");
			// Deleting the opname removes its +2 stock row, leaving the original 10.
			assertEquals("[{stok=10.0000}]", query("SELECT SUM(qtyin - qtyout) AS stok FROM tbl_stok WHERE kodeitem = 'BRG01'"));
		}
	}

	@Test
	public void recordAStockOpname() throws Exception {
		try (AppDriver d = open("Persediaan", "Daftar Opname")) {
			seedItems();
			d.menu("New");
			// Saving before an item is chosen gives the required-item toast.
			d.menu("Simpan");
			assertShows(d, "toast (new): Kode Item Harus diisi");
			d.tap("btCariKode");
			d.tap("Kopi Bubuk");
			// The book stock of 10 is read-only.
			assertShows(d, "\"[BRG01] Kopi Bubuk\"", "lsatuan  TextView  \"PCS\"", "tbuku.edit  EditText  \"10.00\"  (disabled)");
			d.type("tFisik", "7.00");
			// The difference is counted minus book: 7 - 10 = -3.
			assertShows(d, "tselisih.edit  EditText  \"-3.00\"");
			// Cancels the date picker. The entered count and difference must survive that
			// cancellation.
			d.answer("Cancel");
			d.tap("btTanggal");
			assertShows(d, "tfisik.edit  EditText  \"7.00\"", "tselisih.edit  EditText  \"-3.00\"");
			save(d);
			// After saving, the app returns to the opname list.
			assertOn(d, atvopnameitem.class);
			assertShows(d, "Total Data : 1", "Buku : 10 Fisik : 7 Selisih : -3");
			d.back();
			d.back();
			d.tap("Master Data");
			d.tap("Daftar Item");
			// The -3 adjustment takes BRG01 from 10 to 7 PCS in the item list.
			assertShows(d, "BRG01 / 7 PCS");
		}
	}

	/** Runs the action; the modal dialogs it shows without a queued answer are answered OK. Returns their text. */
	private static String dialogsOf(AppDriver d, Action action) throws Exception {
		StringBuilder seen = new StringBuilder();
		// Shortens the dialog wait while the handler is set. The finally block restores both
		// settings even if the action throws.
		d.dialogTimeoutMs = 300;
		// Records each unanswered dialog's screen text, then dismisses it with OK.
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
	 * A Runnable-like callback that may throw checked exceptions, so lambdas can call delete and
	 * menu.
	 */
	private interface Action {
		void run() throws Exception;
	}

	@Test
	public void recordsInUseStayAndCodesStayUnique() throws Exception {
		try (AppDriver d = open("Master Data", "Daftar Satuan")) {
			seedItems();
			d.menu("Tampil Semua");
			// PCS is used by the seeded items, so its delete is refused and listed, while the
			// unused BOX is deleted.
			String refused = dialogsOf(d, () -> delete(d, "Pieces", "Box"));
			assertTrue(refused, refused.contains("gagal dihapus") && refused.contains("- PCS") && !refused.contains("- BOX"));
			assertShows(d, "Total Data : 1", "\"Pieces\"");
			d.back();
			d.tap("Daftar Item");
			// BRG01 has a stock row, so it stays, while BRG02 is deleted.
			refused = dialogsOf(d, () -> delete(d, "Kopi Bubuk", "Teh Celup"));
			assertTrue(refused, refused.contains("- BRG01") && !refused.contains("- BRG02"));
			assertShows(d, "Total Data : 1", "\"Kopi Bubuk\"");
			d.back();
			d.tap("Daftar Merek");
			d.menu("New");
			d.type("tKode", "ABC");
			d.type("tKeterangan", "Merek ABC");
			save(d);
			d.menu("New");
			d.type("tKode", "ABC");
			d.type("tKeterangan", "Merek Lain");
			// A second brand with code ABC is rejected with an "already exists" dialog, and the
			// entry form stays open.
			String dup = dialogsOf(d, () -> d.menu("Simpan"));
			assertTrue(dup, dup.contains("Merek ABC sudah ada."));
			assertOn(d, atvmastermerekae.class);
		}
	}

	@Test
	public void opnameBooksTheStockOfItsDate() throws Exception {
		try (AppDriver d = open("Persediaan", "Daftar Opname")) {
			seedItems();
			// 5 more came in today; an opname dated yesterday counts against yesterday's 10
			db("INSERT INTO tbl_stok (notransaksi, kodeitem, tanggal, qtyin) VALUES ('BL-000002', 'BRG01', CURRENT_TIMESTAMP, 5)");
			String yesterday = java.time.LocalDate.now().minusDays(1).toString();
			d.menu("New");
			d.tap("btCariKode");
			d.tap("Kopi Bubuk");
			assertShows(d, "tbuku.edit  EditText  \"15.00\"");
			// Queues the date picker's answer with yesterday's ISO date, which makes the book
			// stock drop to yesterday's 10.
			d.answer("Ok", yesterday);
			d.tap("btTanggal");
			assertShows(d, "tbuku.edit  EditText  \"10.00\"");
			d.type("tFisik", "8.00");
			save(d);
			assertShows(d, "Buku : 10 Fisik : 8 Selisih : -2");
			// The -2 adjustment is booked on top of all stock: 10 + 5 - 2 = 13.
			assertEquals("[{stok=13.0000}]", query("SELECT SUM(qtyin - qtyout) AS stok FROM tbl_stok WHERE kodeitem = 'BRG01'"));
		}
	}
}
