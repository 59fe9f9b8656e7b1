/*
 * Loads two ADIF records and a blank line through Ambiente.crea and reads the resulting dbf,
 * checking which column each ADIF tag fills.
 */
package minolix.adi2dbf;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;
import org.xBaseJ.DBF;

import minolix.Ambiente;

public class adi2dbfMainTest {

    @Test
    public void ogniRigaAdifDiventaUnRecord() throws Exception {
        File dir = Ambiente.crea(
            "<CALL:6>IK2ABC <QSO_DATE:8>20020315 <TIME_ON:6>143000 <FREQ:6>14.200 <MODE:3>SSB <RST_SENT:2>59"
                + " <RST_RCVD:2>57 <NAME:15>Giovanni Battis <CQZ:2>15 <QSL_SENT:1>N <QSL_RCVD:1>Y <EOR>",
            "",
            Ambiente.qso("DL1XY", "20020401", "0915", "7.050", "CW", "599", "N"));
        DBF dbf = new DBF(dir + "/dati/olimpo.dbf");
        try {
            // The blank line between the two records is expected to add no record.
            assertEquals(2, dbf.getRecordCount());
            // xBaseJ numbers records from 1.
            dbf.gotoRecord(1);
            assertEquals("IK2ABC", dbf.getField("CALL").get().trim());
            assertEquals("20020315", dbf.getField("DATE").get().trim());
            assertEquals("1430\u00f71430", dbf.getField("TIME").get().trim());
            assertEquals("14.200", dbf.getField("FREQ").get().trim());
            assertEquals("SSB", dbf.getField("MODE").get().trim());
            // The 15-character NAME is expected cut to its first 12 characters, and the second
            // record, which has no NAME tag, to an empty field.
            assertEquals("Giovanni Bat", dbf.getField("NAME").get().trim());
            assertEquals("59", dbf.getField("DX_RST").get().trim());
            assertEquals("57", dbf.getField("MY_RST").get().trim());
            assertEquals("15", dbf.getField("CQ_ZONE").get().trim());
            assertEquals("N", dbf.getField("QSL_TX").get().trim());
            assertEquals("Y", dbf.getField("QSL_RX").get().trim());
            dbf.gotoRecord(2);
            assertEquals("DL1XY", dbf.getField("CALL").get().trim());
            assertEquals("7.050", dbf.getField("FREQ").get().trim());
            assertEquals("", dbf.getField("NAME").get().trim());
        } finally {
            dbf.close();
        }
    }
}
