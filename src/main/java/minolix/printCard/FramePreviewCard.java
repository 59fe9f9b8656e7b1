/*
 * Window that shows a qslPreview panel inside a scroll pane. The constructor stores the panel
 * before jbInit, which adds it to the viewport. It then sets the panel to the width and height of
 * its immagine and opens a 600 by 400 window at (10,10).
 */
package minolix.printCard;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class FramePreviewCard  extends  JFrame {
    JScrollPane jScrollPane1 = new JScrollPane();

    /** Gestore delle QSL */
    qslPreview jPanelQSL;

    /**
     * Costruttore
     */
    public FramePreviewCard(qslPreview jPanelQSL){
	this.jPanelQSL=jPanelQSL;
	try  {
	    jbInit();
	}
	catch(Exception e){
	    e.printStackTrace();
	}

	setTitle("ANTEPRIMA QSL");
	jPanelQSL.setSize(jPanelQSL.immagine.getWidthImage(),jPanelQSL.immagine.getHeightImage());
	this.setSize(600,400);
	this.setLocation(10,10);
	this.setVisible(true);
    }

    private void jbInit() throws Exception{
	this.getContentPane().setBackground(Color.white);
	jScrollPane1.getViewport().setBackground(Color.white);
	this.getContentPane().add(jScrollPane1, BorderLayout.CENTER);
	jPanelQSL.setForeground(java.awt.Color.black);
	jScrollPane1.getViewport().add(jPanelQSL, null);
    }
}
