/*
 * Walks the app's way in as a user would: registering a local or cloud server, logging in by
 * server or by company code, logout and auto-login, every menu entry, the about screen,
 * notifications and printer set-up. Each test owns one AppDriver in try-with-resources; loggedIn()
 * chains register() and login() to reach atvmenu. Screens are identified by the current Activity
 * class and by the text dump from screen(). answerDialogs() installs a handler that answers any
 * modal dialog with OK and keeps its text for later assertions.
 */
package com.lorlaro.ipos5p;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import java.sql.Connection;
import java.sql.DriverManager;
import mobileserver.MobileServer;
import mobileserver.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The way in, each driven from main as a user drives it. */
@RunWith(RobolectricTestRunner.class)
public class WayInTest {
	/** Every menu group with its entries: "entry=screen", or "report group>entry=screen". */
	private static final String[][] MENU = {
		{"Master Data", "Daftar Item=atvmasteritem", "Kartu Stok=atvlapitemkartustok", "Daftar Pelanggan=atvmasterpelanggan",
			"Daftar Supplier=atvmastersupplier", "Daftar Sales=atvmastersales", "Daftar Jenis=atvmasterjenis",
			"Daftar Satuan=atvmastersatuan", "Daftar Merek=atvmastermerek"},
		{"Persediaan", "Daftar Opname=atvopnameitem"},
		{"Pembelian", "Daftar Pesanan Pembelian=atvbelipesanan", "Daftar Pembelian=atvbeli",
			"Daftar Retur Pembelian=atvbeliretur", "Daftar Bayar Hutang=atvbayarhutang"},
		{"Penjualan", "Daftar Pesanan Penjualan=atvjualpesanan", "Daftar Penjualan=atvjual", "Kasir Mode Tablet=atvkasirae",
			"Daftar Kasir=atvkasir", "Daftar Retur Penjualan=atvjualretur", "Daftar Bayar Piutang=atvbyrpiutang"},
		{"Akuntansi", "Kas Masuk=atvakunkasmasuk", "Kas Keluar=atvakunkaskeluar", "Kas Transfer=atvakunkastransfer",
			"Data Perkiraan=atvakundataperkiraan", "Daftar Jurnal=atvakundaftarjurnal"},
		{"Laporan", "Laporan Pembayaran Hutang=atvlaphutangbayar",
			"Laporan Pembelian>Laporan Pembelian Rekap=atvlapbeli", "Laporan Pembelian>Laporan Pembelian Rekap Harian=atvlapbeliharian",
			"Laporan Penjualan>Laporan Penjualan Rekap=atvlapjual", "Laporan Penjualan>Laporan Penjualan Rekap Harian=atvlapjualharian",
			"Laporan Penjualan>Laporan Penjualan Item Kurang Retur=atvlapjualitemretur",
			"Laporan Penjualan>Laporan Grafik Omset Penjualan Harian (Setelah kurang retur)=atvlapjualharianchart",
			"Laporan Penjualan>Laporan Grafik Omset Penjualan Bulanan (Setelah kurang retur)=atvlapjualbulananchart",
			"Laporan Penjualan>Laporan Grafik Pejualan Item Terbaik=atvlapjualitemterbaikchart",
			"Laporan Hutang>Laporan Hutang Beredar=atvlaphutangedar", "Laporan Hutang>Laporan Hutang Jatuh Tempo=atvlaphutangjt",
			"Laporan Piutang>Laporan Piutang Beredar=atvlappiutangedar", "Laporan Piutang>Laporan Piutang Jatuh Tempo=atvlappiutangjt",
			"Laporan Keuangan>Laporan Laba Rugi=atvlaplabarugi", "Laporan Keuangan>Laporan Grafik Laba Rugi=atvlaplabarugichart",
			"Laporan Keuangan>Laporan Grafik Laba Rugi Per Bulan=atvlaplabarugiperbulanchart",
			"Laporan Keuangan>Laporan Laba Rugi YTD=atvlaplabarugiytd", "Laporan Keuangan>Laporan Neraca=atvlapneraca",
			"Laporan Keuangan>Laporan Buku Besar=atvlapbukubesar"},
		{"Pengaturan", "Pengaturan Mobile Printer=atvmobileprinter"},
		{"Informasi", "Inbox=atvnotification", "Tentang Sistem=atvinfoabout"}};

	/** From main: registers the server (LOCAL by IP address, CLOUD by Team Cloud ID) with its database. */
	private static void register(AppDriver d, String button, String name, String address) throws Exception {
		// The button picks the form: butDaftar for a local server by IP, butDftCloud for a cloud
		// one by ID.
		d.tap(button);
		d.type("tNama", name);
		d.type("tIP", address);
		d.tap("butCekDB");
		// The MAIN entry in the spinner proves that butCekDB got the server's database list before
		// Simpan is tapped.
		assertTrue(d.screen(), d.screen().contains("spdatabase  Spinner  MAIN"));
		d.tap("butSimpan");
		// A successful save returns to main.
		assertOn(d, main.class);
	}

