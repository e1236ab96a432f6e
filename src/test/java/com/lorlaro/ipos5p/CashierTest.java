/*
 * Runs the app under Robolectric through AppDriver against the H2 database that MobileServer uses,
 * seeds rows over JDBC, then drives the Penjualan screens with taps and typed values. Each test
 * checks what the screens and message boxes showed, and in some cases the printer output file,
 * against the rows the server wrote, which are read back with value(). Message boxes are answered
 * OK by a handler that first appends their screen to messages, so refusals and save confirmations
 * can be asserted afterwards.
 */
package com.lorlaro.ipos5p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.util.Properties;
import mobileserver.Database;
import mobileserver.MobileServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tablet cashier and customer payments, driven from main's menu. The items
 * Buku Tulis (5,000) and Pulpen (2,500) and the customer Toko Maju are stored over JDBC.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {
	private AppDriver d;
	/** The screens shown while a message box waited for its answer. */
	private final StringBuilder messages = new StringBuilder();

	@After
	public void close() throws Exception {
		// The null check covers a test that failed before AppDriver.start() returned a driver.
		if (d != null)
			d.close();
	}

	/**
	 * Each call opens a new connection to the same URL the server is given, so rows seeded here
	 * are the rows the app reads.
	 */
	private static Connection db() throws Exception {
		Properties p = new Properties();
		p.put("user", "sa");
		p.put("password", "");
		return new org.h2.Driver().connect(MobileServer.jdbcUrl(), p);
	}

	/**
	 * Reads one value of the first row and closes the connection straight away.
	 */
	private static String value(String sql, Object... args) throws Exception {
		try (Connection c = db()) {
			return Database.scalar(c, sql, args);
		}
	}

	/** Master data, then the way in to the Penjualan menu; every message box is answered OK and kept. */
	private void open(String... sql) throws Exception {
		// The driver is started before seeding, and the connection is closed before the app is
		// used.
		d = AppDriver.start();
		try (Connection c = db()) {
			String item = "INSERT INTO tbl_item (kodeitem, namaitem, satuan, tipe, hargapokok, hargajual) VALUES (?, ?, 'PCS', '1', ?, ?)";
			Database.update(c, item, "B001", "Buku Tulis", new BigDecimal(3000), new BigDecimal(5000));
			Database.update(c, item, "P001", "Pulpen", new BigDecimal(1500), new BigDecimal(2500));
			// A conversion of 1 for PCS makes each line's base quantity equal its quantity, so
			// stock moves by the number sold.
			for (String k : new String[] {"B001", "P001"})
				Database.update(c, "INSERT INTO tbl_itemsatuan (kodeitem, satuan, jumlahkonv) VALUES (?, 'PCS', 1)", k);
			Database.update(c, "INSERT INTO tbl_supel (kode, tipe, nama, jatuhtempo) VALUES ('C001', 'PL', 'Toko Maju', 30)");
			// Extra statements run after the master rows, so they may update or refer to B001,
			// P001 and C001.
			for (String s : sql)
				Database.update(c, s);
		}
		d.dialogTimeoutMs = 100;
		// Set before logIn, so the handler is already in place when any message box appears later
		// in the test.
		d.dialogHandler = drv -> {
			messages.append(drv.screen());
			drv.answer("OK");
		};
		d.logIn();
		d.tap("Penjualan");
	}

	@Test
	public void cashSaleIsSavedAndItsReceiptPrinted() throws Exception {
		open();
		// the receipt printer chosen in the printer settings: the Bluetooth stand-in
		main._sqldb.ExecNonQuery("UPDATE Setting SET mac_address = '02:00:00:00:00:01', nama_printer = 'Printer Stand-in'");
		d.tap("Kasir Mode Tablet");
		// one line picked from the item list with its quantity, one added by its code
		d.tap("butCari");
		d.tap("Buku Tulis");
		d.type("detail.tJumlah", "2.00");
		d.tap("detail.btnSubmit");
		d.type("tKode", "P001");
		d.tap("butCari");
		// The total is 2 × 5,000 + 1 × 2,500 = 12,500.
		assertTrue(d.screen(), d.screen().contains("TOTAL : 12,500"));
		d.tap("butBayar");
		d.type("bayar.numEditCash", "20000.00");
		d.tap("SIMPAN DAN CETAK");
		// Saving and printing finish after the tap, so the test waits before reading messages and
		// the output file.
		d.waitMs(1500);
		assertTrue(messages.toString(), messages.toString().contains("Simpan Berhasil : KS-000001"));
		String receipt = new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(),
				"printer-output.txt").toPath()), StandardCharsets.UTF_8);
		assertTrue(receipt, receipt.contains("Buku Tulis") && receipt.contains("2 PCS x 5,000             10,000"));
		assertTrue(receipt, receipt.contains("Pulpen") && receipt.contains("Total      :              12,500"));
		// The change is 20,000 − 12,500 = 7,500.
		assertTrue(receipt, receipt.contains("Kembali    :               7,500"));
		// The stored cash is the 12,500 kept, not the 20,000 tendered, and kredit is 0 because the
		// payment covered the total.
		assertEquals("12500|12500|0", value("SELECT CAST(totalakhir AS INT) || '|' || CAST(tunai AS INT) || '|' || CAST(kredit AS INT)"
				+ " FROM tbl_trans WHERE notransaksi = 'KS-000001' AND tipe = 'KS'"));
		// No stock was seeded, so selling two Buku Tulis leaves a balance of −2.
		assertEquals("-2", value("SELECT CAST(SUM(qtyin - qtyout) AS INT) FROM tbl_stok WHERE kodeitem = 'B001'"));
		// the form is ready for the next customer
		assertTrue(d.screen(), d.screen().contains("lvdetail  SimpleListView  0 rows"));
	}

	@Test
	public void aCustomersExcludedTaxIsAddedToTheSaleAndKeptWhenReopened() throws Exception {
		// The customer's tax setting is Exclude, so the tax is added on top of the price instead
		// of being taken out of it.
		open("UPDATE tbl_supel SET syspajak = 'Exclude' WHERE kode = 'C001'");
		d.tap("Kasir Mode Tablet");
		d.tap("butPelanggan");
		d.tap("Toko Maju");
		d.type("tKode", "B001");
		d.tap("butCari");
		d.tap("butDiskon");
		d.type("endkasir.tPrPajak", "10.00");
		d.tap("KEMBALI");
		// An excluded tax of 10% on 5,000 is 500, which gives a total of 5,500.
		assertTrue(d.screen(), d.screen().contains("TOTAL : 5,500"));
		d.tap("butBayar");
		d.type("bayar.numEditCash", "5500.00");
		d.tap("SIMPAN DAN CETAK");
		d.waitMs(1500);
		assertEquals("500|5500", value("SELECT CAST(pajak AS INT) || '|' || CAST(totalakhir AS INT) FROM tbl_trans"
				+ " WHERE notransaksi = 'KS-000001'"));
		// Goes back to the menu so the sale can be reopened from its list.
		d.back();
		d.tap("Daftar Kasir");
		d.check("KS-000001");
		d.menu("Edit");
		// Showing 5,500 again means the tax was read back with the sale, not worked out again
		// without it.
		assertTrue(d.screen(), d.screen().contains("TOTAL : 5,500"));
	}

	@Test
	public void customerPaymentLowersTheBalanceAndMayNotExceedIt() throws Exception {
		// This seeds a credit sale with 10,000 still open for C001, which is what the payment
		// screen lists.
		open("INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, subtotal, totalakhir, kredit)"
				+ " VALUES ('JL-000001', 'JL', CURRENT_TIMESTAMP, 'C001', 10000, 10000, 10000)");
		d.tap("Daftar Bayar Piutang");
		d.menu("New");
		d.tap("butPelanggan");
		d.tap("Toko Maju");
		d.tap("JL-000001");
		d.type("detailPiutang.tkrd_jml_byr", "15000.00");
		d.tap("OK");
		// 15,000 is more than the 10,000 still open, so the line is refused and the box is
		// answered OK.
		assertTrue(messages.toString(), messages.toString().contains("Jumlah Bayar yang diinput lebih besar dari Total."));
		d.type("detailPiutang.tkrd_jml_byr", "4000.00");
		d.tap("OK");
		d.menu("Simpan");
		d.tap("SIMPAN");
		assertTrue(d.screen(), d.screen().contains("BP-000001") && d.screen().contains("4,000"));
		// The open amount falls from 10,000 to 10,000 − 4,000 = 6,000.
		assertEquals("6000", value("SELECT CAST(kredit AS INT) FROM tbl_trans WHERE notransaksi = 'JL-000001'"));
	}

	@Test
	public void aCashierSaleOpenedFromItsListIsReadAndLockedUntilClosed() throws Exception {
		open("INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, subtotal, totalakhir, tunai)"
				+ " VALUES ('KS-000007', 'KS', CURRENT_TIMESTAMP, 'C001', 5000, 5000, 5000)",
				"INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase, harga, total)"
						+ " VALUES ('KS-000007', 1, 'B001', 'PCS', 1, 1, 5000, 5000)");
		d.tap("Daftar Kasir");
		d.check("KS-000007");
		d.menu("Edit");
		String s = d.screen();
		assertTrue(s, s.contains("Pelanggan : Toko Maju") && s.contains("Buku Tulis | 1 PCS x 5,000 = 5,000"));
		// Opening the sale for editing takes the lock, which holds the logged-in user before the
		// separator.
		assertTrue(value("SELECT stsonline FROM tbl_trans WHERE notransaksi = 'KS-000007'").startsWith("ADMIN|"));
		d.back();
		assertTrue(d.screen(), d.screen().contains("== atvkasir =="));
		// Leaving the form frees the lock again, so the column reads empty.
		assertEquals("", value("SELECT stsonline FROM tbl_trans WHERE notransaksi = 'KS-000007'"));
	}
}
