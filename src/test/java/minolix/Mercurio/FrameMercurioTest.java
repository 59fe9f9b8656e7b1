/*
 * Checks that FrameMercurio shows four management entries under the tree root and a title with the
 * version. It shows the fourth entry's description when that entry is selected and clicked, and
 * jButton1 opens a visible printLogFrame.
 */
package minolix.Mercurio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.util.Arrays;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

import minolix.Ambiente;
import minolix.printLog.printLogFrame;

public class FrameMercurioTest {

    @Test
    public void alberoDescrizioneEEsegui() throws Exception {
        Ambiente.crea();
        FrameMercurio frame = new FrameMercurio();
        DefaultMutableTreeNode radice = (DefaultMutableTreeNode) frame.jTreeGestioni.getModel().getRoot();
        assertEquals(4, radice.getChildCount());
        assertEquals("Mercurio " + ApplicationMercurio.versione, frame.jLabel1.getText());

        frame.jTreeGestioni.setSelectionPath(new TreePath(((DefaultMutableTreeNode) radice.getChildAt(3)).getPath()));
        // The mouse event passed is null, so the description is expected to come from the
        // selection set just above.
        frame.jTreeGestioni_mouseClicked(null);
        assertTrue(frame.jTADescrizione.getText().startsWith("Questa gestione è al suo primo rilascio"));

        frame.jButton1_actionPerformed(null);
        assertTrue(Arrays.stream(Frame.getFrames()).anyMatch(f -> f instanceof printLogFrame && f.isVisible()));
        // Every frame is disposed so this test's windows do not linger into later tests.
        for (Frame f : Frame.getFrames()) f.dispose();
    }
}
