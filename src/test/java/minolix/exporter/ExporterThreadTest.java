/*
 * Runs ExporterThread over the dbf built by Ambiente and checks the prv files it writes, one per
 * first letter of the call, as well as the progress bars of its ExporterDbf window.
 */
package minolix.exporter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

import minolix.Ambiente;

public class ExporterThreadTest {

    @Test
    public void esportaUnFilePrvPerLetteraConRigheOrdinate() throws Exception {
        File dir = Ambiente.crea(
            Ambiente.qso("IK2ABC", "20020315", "1430", "14.200", "SSB", "59", "N"),
            Ambiente.qso("DL1XY", "20020401", "0915", "7.050", "CW", "599", "N"),
            Ambiente.qso("I1AAA", "20011231", "2359", "3.600", "CW", "579", "Y"));
        ExporterDbf gui = new ExporterDbf();
        // run() is called directly, so the export finishes on this thread before the asserts.
        new ExporterThread(gui, "ZZ9ZZZ", dir + "/dati/olimpo.dbf", dir + "/prv").run();
        // Lines are sorted by call, and dates and times are reformatted: 20011231 and 2359 become
        // 31/12/2001 and 23:59.
        assertEquals(List.of("I1AAA;31/12/2001;23:59;3.600;CW;579;", "IK2ABC;15/03/2002;14:30;14.200;SSB;59;"),
            Files.readAllLines(new File(dir, "prv/ZZ9ZZZI.prv").toPath()));
        assertEquals(List.of("DL1XY;01/04/2002;09:15;7.050;CW;599;"),
            Files.readAllLines(new File(dir, "prv/ZZ9ZZZD.prv").toPath()));
        assertEquals(3, gui.step2.getValue());
        assertEquals(3, gui.step1.getValue());
        gui.dispose();
    }

    @Test
    public void senzaCartellaPrvNonScriveNulla() throws Exception {
        File dir = Ambiente.crea(Ambiente.qso("IK2ABC", "20020315", "1430", "14.200", "SSB", "59", "N"));
        ExporterDbf gui = new ExporterDbf();
        // A prv folder that does not exist is not created and nothing is written.
        new ExporterThread(gui, "ZZ9ZZZ", dir + "/dati/olimpo.dbf", dir + "/manca").run();
        assertFalse(new File(dir, "manca").exists());
        gui.dispose();
    }
}
