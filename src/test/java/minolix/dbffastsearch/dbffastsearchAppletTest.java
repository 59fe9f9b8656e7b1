/*
 * Runs dbffastsearchApplet over a temporary folder holding one prv file and checks the search by
 * call prefix.
 */
package minolix.dbffastsearch;

import static org.junit.Assert.assertEquals;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import minolix.Ambiente;

public class dbffastsearchAppletTest {

    private dbffastsearchApplet applet() throws Exception {
        File dir = Ambiente.crea();
        // Each line holds call, date, time, frequency, mode, RST and a seventh field. The
        // lowercase operator_name and search text are expected to reach this upper-case file name.
        Files.write(new File(dir, "prv/ZZ9ZZZI.prv").toPath(), List.of(
            "I1AAA;31/12/2001;23:59;3;CW;579;", "IK2ABC;15/03/2002;14:30;14;SSB;59;IK2MGR", "IK2XYZ;01/05/2002;08:00;7;CW;599;"));
        dbffastsearchApplet applet = new dbffastsearchApplet();
        applet.setStub(Ambiente.stub(dir.toURI().toURL(), Map.of("operator_name", "zz9zzz"), new ArrayList<>()));
        applet.init();
        return applet;
    }

    @Test
    public void invioElencaLeRigheCheInizianoColCall() throws Exception {
        dbffastsearchApplet applet = applet();
        applet.fldCall.setText("ik2");
        applet.fldCall_keyPressed(new KeyEvent(applet.fldCall, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        String[] righe = applet.risultati.getText().split("\n");
        assertEquals(3, righe.length);
        // One leading line comes before the results. Fields are padded to fixed columns, and the
        // date fills its column with no gap. The count is 2 because the file's first line does not
        // start with ik2.
        assertEquals("IK2ABC         15/03/200214:30      14         SSB    59     IK2MGR         ", righe[1]);
        assertEquals("IK2XYZ", righe[2].substring(0, 6));
        assertEquals("2", applet.lblCnt.getText());
    }

    @Test
    public void trovaSenzaRisultatiECallVuoto() throws Exception {
        dbffastsearchApplet applet = applet();
        applet.fldCall.setText("I2");
        applet.colBtnSearch_mouseClicked(null);
        assertEquals("0", applet.lblCnt.getText());
        // A call of one space counts as empty: the message asks for a call and the count label is
        // cleared.
        applet.fldCall.setText(" ");
        applet.colBtnSearch_mouseClicked(null);
        assertEquals("Inserisci un call!", applet.messeger.getText());
        assertEquals("", applet.lblCnt.getText());
    }
}