	/** From main: Login, pick the server, type user and password, Login. */
	private static void login(AppDriver d, String server, String pass, boolean auto) throws Exception {
		d.tap("butLogin");
		d.tap("butPilihServer");
		d.tap(server);
		d.type("tUser", "admin");
		d.type("tPass", pass);
		// The auto-login box is ticked only when asked, as logoutAndAutoLogin needs.
		if (auto)
			d.tap("ckAutoLogin");
		d.tap("butLogin");
	}

	private static AppDriver loggedIn() throws Exception {
		AppDriver d = AppDriver.start();
		register(d, "butDaftar", "Kantor", "127.0.0.1");
		login(d, "Kantor", "admin", false);
		assertOn(d, atvmenu.class);
		return d;
	}

	private static void assertOn(AppDriver d, Class<? extends Activity> screen) {
		// The screen dump is the failure message, so a mismatch shows where the app actually was.
		assertEquals(d.screen(), screen, d.current().getClass());
	}

	private static void assertShows(AppDriver d, String... texts) {
		String s = d.screen();
		for (String t : texts)
			assertTrue("no " + t + " in\n" + s, s.contains(t));
	}

	/** Modal dialogs get OK; their texts are collected. */
	private static StringBuilder answerDialogs(AppDriver d) {
		StringBuilder seen = new StringBuilder();
		// Each dialog gets 300 ms to appear before the handler is called; the builder fills in as
		// dialogs occur.
		d.dialogTimeoutMs = 300;
		d.dialogHandler = dd -> {
			seen.append(dd.screen());
			dd.answer("OK");
		};
		return seen;
	}

	@Test
	public void mainShows() throws Exception {
		try (AppDriver d = AppDriver.start()) {
			assertOn(d, main.class);
			assertShows(d, "butlogin  Button  \"Login\"", "butdaftar  Button  \"Daftar Server\"", "butdftcloud  Button  \"Daftar Cloud\"");
		}
	}

	@Test
	public void registerLocalServerAndLogInOpensTheMenu() throws Exception {
		try (AppDriver d = loggedIn()) {
			assertShows(d, "ADMIN / PUSAT", "Master Data", "Informasi");
		}
	}

	@Test
	public void wrongPasswordIsRefusedWithAMessage() throws Exception {
		try (AppDriver d = AppDriver.start()) {
			register(d, "butDaftar", "Kantor", "127.0.0.1");
			StringBuilder dialogs = answerDialogs(d);
			login(d, "Kantor", "salah", false);
			assertOn(d, atvlogin.class);
			assertTrue(dialogs.toString(), dialogs.toString().contains("Login gagal, user atau password salah."));
		}
	}

	@Test
	public void aServerPanelClosedWithoutAPickLeavesNoServerChosen() throws Exception {
		try (AppDriver d = AppDriver.start()) {
			register(d, "butDaftar", "Kantor", "127.0.0.1");
			d.tap("butLogin");
			d.tap("butPilihServer");
			d.tap("Kantor");
			// Reopening the server panel and tapping the activity behind it closes the panel
			// without a pick. The button shows Pilih Server again, and login stays on atvlogin.
			d.tap("butPilihServer");
			d.tap("activity");
			assertShows(d, "butpilihserver  Button  \"Pilih Server\"");
			d.type("tUser", "admin");
			d.type("tPass", "admin");
			d.tap("butLogin");
			assertOn(d, atvlogin.class);
		}
	}

	@Test
	public void logInWithACompanyCode() throws Exception {
		try (AppDriver d = AppDriver.start()) {
			d.tap("butLogin");
			d.tap("Login Kode Perusahaan");
			// No server has been registered here; the company code MAIN alone reaches the menu.
			d.type("tPerushahaan", "MAIN");
			d.type("tUser", "admin");
			d.type("tPass", "admin");
			d.tap("butLogin");
			assertOn(d, atvmenu.class);
		}
	}

