/*
 * Drives the sales screens end to end under Robolectric through AppDriver, then checks both the
 * screen text and the stock that Books reports. Master data and opening stock are written straight
 * into the H2 database at MobileServer.jdbcUrl(). Each test calls open() first, which starts the
 * driver, seeds the data over its own connection, logs in and taps into Penjualan; close() shuts
 * the driver after every test. A dialog is answered either by queuing answer() or by a
 * dialogHandler with a short dialogTimeoutMs, whose collected screen text proves that a refusal
 * message appeared.
 */
package com.lorlaro.ipos5p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;
import mobileserver.Books;
import mobileserver.Database;
import mobileserver.MobileServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Sales, sales orders and sales returns, driven from main's menu. Items
 * (Beras 10,000 and Gula 5,000 a PCS, 10 of each in stock) and the customer Budi are stored over JDBC.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesTest {
	/**
	 * Set by open(), so it stays null when a test fails before open() or AppDriver.start()
	 * returns.
	 */
	private AppDriver d;

	@After
	public void close() throws Exception {
		// The guard keeps a failed start from turning into a second NullPointerException that
		// hides the first error.
		if (d != null)
			d.close();
	}

	private static Connection db() throws Exception {
		Properties p = new Properties();
		p.put("user", "sa");
		p.put("password", "");
		// The H2 driver is called directly with user sa and an empty password; each caller closes
		// its own connection, so none is held between UI steps.
		return new org.h2.Driver().connect(MobileServer.jdbcUrl(), p);
	}

	/** Master data and opening stock, then the way in to the Penjualan menu. */
	private void open() throws Exception {
		// The driver starts before the inserts, and the rows below go to the database that the
		// driver's server reads.
		d = AppDriver.start();
		try (Connection c = db()) {
			String item = "INSERT INTO tbl_item (kodeitem, namaitem, satuan, tipe, hargapokok, hargajual) VALUES (?, ?, 'PCS', '1', ?, ?)";
			Database.update(c, item, "BRG1", "Beras", new BigDecimal(8000), new BigDecimal(10000));
			Database.update(c, item, "BRG2", "Gula", new BigDecimal(4000), new BigDecimal(5000));
			for (String k : new String[] {"BRG1", "BRG2"}) {
				// Each item gets PCS with a conversion of 1, so qty and qtybase stay equal in
				// every check.
				Database.update(c, "INSERT INTO tbl_itemsatuan (kodeitem, satuan, jumlahkonv) VALUES (?, 'PCS', 1)", k);
				// Opening stock is 10 of each item under the reference AWAL, so every stock
				// assertion counts down from 10.
				Books.moveStock(c, "AWAL", Timestamp.valueOf("2020-01-01 00:00:00"), k, BigDecimal.TEN, BigDecimal.ZERO);
			}
			Database.update(c, "INSERT INTO tbl_supel (kode, tipe, nama, alamat) VALUES ('PL1', 'PL', 'Budi', 'Jl. Mawar')");
		}
		d.logIn();
		d.tap("Penjualan");
	}

	private static int stock(String item) throws Exception {
		try (Connection c = db()) {
			// intValueExact throws on a fractional or oversized stock rather than rounding it, so
			// a wrong stock value fails loudly.
			return Books.stock(c, item).intValueExact();
		}
	}

	/** Picks an item in the line editor's picker and confirms the line with the quantity given. */
	private void addLine(String name, String qty) throws Exception {
		d.tap("butItem");
		d.tap(name);
		d.type("detail.tJumlah", qty);
		d.tap("detail.btnSubmit");
	}

	/** The settlement dialog's notes field lies inside its scroll content, where scrolling reaches it. */
	private static void notesFit(anywheresoftware.b4a.objects.EditTextWrapper notes) {
		// Compares pixels: the field's bottom edge (top plus height) against the layout height of
		// its parent.
		int bottom = notes.getTop() + notes.getHeight(), content = ((android.view.View) notes.getObject().getParent()).getLayoutParams().height;
		assertTrue(bottom + " > " + content, bottom <= content);
	}

	@Test
	public void saleIsRecordedListedChangedAndDeleted() throws Exception {
		open();
		d.tap("Daftar Penjualan");
		d.menu("New");
		d.tap("btCariPelanggan");
		d.tap("Budi");
		addLine("Beras", "2.00");
		addLine("Gula", "1.00");
		// 2 × 10,000 for Beras plus 1 × 5,000 for Gula gives 25,000.
		assertTrue(d.screen(), d.screen().contains("Sub Total : 25,000"));
		d.menu("Simpan");
		notesFit(atvjualae.mostCurrent._endjual._tketerangan);
		d.type("endjual.tTunai", "25000.00");
		d.answer("OK");
		d.tap("SIMPAN");
		String list = d.screen();
		assertTrue(list, list.contains("== atvjual ==") && list.contains("JL-000001") && list.contains("25,000"));
		// 10 opening stock minus 2 sold leaves 8.
		assertEquals(8, stock("BRG1"));

		// reopened: the lines come back; one more Beras
		d.check("JL-000001");
		d.menu("Edit");
		assertTrue(d.screen(), d.screen().contains("Beras | 2 PCS x 10,000 = 20,000"));
		d.tap("Beras");
		// A line discount of 1,000 takes 2 × 10,000 down to the 18,000 asserted below.
		d.type("detail.nomPotEdit", "1000.00");
		d.tap("detail.btnSubmit");
		assertTrue(d.screen(), d.screen().contains("Beras | 2 PCS x 10,000 = 18,000"));
		d.tap("Beras");
		// The discount goes back to 0 before the quantity becomes 3. The sale then totals 3 ×
		// 10,000 + 5,000 = 35,000, which matches the cash typed.
		d.type("detail.nomPotEdit", "0.00");
		d.type("detail.tJumlah", "3.00");
		d.tap("detail.btnSubmit");
		d.menu("Simpan");
		d.type("endjual.tTunai", "35000.00");
		d.answer("OK");
		d.tap("SIMPAN");
		list = d.screen();
		assertTrue(list, list.contains("JL-000001") && list.contains("35,000") && !list.contains("25,000"));
		// 10 − 3 = 7, so the edit replaces the first sale's stock movement instead of adding a
		// second one.
		assertEquals(7, stock("BRG1"));

		d.check("JL-000001");
		// The confirmation answer is queued before Delete raises its dialog.
		d.answer("Ya");
		d.menu("Delete");
		list = d.screen();
		assertTrue(list, list.contains("Total Data : 0") && !list.contains("JL-000001"));
		// Deleting the sale restores the full opening stock.
		assertEquals(10, stock("BRG1"));
	}

	@Test
	public void orderIsRecordedAndListedButNotWithDownPaymentAboveTotal() throws Exception {
		open();
		d.tap("Daftar Pesanan Penjualan");
		d.menu("New");
		d.tap("btCariPelanggan");
		d.tap("Budi");
		addLine("Gula", "2.00");
		d.menu("Simpan");
		notesFit(atvjualpesananae.mostCurrent._endpesan._tketerangan);
		// Two Gula make a total of 10,000, so a down payment of 12,000 is above the total and must
		// be refused.
		d.type("endpesan.numeditdp", "12000.00");
		StringBuilder shown = new StringBuilder();
		// The handler gets 100 ms per dialog; it records the message and dismisses it with OK.
		d.dialogTimeoutMs = 100;
		d.dialogHandler = drv -> {
			shown.append(drv.screen());
			drv.answer("OK");
		};
		d.tap("SIMPAN");
		// The handler is cleared so that later dialogs use the queued answers again.
		d.dialogHandler = null;
		assertTrue(shown.toString(), shown.toString().contains("Pembayaran DP tidak boleh lebih dari Total Akhir."));
		// The form is still open with its DP field, so nothing was saved.
		assertTrue(d.screen(), d.screen().contains("== atvjualpesananae ==") && d.screen().contains("endpesan.numeditdp"));

		// 4,000 is within the 10,000 total; the list then shows the order at 10,000.
		d.type("endpesan.numeditdp", "4000.00");
		d.answer("OK");
		d.tap("SIMPAN");
		String list = d.screen();
		assertTrue(list, list.contains("== atvjualpesanan ==") && list.contains("PJ-000001") && list.contains("10,000"));
	}

	@Test
	public void returnAgainstASaleIsRecordedAndListed() throws Exception {
		open();
		try (Connection c = db()) {
			// a cash sale of three Beras
			Timestamp t = new Timestamp(System.currentTimeMillis());
			Database.update(c, "INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, subtotal, totalakhir, tunai, kredit)"
					+ " VALUES ('JL-000001', 'JL', ?, 'PL1', 30000, 30000, 30000, 0)", t);
			Database.update(c, "INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase, harga, total)"
					+ " VALUES ('JL-000001', 1, 'BRG1', 'PCS', 3, 3, 10000, 30000)");
			Books.moveStock(c, "JL-000001", t, "BRG1", new BigDecimal(-3), new BigDecimal(24000));
		}
		d.tap("Daftar Penjualan");
		d.check("JL-000001");
		d.menu("Edit");
		d.menu("Retur");
		d.menu("New");
		d.tap("butItem");
		assertTrue(d.screen(), d.screen().contains("Bisa Retur : 3 PCS"));
		d.tap("Item :  BRG1");
		// 4 is above the 3 shown as returnable, so saving must be refused.
		d.type("editdetail.tJumlah", "4.00");
		d.tap("OK");
		d.menu("Simpan");
		notesFit(atvjualreturae.mostCurrent._endretur._tketerangan);
		StringBuilder shown = new StringBuilder();
		d.dialogTimeoutMs = 100;
		d.dialogHandler = drv -> {
			shown.append(drv.screen());
			drv.answer("OK");
		};
		d.tap("SIMPAN");
		d.dialogHandler = null;
		assertTrue(shown.toString(), shown.toString().contains("melebihi jumlah yang bisa diretur"));

		d.tap("Beras");
		d.type("editdetail.tJumlah", "1.00");
		d.tap("OK");
		d.menu("Simpan");
		d.answer("OK");
		d.tap("SIMPAN");
		String list = d.screen();
		assertTrue(list, list.contains("== atvjualretur ==") && list.contains("RJ-000001") && list.contains("10,000"));
		// The 7 left after the sale plus the 1 returned gives 8.
		assertEquals(8, stock("BRG1"));

		// the sale a return refers to stays
		d.back();
		// Two steps back lead out of the return list and the sale editor to the sale list, where
		// Tampil Semua lists all sales.
		d.back();
		d.menu("Tampil Semua");
		d.check("JL-000001");
		d.dialogTimeoutMs = 100;
		d.dialogHandler = drv -> {
			shown.append(drv.screen());
			// The first dialog, the delete confirmation, gets Ya. Once the failure text has been
			// collected, the dialogs after it get OK.
			drv.answer(shown.indexOf("gagal dihapus") < 0 ? "Ya" : "OK");
		};
		d.menu("Delete");
		d.dialogHandler = null;
		// The doubled backslash matches a literal backslash-n in the dialog text, not a line
		// break.
		assertTrue(shown.toString(), shown.toString().contains("gagal dihapus : \\n- JL-000001"));
		// The sale row survives because a return refers to it.
		assertFalse(d.screen().contains("Total Data : 0"));
	}
}
