/*
 * Walks FrameWizard through its pages and saves. A new wizard and a printCardFrame must then both
 * read back the CALL position, the font size and the label that were chosen.
 */
package minolix.printCard.wizard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

import minolix.Ambiente;
import minolix.printCard.printCardFrame;
import minolix.utils.field;

public class FrameWizardTest {

    /**
     * getDeclaredField looks only at the object's own class, not at its superclasses.
     */
    private static Object campo(Object o, String nome) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(nome);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void salvaUnPropFileCheSiRilegge() throws Exception {
        File dir = Ambiente.crea();
        FrameWizard wizard = new FrameWizard();
        // The freshly copied prop file puts CALL at x 40.
        assertEquals(40, ((field) wizard.fields.get("CALL")).x);
        for (int i = 0; i < 3; i++) wizard.jButtonAvanti_actionPerformed(null);
        wizard.spinFont.setValue(14);
        wizard.jButtonAvanti_actionPerformed(null);
        // On this page a click on the preview is expected to move CALL to the clicked point, 77 by
        // 88.
        wizard.qslPreview_mouseClicked(new MouseEvent(wizard.qslPreview, MouseEvent.MOUSE_CLICKED, 0, 0, 77, 88, 1, false));
        for (int i = 0; i < 9; i++) wizard.jButtonAvanti_actionPerformed(null);
        wizard.spinEtichette.setValue(1);
        // One label, given as property lines; printCardFrame reads its value back later.
        wizard.jTextAreaEtichette.setText("LABEL_1_VALUE=IK2XYZ\nLABEL_1_X=10\nLABEL_1_Y=20\nLABEL_1_MAX=6\n");
        wizard.jButtonAvanti_actionPerformed(null);
        assertTrue(wizard.jButtonSalvaEsci.isEnabled());
        assertFalse(wizard.jButtonAvanti.isEnabled());
        wizard.jButtonSalvaEsci_actionPerformed(null);
        wizard.dispose();

        FrameWizard riletto = new FrameWizard();
        assertEquals(77, ((field) riletto.fields.get("CALL")).x);
        assertEquals(88, ((field) riletto.fields.get("CALL")).y);
        assertEquals(14, riletto.FONT_SIZE);
        assertTrue(riletto.jTextAreaEtichette.getText().contains("LABEL_1_VALUE=IK2XYZ"));
        riletto.dispose();

        // printCardFrame reads the temporary prop file, so it sees only what the save wrote there.
        printCardFrame frame = new printCardFrame(dir + "/propFiles/printCard.prop");
        field call = (field) ((Hashtable) campo(frame, "fields")).get("CALL");
        assertEquals(77, call.x);
        assertEquals(88, call.y);
        assertEquals("IK2XYZ", ((field) ((Vector) campo(frame, "etichette")).elementAt(0)).value);
        frame.dispose();
    }
}