	@Test
	public void eachMenuGroupOpensItsEntriesAndARefusedAccessShowsTheServersMessage() throws Exception {
		try (AppDriver d = loggedIn()) {
			StringBuilder dialogs = answerDialogs(d);
			for (String[] group : MENU) {
				d.tap(group[0]);
				assertOn(d, atvmenusub.class);
				for (int i = 1; i < group.length; i++) {
					// For "Laporan Penjualan>Laporan Penjualan Rekap=atvlapjual" the path is the
					// two titles, tapped in order. The screen must then be
					// com.lorlaro.ipos5p.atvlapjual.
					String[] path = group[i].split("=")[0].split(">");
					for (String entry : path)
						d.tap(entry);
					assertEquals(group[i], "com.lorlaro.ipos5p." + group[i].split("=")[1], d.current().getClass().getName());
					// One back per tap returns to the group's submenu; the back after the loop
					// returns to atvmenu.
					for (int k = 0; k < path.length; k++)
						d.back();
				}
				d.back();
				assertOn(d, atvmenu.class);
			}
			// With the seeded admin rights, no entry is refused.
			assertFalse(dialogs.toString(), dialogs.toString().contains("hak akses"));
			try (Connection c = DriverManager.getConnection(MobileServer.jdbcUrl(), "sa", "")) {
				// Removing the Open right for mSupplier straight from the database makes the next
				// Daftar Supplier refused. The app stays on the submenu and shows the server's
				// message.
				c.createStatement().execute("DELETE FROM tbl_user_access WHERE modul = 'mSupplier' AND mode = 'Open'");
			}
			d.tap("Master Data");
			d.tap("Daftar Supplier");
			assertOn(d, atvmenusub.class);
			assertTrue(dialogs.toString(), dialogs.toString().contains("Anda tidak memiliki hak akses Open untuk modul ini."));
		}
	}

	@Test
	public void logoutAndAutoLogin() throws Exception {
		try (AppDriver d = AppDriver.start()) {
			register(d, "butDaftar", "Kantor", "127.0.0.1");
			login(d, "Kantor", "admin", true);
			assertOn(d, atvmenu.class);
			// Back from the menu shows main with a welcome for the remembered user and a logout
			// button.
			d.back();
			assertShows(d, "Selamat Datang [admin] !", "butlogout");
			// With auto-login ticked, Login goes straight to the menu without the form.
			d.tap("butLogin");
			assertOn(d, atvmenu.class);
			d.back();
			d.answer("Yes");
			// After logout the welcome is gone and Login opens atvlogin again.
			d.tap("butLogout");
			assertFalse(d.screen(), d.screen().contains("Selamat Datang"));
			d.tap("butLogin");
			assertOn(d, atvlogin.class);
		}
	}

	@Test
	public void registerACloudServerThroughTheRelayAndLogIn() throws Exception {
		try (AppDriver d = AppDriver.start()) {
			// The cloud ID comes from the server's own settings, so registration goes through the
			// relay rather than an IP address.
			register(d, "butDftCloud", "Awan", Settings.load().cloudId);
			login(d, "Awan", "admin", false);
			assertOn(d, atvmenu.class);
		}
	}

	@Test
	public void about() throws Exception {
		try (AppDriver d = loggedIn()) {
			d.tap("Informasi");
			d.tap("Tentang Sistem");
			assertOn(d, atvinfoabout.class);
			// The about screen shows the mobile server version and the logged-in user.
			assertShows(d, "iPos 5.0 Mobile", "Versi Mobile Server : 1.0.0.20", "User : ADMIN");
		}
	}

	@Test
	public void inboxShowsADeliveredNotification() throws Exception {
		try (AppDriver d = loggedIn()) {
			// The pushed message is listed in the Inbox by its title; tapping it opens the detail
			// screen with its body.
			d.push("n1", "Promo Hari Ini", "Diskon 10 persen untuk semua item.");
			d.tap("Informasi");
			d.tap("Inbox");
			assertOn(d, atvnotification.class);
			d.tap("Promo Hari Ini");
			assertOn(d, atvnotificationae.class);
			assertShows(d, "Diskon 10 persen untuk semua item.");
		}
	}

	@Test
	public void tappingANotificationOpensIt() throws Exception {
		try (AppDriver d = AppDriver.start()) {
			d.push("n2", "Update", "Versi baru tersedia.");
			// Tapping the system notification opens the detail screen directly, without logging
			// in.
			d.tapNotification("Update");
			assertOn(d, atvnotificationae.class);
			assertShows(d, "Update", "Versi baru tersedia.");
		}
	}

	@Test
	public void printerSetUp() throws Exception {
		try (AppDriver d = loggedIn()) {
			d.tap("Pengaturan");
			d.tap("Pengaturan Mobile Printer");
			d.tap("butPilihPrinter");
			d.touch("butSimpan"); // a finger where the screen's Simpan lies under the open list: the list takes it
			// The device list is still open and no warning appeared, so the touch never reached
			// Simpan.
			assertShows(d, "btprinter.panel");
			assertFalse(d.screen(), d.screen().contains("Pilih printer dahulu."));
			d.tap("Printer Stand-in");
			d.tap("butSimpan");
			assertOn(d, atvmenusub.class);
			d.tap("Pengaturan Mobile Printer");
			// Reopening the screen shows the saved printer name and its address.
			assertShows(d, "lblnamaprinter  TextView  \"Printer Stand-in\"", "02:00:00:00:00:01");
		}
	}
}
