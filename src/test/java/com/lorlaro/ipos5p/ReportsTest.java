/*
 * Checks the report and chart screens against one fixed set of books. Each test calls open, which
 * writes the books over a direct H2 connection, registers the local server in the app by its HTTP
 * port, logs in and taps through the given menus. The test then sets a filter with the dialog
 * helpers and reads the result either from the driver's screen dump or from the data held by the
 * visible chart. header and item write transaction headers, lines and stock moves, and the amounts
 * in each Books.post call add up to zero for that document. The driver sits in a field so the
 * After method can close it even when a test fails.
 */
package com.lorlaro.ipos5p;

import static org.junit.Assert.assertEquals;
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
 * The reports and charts, each opened from main's menus after the books below are stored:
 * a purchase on credit, two cash sales, a credit sale, a sales return, a supplier payment and a cash-out,
 * all in March 2024, stored as the shared data model says (header, lines, stock moves, journal).
 */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
	private AppDriver d;

	@After
	public void close() throws Exception {
		// If the app fails to start, no driver is stored, so the null check lets the cleanup skip
		// closing it.
		if (d != null)
			d.close();
	}

	// ------------------------------------------------------------------ the books

	private static BigDecimal n(long v) {
		return BigDecimal.valueOf(v);
	}

	private static Timestamp t(String day) {
		// Timestamp.valueOf needs the "yyyy-mm-dd hh:mm:ss" form. A fixed morning time places
		// every seeded row on its day inside any filter that covers that day.
		return Timestamp.valueOf(day + " 10:00:00");
	}

	private static void header(Connection c, String no, String tipe, String day, String supel, String ref, long total,
			long cash, long credit, String due, String acc) throws Exception {
		// subtotal and totalakhir both take the same total, so the books carry no discounts. The
		// null check on due is needed because t(null) would build an unparseable string and throw.
		Database.update(c, "INSERT INTO tbl_trans (notransaksi, tipe, tanggal, kodesupel, kantor, userid, notrsref, subtotal,"
				+ " totalakhir, tunai, kredit, jatuhtempo, kodeacc) VALUES (?, ?, ?, ?, 'PUSAT', 'ADMIN', ?, ?, ?, ?, ?, ?, ?)",
				no, tipe, t(day), supel, ref, n(total), n(total), n(cash), n(credit), due == null ? null : t(due), acc);
	}

	/** An item line with its stock move (qty > 0 in, < 0 out) at the given stock value. */
	private static void item(Connection c, String no, int line, String day, String item, long qty, long price, long value)
			throws Exception {
		// The line stores the absolute quantity, and only the stock move gets the sign. For
		// example, selling 5 Gula at 7,000 stores qty 5 and total 35,000, while the stock move
		// gets -5 valued at the 25,000 cost, because value is stock value and not the sale price.
		Database.update(c, "INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeitem, satuan, qty, qtybase, harga, total)"
				+ " VALUES (?, ?, ?, 'PCS', ?, ?, ?, ?)", no, line, item, n(Math.abs(qty)), n(Math.abs(qty)), n(price),
				n(Math.abs(qty) * price));
		Books.moveStock(c, no, t(day), item, n(qty), n(value));
	}

	private static void books(Connection c) throws Exception {
		String ins = "INSERT INTO tbl_item (kodeitem, namaitem, jenis, merek, satuan, hargapokok, hargajual) VALUES (?, ?, 'SEMBAKO', ?, 'PCS', ?, ?)";
		Database.update(c, ins, "BRG1", "Beras", "A", n(10000), n(12000));
		Database.update(c, ins, "BRG2", "Gula", "B", n(5000), n(7000));
		String sup = "INSERT INTO tbl_supel (kode, tipe, nama) VALUES (?, ?, ?)";
		Database.update(c, sup, "PL1", "PL", "Budi");
		Database.update(c, sup, "PL2", "PL", "Citra");
		Database.update(c, sup, "SU1", "SU", "Sumber");
		// purchase on credit, due at the end of March; 40000 of it paid on the 20th
		header(c, "BL-000001", Books.PURCHASE, "2024-03-01", "SU1", null, 200000, 0, 160000, "2024-03-31", null);
		// Lines: 10 x 10,000 + 20 x 5,000 = 200,000, matching the header total and the inventory
		// posting.
		item(c, "BL-000001", 1, "2024-03-01", "BRG1", 10, 10000, 100000);
		item(c, "BL-000001", 2, "2024-03-01", "BRG2", 20, 5000, 100000);
		Books.post(c, "BL-000001", t("2024-03-01"), "Pembelian", Books.INVENTORY, n(200000), Books.PAYABLE, n(-200000));
		// two cash sales
		header(c, "JL-000001", Books.SALE, "2024-03-05", "PL1", null, 24000, 24000, 0, null, null);
		item(c, "JL-000001", 1, "2024-03-05", "BRG1", -2, 12000, 20000);
		// The cost of sales equals the stock value moved out: 2 Beras at 10,000 = 20,000.
		Books.post(c, "JL-000001", t("2024-03-05"), "Penjualan", Books.CASH, n(24000), Books.SALES, n(-24000),
				Books.COST_OF_SALES, n(20000), Books.INVENTORY, n(-20000));
		header(c, "JL-000002", Books.SALE, "2024-03-10", "PL2", null, 47000, 47000, 0, null, null);
		item(c, "JL-000002", 1, "2024-03-10", "BRG2", -5, 7000, 25000);
		item(c, "JL-000002", 2, "2024-03-10", "BRG1", -1, 12000, 10000);
		Books.post(c, "JL-000002", t("2024-03-10"), "Penjualan", Books.CASH, n(47000), Books.SALES, n(-47000),
				Books.COST_OF_SALES, n(35000), Books.INVENTORY, n(-35000));
		// a credit sale, due on the 20th
		header(c, "JL-000003", Books.SALE, "2024-03-12", "PL1", null, 36000, 0, 36000, "2024-03-20", null);
		item(c, "JL-000003", 1, "2024-03-12", "BRG1", -3, 12000, 30000);
		Books.post(c, "JL-000003", t("2024-03-12"), "Penjualan", Books.RECEIVABLE, n(36000), Books.SALES, n(-36000),
				Books.COST_OF_SALES, n(30000), Books.INVENTORY, n(-30000));
		// one Gula of the second sale comes back, refunded in cash
		header(c, "RJ-000001", Books.SALES_RETURN, "2024-03-15", "PL2", "JL-000002", 7000, 7000, 0, null, null);
		// The returned Gula goes back into stock at its 5,000 cost, and the journal reverses that
		// much cost of sales while refunding 7,000 in cash.
		item(c, "RJ-000001", 1, "2024-03-15", "BRG2", 1, 7000, 5000);
		Books.post(c, "RJ-000001", t("2024-03-15"), "Retur", Books.SALES_RETURNS, n(7000), Books.CASH, n(-7000),
				Books.INVENTORY, n(5000), Books.COST_OF_SALES, n(-5000));
		// the supplier payment
		header(c, "BH-000001", Books.PAYABLE_PAYMENT, "2024-03-20", "SU1", null, 40000, 40000, 0, null, Books.CASH);
		// The payment's single line points at the purchase through notrsref and carries the amount
		// paid.
		Database.update(c, "INSERT INTO tbl_trans_detail (notransaksi, nourut, notrsref, total) VALUES (?, 1, ?, ?)",
				"BH-000001", "BL-000001", n(40000));
		Books.post(c, "BH-000001", t("2024-03-20"), "Bayar hutang", Books.PAYABLE, n(40000), Books.CASH, n(-40000));
		// the cash-out: electricity
		header(c, "KK-000001", Books.CASH_OUT, "2024-03-25", null, null, 15000, 15000, 0, null, Books.CASH);
		// The cash-out line carries the expense account and its debit, and the header names the
		// cash account it is paid from.
		Database.update(c, "INSERT INTO tbl_trans_detail (notransaksi, nourut, kodeacc, debet, total, keterangan)"
				+ " VALUES (?, 1, ?, ?, ?, 'Listrik')", "KK-000001", Books.EXPENSE, n(15000), n(15000));
		Books.post(c, "KK-000001", t("2024-03-25"), "Listrik", Books.EXPENSE, n(15000), Books.CASH, n(-15000));
	}

	// ------------------------------------------------------------------ the way there

	/** Stores the books, registers the server, logs in and opens the report from the Laporan menus. */
	private void open(String... menus) throws Exception {
		d = AppDriver.start();
		Properties p = new Properties();
		p.put("user", "sa");
		p.put("password", "");
		// The books are written before any menu opens, so every report reads them on its first
		// query.
		try (Connection c = new org.h2.Driver().connect(MobileServer.jdbcUrl(), p)) {
			books(c);
		}
		// The app is pointed at the test server's HTTP port before the registration taps, which
		// enter only a name and the loopback address.
		mappconfig._srv_port = String.valueOf(MobileServer.httpPort());
		d.tap("butDaftar");
		d.type("tNama", "Lokal");
		d.type("tIP", "127.0.0.1");
		d.tap("butCekDB");
		d.tap("butSimpan");
		d.tap("butLogin");
		d.tap("butPilihServer");
		d.tap("Lokal");
		d.type("tUser", "admin");
		d.type("tPass", "admin");
		d.tap("butLogin");
		for (String m : menus)
			d.tap(m);
	}

	/** Taps the filter dialog's view whose field name is name (the dialog's own field name differs by screen). */
	private void tapDialog(String name) throws Exception {
		// The pattern finds the first token that ends in "." plus name and is followed by
		// whitespace, ignoring case. For example, "buttglawal" matches whatever dialog field
		// prefix the current screen uses. Because name is not quoted, it should hold no regex
		// metacharacters.
		java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\S+\\." + name + ")\\s", java.util.regex.Pattern.CASE_INSENSITIVE)
				.matcher(d.screen());
		assertTrue(name, m.find());
		d.tap(m.group(1));
	}

	/** Picks a date (yyyy-mm-dd) with the dialog's calendar button of that name. */
	private void date(String button, String day) throws Exception {
		// The answer is queued before the tap, because the date picker opens on the tap and takes
		// the queued day.
		d.answer("Ok", day);
		tapDialog(button);
	}

	/** Opens the filter, picks the period with the from and to buttons (from may be null), searches. */
	private void period(String fromButton, String from, String toButton, String to) throws Exception {
		d.menu("Filter");
		// Reports that filter up to a single date pass a null from and use only the to button.
		if (from != null)
			date(fromButton, from);
		date(toButton, to);
		d.tap("CARI");
	}

	private void period(String from, String to) throws Exception {
		period("buttglawal", from, "buttglsampai", to);
	}

	/** The screen, checked to show every text given. */
	private String shows(String... texts) {
		String s = d.screen();
		for (String t : texts)
			assertTrue(t + " in\n" + s, s.contains(t));
		return s;
	}

	/** How many list rows (titles) start with the prefix. */
	private int rows(String prefix) {
		// Counts list titles by splitting the dump at each TextView text that starts with the
		// quoted prefix; limit -1 keeps trailing pieces, so three matches give four pieces and a
		// count of 3.
		return d.screen().split("TextView  \"" + java.util.regex.Pattern.quote(prefix), -1).length - 1;
	}

	/** The values the visible chart draws, as "label=value" joined by spaces. */
	private String chart() {
		StringBuilder sb = new StringBuilder();
		java.util.ArrayDeque<android.view.View> q = new java.util.ArrayDeque<>();
		// Walks the view tree breadth-first from the window's root.
		q.add(d.current().getWindow().getDecorView());
		while (!q.isEmpty()) {
			android.view.View v = q.poll();
			// A shown chart's first data set is read as x label and rounded value, and its
			// children are not searched. Charts that are not shown are skipped.
			if (v instanceof com.github.mikephil.charting.charts.Chart && v.isShown()) {
				com.github.mikephil.charting.data.ChartData<?> data = ((com.github.mikephil.charting.charts.Chart<?>) v).getData();
				for (com.github.mikephil.charting.data.Entry e : data.getDataSets().get(0).getYVals())
					sb.append(data.getXVal(e.getXIndex())).append('=').append(Math.round(e.getVal())).append(' ');
			} else if (v instanceof android.view.ViewGroup) {
				for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++)
					q.add(((android.view.ViewGroup) v).getChildAt(i));
			}
		}
		return sb.toString().trim();
	}

	// ------------------------------------------------------------------ one test per report

	@Test
	public void purchasesRecap() throws Exception {
		open("Laporan", "Laporan Pembelian", "Laporan Pembelian Rekap");
		period("2024-03-01", "2024-03-31");
		// Items 10 + 20 = 30. Bayar Kredit shows the whole 200,000 even though the header's kredit
		// holds 160,000.
		shows("BL-000001", "Jml Item : 30     Total Akhir : 200,000", "Bayar Tunai : 0     Bayar Kredit : 200,000");
	}

	@Test
	public void purchasesByDay() throws Exception {
		open("Laporan", "Laporan Pembelian", "Laporan Pembelian Rekap Harian");
		period("2024-03-01", "2024-03-31");
		shows("Tgl :  01/03/24", "Jml Trs : 1     Total Trs : 200,000", "Bayar Kredit : 200,000");
	}

	@Test
	public void salesRecap() throws Exception {
		open("Laporan", "Laporan Penjualan", "Laporan Penjualan Rekap");
		period("2024-03-01", "2024-03-31");
		// Three sales: 24,000 + 47,000 + 36,000 = 107,000, of which 71,000 is cash and 36,000
		// credit. The return does not enter this recap.
		assertEquals(3, rows("JL-"));
		shows("Jml Item : 11     Total Akhir : 107,000", "Bayar Tunai : 71,000     Bayar Kredit : 36,000");
	}

	@Test
	public void salesByDay() throws Exception {
		open("Laporan", "Laporan Penjualan", "Laporan Penjualan Rekap Harian");
		period("2024-03-01", "2024-03-31");
		assertEquals(3, rows("Tgl :  "));
		shows("Jml Trs : 3     Total Trs : 107,000", "Bayar Tunai : 71,000     Bayar Kredit : 36,000");
	}

	@Test
	public void salesPerItemLessReturns() throws Exception {
		open("Laporan", "Laporan Penjualan", "Laporan Penjualan Item Kurang Retur");
		period("2024-03-01", "2024-03-31");
		// Beras sells 2 + 1 + 3 = 6 with no returns. Gula sells 5 with 1 returned, so 4 x 7,000 =
		// 28,000. Together that is 10 units and 72,000 + 28,000 = 100,000.
		shows("Jual : 6 | Retur : 0", "Jual : 5 | Retur : 1", "Total Jual - Retur : 4 | Total Harga : 28,000",
				"Total Jual - Retur : 10", "Total Harga : 100,000");
	}

	@Test
	public void dailySalesChart() throws Exception {
		open("Laporan", "Laporan Penjualan", "Laporan Grafik Omset Penjualan Harian (Setelah kurang retur)");
		d.menu("Filter");
		d.tap("Maret");
		d.type("dialogFilter.edTahun", "2024");
		d.tap("CARI");
		String c = chart();
		// Each day of the month gets a point, empty days included. The return day shows -7,000
		// because returns are subtracted.
		assertTrue(c, c.startsWith("1=0 2=0 3=0 4=0 5=24000 ") && c.contains(" 10=47000 11=0 12=36000 ")
				&& c.contains(" 15=-7000 ") && c.contains(" 31=0"));
	}

	@Test
	public void monthlySalesChart() throws Exception {
		open("Laporan", "Laporan Penjualan", "Laporan Grafik Omset Penjualan Bulanan (Setelah kurang retur)");
		d.menu("Filter");
		d.type("dialogFilter.edTahun", "2024");
		d.tap("CARI");
		// March is 107,000 in sales minus the 7,000 return = 100,000.
		assertEquals("Jan=0 Feb=0 Mar=100000 Apr=0 Mei=0 Jun=0 Jul=0 Agu=0 Sep=0 Okt=0 Nov=0 Des=0", chart());
	}

	@Test
	public void bestSellingItemsChart() throws Exception {
		open("Laporan", "Laporan Penjualan", "Laporan Grafik Pejualan Item Terbaik");
		period("2024-03-01", "2024-03-31");
		// Beras 6 and Gula 5 are gross sales. Ticking cbKurangiRetur subtracts the one returned
		// Gula.
		assertTrue(chart(), chart().startsWith("Beras=6 Gula=5"));
		d.menu("Filter");
		d.tap("dialogFilter.cbKurangiRetur");
		d.tap("CARI");
		assertTrue(chart(), chart().startsWith("Beras=6 Gula=4"));
		d.menu("Filter");
		// With the count field emptied, searching raises a notice about the limit of 15, which the
		// handler captures and dismisses.
		d.type("dialogFilter.tJumlah", "");
		StringBuilder shown = new StringBuilder();
		d.dialogTimeoutMs = 100;
		d.dialogHandler = drv -> {
			shown.append(drv.screen());
			drv.answer("OK");
		};
		d.tap("CARI");
		d.dialogHandler = null;
		assertTrue(shown.toString(), shown.toString().contains("Jumlah dibatasi sampai 15"));
	}

	@Test
	public void outstandingPayables() throws Exception {
		open("Laporan", "Laporan Hutang", "Laporan Hutang Beredar");
		period(null, null, "buttgl", "2024-03-31");
		// The dump writes line breaks inside a text as a backslash and n, which is why the
		// expected text contains "\\n". The purchase still owes 200,000 - 40,000 = 160,000.
		shows("BL-000001", "Sisa : 160,000", "Jml : 1\\nTotal Kredit : 200,000\\nSisa Kredit : 160,000");
	}

	@Test
	public void payablesDue() throws Exception {
		open("Laporan", "Laporan Hutang", "Laporan Hutang Jatuh Tempo");
		period(null, null, "buttgl", "2024-03-31");
		// The filter date is the purchase's due date, so its age past due is 0.
		shows("Laporan Hutang Jatuh Tempo", "BL-000001", "Umur JT : 0", "Sisa Kredit : 160,000");
	}

	@Test
	public void payablePayments() throws Exception {
		open("Laporan", "Laporan Pembayaran Hutang");
		// This dialog names its date buttons differently, so both are passed.
		period("tglawalbutton", "2024-03-01", "tglsampaibutton", "2024-03-31");
		shows("BH-000001", "Total Byr. : 40,000");
	}

	@Test
	public void outstandingReceivables() throws Exception {
		open("Laporan", "Laporan Piutang", "Laporan Piutang Beredar");
		period(null, null, "buttglsampai", "2024-03-31");
		shows("JL-000003", "Sisa : 36,000", "Sisa Kredit : 36,000");
	}

	@Test
	public void receivablesDue() throws Exception {
		open("Laporan", "Laporan Piutang", "Laporan Piutang Jatuh Tempo");
		period(null, null, "buttglsampai", "2024-03-31");
		// The credit sale fell due 11 days before the filter date.
		shows("JL-000003", "Umur JT : 11", "Sisa Kredit : 36,000");
	}

	@Test
	public void generalLedger() throws Exception {
		open("Laporan", "Laporan Keuangan", "Laporan Buku Besar");
		d.menu("Filter");
		date("buttglawal", "2024-03-01");
		date("buttglakhir", "2024-03-31");
		d.type("filterDialog.edSearch", Books.CASH);
		d.tap("CARI");
		// Cash lines: two sales in, and the return refund, supplier payment and cash-out going
		// out, five rows in all. Debit 24,000 + 47,000 = 71,000, credit 7,000 + 40,000 + 15,000 =
		// 62,000, balance 9,000.
		assertEquals(5, rows("JL-") + rows("RJ-") + rows("BH-") + rows("KK-"));
		shows("Laporan Buku Besar | 1-101", "Total Debet : 71,000     Total Kredit : 62,000", "Saldo Akhir : 9,000");
	}

	@Test
	public void stockCard() throws Exception {
		open("Master Data", "Kartu Stok");
		d.menu("Filter");
		d.type("dialogFilter.itemCodeEdit", "BRG1");
		d.tap("Maret");
		d.type("dialogFilter.yearEdit", "2024");
		d.tap("CARI");
		// BRG1 has one purchase row and three sale rows. In 10, out 2 + 1 + 3 = 6, leaves 4.
		assertEquals(4, rows("BL-") + rows("JL-"));
		shows("Saldo Awal : 0     Masuk : 10\\nKeluar : 6     Saldo Akhir : 4");
	}

	@Test
	public void profitAndLoss() throws Exception {
		open("Laporan", "Laporan Keuangan", "Laporan Laba Rugi");
		d.menu("Filter");
		d.tap("Maret");
		d.type("dialogFilter.cTahun", "2024");
		d.tap("CARI");
		// Revenue 107,000 - 7,000 = 100,000. Cost 20,000 + 35,000 + 30,000 - 5,000 = 80,000, gross
		// 20,000, less 15,000 expense gives 5,000 net.
		shows("4-101 - Penjualan", "107,000", "4-102 - Retur Penjualan", "-7,000", "5-101 - Harga Pokok Penjualan",
				"6-101 - Biaya Operasional", "Pendapatan : 100,000     HPP : 80,000\\nLaba Kotor : 20,000     Biaya : 15,000\\nLaba Bersih : 5,000");
	}

	@Test
	public void profitAndLossYearToDate() throws Exception {
		open("Laporan", "Laporan Keuangan", "Laporan Laba Rugi YTD");
		period(null, null, "endDateButton", "2024-12-31");
		// Only the end-date button is picked, so the total runs up to that date.
		shows("Sampai Tgl : 31/12/2024", "Laba Kotor : 20,000     Biaya : 15,000\\nLaba Bersih : 5,000");
	}

	@Test
	public void profitChart() throws Exception {
		open("Laporan", "Laporan Keuangan", "Laporan Grafik Laba Rugi");
		d.menu("Filter");
		d.tap("2024");
		d.tap("CARI");
		assertEquals("Jan=0 Feb=0 Mar=5000 Apr=0 Mei=0 Jun=0 Jul=0 Agu=0 Sep=0 Okt=0 Nov=0 Des=0", chart());
		d.menu("Filter");
		// After the filter is reopened, its year spinner holds 101 choices.
		assertEquals(101, atvlaplabarugichart.mostCurrent._dialogfilter._yearspinner.getObject().getCount());
	}

	@Test
	public void monthProfitChart() throws Exception {
		open("Laporan", "Laporan Keuangan", "Laporan Grafik Laba Rugi Per Bulan");
		d.menu("Filter");
		d.tap("Maret");
		d.tap("2024");
		d.tap("CARI");
		// The same month figures as the profit and loss test, drawn as five bars.
		assertEquals("Pendapatan=100000 HPP=80000 Laba Kotor=20000 Biaya=15000 Laba Bersih=5000", chart());
		d.menu("Filter");
		assertEquals(101, atvlaplabarugiperbulanchart.mostCurrent._dialogfilter._tahunspinner.getObject().getCount());
	}

	@Test
	public void balanceSheet() throws Exception {
		open("Laporan", "Laporan Keuangan", "Laporan Neraca");
		period(null, null, "butAkhir", "2024-03-31");
		// Inventory is 200,000 - 20,000 - 35,000 - 30,000 + 5,000 = 120,000. Assets 9,000 +
		// 120,000 + 36,000 receivable = 165,000, matched by 160,000 payable plus the 5,000 current
		// profit.
		shows("1-101 - Kas", "9,000", "1-301 - Persediaan Barang", "120,000", "2-101 - Hutang Usaha", "160,000", "Laba Berjalan",
				"Total Aktiva : 165,000\\nKewajiban : 160,000     Modal : 5,000\\nTotal Pasiva : 165,000");
	}

	// ------------------------------------------------------------------ narrower filters and empty reports

	@Test
	public void narrowerFiltersShowFewerRows() throws Exception {
		open("Laporan", "Laporan Penjualan", "Laporan Penjualan Rekap");
		// Up to the 10th only the first two sales count: 24,000 + 47,000 = 71,000.
		period("2024-03-01", "2024-03-10");
		assertEquals(2, rows("JL-"));
		shows("Total Akhir : 71,000");
		d.menu("Filter");
		// Only the to date is picked again, so the earlier from date is expected to stay, and the
		// customer range narrows the result to the single PL2 sale.
		date("buttglsampai", "2024-03-31");
		d.type("dialogFilter.e_SupelAwal", "PL2");
		d.type("dialogFilter.e_SupelSampai", "PL2");
		d.tap("CARI");
		assertEquals(1, rows("JL-"));
		shows("JL-000002", "Total Akhir : 47,000");
		// Two back presses leave the report and its submenu, returning to the menu that lists
		// Laporan Keuangan.
		d.back();
		d.back();
		d.tap("Laporan Keuangan");
		d.tap("Laporan Buku Besar");
		d.menu("Filter");
		date("buttglawal", "2024-03-01");
		date("buttglakhir", "2024-03-12");
		d.type("filterDialog.edSearch", Books.CASH);
		d.tap("CARI");
		// Up to the 12th the cash account has only the two cash sales: 71,000 debit, no credit.
		assertEquals(2, rows("JL-") + rows("RJ-") + rows("BH-") + rows("KK-"));
		shows("Total Debet : 71,000     Total Kredit : 0", "Saldo Akhir : 71,000");
	}

	@Test
	public void filtersMatchingNothingShowEmptyReports() throws Exception {
		open("Laporan", "Laporan Pembelian", "Laporan Pembelian Rekap");
		// A year before the books holds no purchases, so the footer totals are zero.
		period("2023-01-01", "2023-12-31");
		assertEquals(0, rows("BL-"));
		shows("Jml Item : 0     Total Akhir : 0");
		d.back();
		d.back();
		d.tap("Laporan Hutang");
		d.tap("Laporan Hutang Jatuh Tempo");
		// The filter date falls one day before the purchase's due date, so nothing is shown as
		// due.
		period(null, null, "buttgl", "2024-03-30");
		assertEquals(0, rows("BL-"));
		shows("Jml : 0\\nTotal Kredit : 0");
		d.back();
		d.back();
		d.tap("Laporan Keuangan");
		d.tap("Laporan Laba Rugi");
		d.menu("Filter");
		// February has no postings, so no account rows appear and the net profit is 0.
		d.tap("Februari");
		d.type("dialogFilter.cTahun", "2024");
		d.tap("CARI");
		assertEquals(0, rows("4-") + rows("5-") + rows("6-"));
		shows("Periode : Februari 2024", "Laba Bersih : 0");
		d.back();
		d.tap("Laporan Grafik Laba Rugi Per Bulan");
		d.menu("Filter");
		d.tap("Februari");
		d.tap("2024");
		d.tap("CARI");
		// With no data every bar is drawn as 0, rather than the chart being left empty.
		assertEquals("Pendapatan=0 HPP=0 Laba Kotor=0 Biaya=0 Laba Bersih=0", chart());
	}
}
