/*
 * Checks printLogFrame's HTML log: butStampa writes the QSOs between the from and to dates into
 * printOutput/log.html, and bad dates are reported in lblMessage.
 */
package minolix.printLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import minolix.Ambiente;

public class printLogFrameTest {

    @Test
    public void stampaNelPeriodoInHtml() throws Exception {
        File dir = Ambiente.crea(
            Ambiente.qso("IK2ABC", "20020315", "1430", "14.200", "SSB", "59", "N"),
            Ambiente.qso("DL1XY", "20011231", "0915", "7.050", "CW", "599", "S"),
            Ambiente.qso("F5AAA", "20030101", "1200", "21.000", "SSB", "57", "N"));
        System.setProperty("browser", "true");
        printLogFrame frame = new printLogFrame();
        // A QSO dated 31/12/2001 is expected in the output, so the start date is included; the
        // 2003 QSO falls outside the range.
        frame.fldFrom.setText("31/12/2001");
        frame.fldTo.setText("31/12/2002");
        frame.butStampa_actionPerformed(null);
        String html = Files.readString(new File(dir, "printOutput/log.html").toPath());
        // Each row holds the call, the date as dd/mm/yyyy, the time as hh:mm and the frequency as
        // stored.
        assertTrue(html.contains("<td>IK2ABC</td><td>15/03/2002</td><td>14:30</td><td>14.200</td>"));
        assertTrue(html.contains("DL1XY"));
        assertFalse(html.contains("F5AAA"));
        assertEquals("Done!", frame.lblMessage.getText());
        frame.dispose();
    }

    @Test
    public void dataErrata() throws Exception {
        Ambiente.crea();
        printLogFrame frame = new printLogFrame();
        frame.fldFrom.setText("01/13/2001");
        frame.butStampa_actionPerformed(null);
        assertEquals("Errori nella data 'dal:'", frame.lblMessage.getText());
        frame.fldFrom.setText("01/01/2001");
        // Month 13 fails the start date, and 1/1/02 is rejected as the end date.
        frame.fldTo.setText("1/1/02");
        frame.butStampa_actionPerformed(null);
        assertEquals("Errori nella data 'al:'", frame.lblMessage.getText());
        frame.dispose();
    }
}
