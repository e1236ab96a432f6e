// Stand-in for the product's mobile server: the lookups several entry screens share: an item line's
// discounts for a customer (readpotongan), an item's selling price in a unit (listhargajualsatuan) and
// the accounts of the account picker (listdlgacc).
package mobileserver;

import com.fasterxml.jackson.databind.JsonNode;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class LookupCommands {
    private LookupCommands() {
    }

    static void register(Commands c) {
        c.add("readpotongan", LookupCommands::discounts);
        c.add("listhargajualsatuan", LookupCommands::sellingPrice);
        c.add("listdlgacc", LookupCommands::accounts);
    }

    /**
     * FormParam:[{kodepel, kodeitem}] -> tmpdata:[{pot1, pot2, pot3, pot4, tipe}]: the four discount
     * percentages of the line and the customer's discount type (tipepot; "GF" = per invoice, which the
     * line editor leaves alone). The books keep no discount lists, so the percentages are 0; the row is
     * always sent so that a new line starts without the discounts of the line edited before.
     */
    private static Reply discounts(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String tipe = Database.scalar(call.db, "SELECT COALESCE(tipepot, '') FROM tbl_supel WHERE kode = ?",
                Json.text(fp, "kodepel"));
        return Reply.data(Json.map("tmpdata", List.of(Json.map("pot1", 0, "pot2", 0, "pot3", 0, "pot4", 0, "tipe", tipe))));
    }

    /**
     * FormParam:[{kodeitem, kodepelanggan, satuan, jumlah}] -> tbl_hargajualsatuan:[{hargajual}]: the price
     * set for that unit, else the item's selling price times the unit's conversion; no row for an
     * unknown item.
     */
    private static Reply sellingPrice(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : Database.query(call.db, "SELECT i.hargajual AS hargaitem, u.hargajual AS hargasatuan,"
                + " COALESCE(u.jumlahkonv, 1) AS jumlahkonv FROM tbl_item i LEFT JOIN tbl_itemsatuan u"
                + " ON u.kodeitem = i.kodeitem AND u.satuan = ? WHERE i.kodeitem = ?",
                Json.text(fp, "satuan"), Json.text(fp, "kodeitem"))) {
            BigDecimal unit = r.get("hargasatuan") == null ? BigDecimal.ZERO : (BigDecimal) r.get("hargasatuan");
            BigDecimal price = unit.signum() > 0 ? unit
                    : ((BigDecimal) r.get("hargaitem")).multiply((BigDecimal) r.get("jumlahkonv"));
            rows.add(Json.map("hargajual", MasterCommands.plain(price)));
        }
        return Reply.data(Json.map("tbl_hargajualsatuan", rows));
    }

    /**
     * FormParam:[{kelompok, kasbank}] -> tbl_perkiraan:[{kodeacc, namaacc}]: the detail accounts of the
     * group (kelompok 1..6; blank = all groups), only cash and bank accounts when kasbank is true.
     */
    private static Reply accounts(Call call) throws SQLException {
        JsonNode fp = call.first("FormParam");
        String kelompok = Json.text(fp, "kelompok").trim();
        boolean kas = fp.path("kasbank").asBoolean(false) || Json.text(fp, "kasbank").equalsIgnoreCase("true");
        List<Object> args = new ArrayList<>();
        String sql = "SELECT kodeacc, namaacc FROM tbl_akun WHERE tipe = 'D'";
        if (!kelompok.isEmpty()) {
            sql += " AND kelompok = ?";
            args.add(Integer.parseInt(kelompok));
        }
        if (kas) {
            sql += " AND kas = TRUE";
        }
        return Reply.data(Json.map("tbl_perkiraan", Database.query(call.db, sql + " ORDER BY kodeacc", args.toArray())));
    }
}
