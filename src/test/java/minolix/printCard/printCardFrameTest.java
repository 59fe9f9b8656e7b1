/*
 * Drives printCardFrame over Ambiente data. select fills toProcess from the dbf, choiceCall and
 * sortCall mark and order those records, searchRecord moves aDBF onto one of them, and printPDF
 * writes an FO file and a PDF. Also checks the date validation and how recordField compares.
 */
package minolix.printCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.xBaseJ.DBF;

import minolix.Ambiente;
import minolix.logvrr.recordField;

public class printCardFrameTest {

    private static printCardFrame frame(File dir) {
        return new printCardFrame(dir + "/propFiles/printCard.prop");
    }

    @Test
    public void selezionaSceglieOrdinaESegnaSpedita() throws Exception {
        File dir = Ambiente.crea(
            Ambiente.qso("IK2ABC", "20020315", "1430", "14.200", "SSB", "59", "N"),
            Ambiente.qso("DL1XY", "20020401", "0915", "7.050", "CW", "599", "n"),
            Ambiente.qso("F5AAA", "20030101", "1200", "21.000", "SSB", "57", "N"),
            Ambiente.qso("EA3BB", "20020601", "1000", "7.010", "CW", "589", "Y"));
        DBF dbf = new DBF(dir + "/dati/olimpo.dbf");
        dbf.gotoRecord(1);
        // The first record's TIME becomes eight digits, and the frame is expected to show only the
        // first four as 14:30.
        dbf.getField("TIME").put("14301530");
        dbf.update();
        dbf.close();
        printCardFrame frame = frame(dir);
        frame.fldFrom.setText("01/01/2002");
        frame.select();
        // Two of the four QSOs are expected; one of them has QSL_TX in lowercase n, so n is
        // accepted like N.
        assertEquals(2, frame.toProcess.size());
        frame.chkAskEach.setState(false);
        // With chkAskEach off, choiceCall marks every record toPrint without asking, and sortCall
        // orders them by call.
        frame.choiceCall();
        frame.sortCall();
        recordField primo = (recordField) frame.toProcess.elementAt(0);
        recordField secondo = (recordField) frame.toProcess.elementAt(1);
        assertEquals("DL1XY", primo.call);
        assertEquals("IK2ABC", secondo.call);
        assertTrue(primo.toPrint && secondo.toPrint);
        assertEquals("14:30", secondo.time);

        // searchRecord uses the record's dbf date and time to find it; writing S into QSL_TX there
        // drops that QSO from the next selection.
        frame.searchRecord(frame.aDBF, secondo.call, secondo.datedbf, secondo.timedbf, secondo.freq, secondo.mode, secondo.dx_rst);
        assertEquals("IK2ABC", frame.aDBF.getField("CALL").get().trim());
        frame.aDBF.getField("QSL_TX").put("S");
        frame.aDBF.update();
        // toProcess is emptied so the count of 1 comes from the second select alone.
        frame.toProcess.removeAllElements();
        frame.select();
        assertEquals(1, frame.toProcess.size());
        assertEquals("DL1XY", ((recordField) frame.toProcess.elementAt(0)).call);
        frame.butUscita_actionPerformed(null);
        frame.dispose();
    }

    @Test
    public void anteprimaDateEPdf() throws Exception {
        File dir = Ambiente.crea(
            Ambiente.qso("IK2ABC", "20020315", "1430", "14.200", "SSB", "59", "N"),
            Ambiente.qso("DL1XY", "20020401", "0915", "7.050", "CW", "599", "N"));
        printCardFrame frame = frame(dir);
        frame.butAnteprima_actionPerformed(null);
        // The preview shows fixed sample text, not a record's data.
        assertEquals("KKKKKKKKK", frame.qslPreview.call.getText());
        assertEquals("55", frame.qslPreview.dateDD.getText());

        // verificaDate returns true on an error and names the wrong field in lblMessage: month 13
        // fails the start date, and the unpadded 1/1/2002 fails the end date.
        assertFalse(frame.verificaDate());
        frame.fldFrom.setText("01/13/2002");
        assertTrue(frame.verificaDate());
        assertEquals("Errori nella data 'dal:'", frame.lblMessage.getText());
        frame.fldFrom.setText("01/01/2002");
        frame.fldTo.setText("1/1/2002");
        assertTrue(frame.verificaDate());
        assertEquals("Errori nella data 'al:'", frame.lblMessage.getText());

        frame.fldTo.setText("31/12/2002");
        frame.select();
        ((recordField) frame.toProcess.elementAt(1)).toPrint = true;
        // Only the second selected record is marked toPrint, so the FO file holds its label line
        // and not the first call.
        frame.printPDF();
        String fo = Files.readString(new File(dir, "xsl/etichetteFo.fo").toPath());
        assertTrue(fo.contains("DL1XY 01/04/2002 09:15 7.050 CW 599"));
        assertFalse(fo.contains("IK2ABC"));
        byte[] pdf = Files.readAllBytes(new File(dir, "printOutput/etichette.pdf").toPath());
        assertEquals("%PDF", new String(pdf, 0, 4));
        frame.dispose();
    }

    @Test
    public void recordFieldUgualeSenzaMaiuscoleOrdinatoPerCall() {
        recordField a = new recordField("IK2ABC", "2002", "03", "15", "14:30", "14", "SSB", "59", "", "20020315", "1430");
        recordField b = new recordField("ik2abc", "2002", "03", "15", "14:30", "14", "ssb", "59", "", "20020315", "1430");
        recordField c = new recordField("IK2ABC", "2002", "03", "15", "14:31", "14", "SSB", "59", "", "20020315", "1431");
        assertTrue(a.equals(b));
        assertEquals(a.hashCode(), b.hashCode());
        assertFalse(a.equals(c));
        // Differences in the case of call and mode do not break equality, but a different time
        // does; compareTo ignores the time, so a and c compare as 0.
        assertEquals(0, a.compareTo(c));
        assertTrue(new recordField("DL1XY", "", "", "", "", "", "", "", "", "", "").compareTo(a) < 0);
    }
}
