/*
 * AWT dialog that shows a message and four buttons (Si, No, Stampa, Stop) and records which one
 * closed it. Each button stores its answer code in risposta and disposes the dialog, while the
 * close box stores -1. A caller shows the dialog and then reads getAnswer. With modal set, showing
 * blocks until the dialog ends; a non-modal dialog returns at once, so the answer must be read
 * later.
 */
package minolix.printCard;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.JTextArea;

import minolix.application.Application;
import minolix.beans.buttons.GeneralButton;

/**
 * Dialog che chiede se preparare la stampa del qso
 */
public class askPrintDialog  extends  Dialog{
    /**
     * Answer codes returned by getAnswer; risposta is -1 if the dialog closes without a button.
     */
    static int OK=1;
    static int CANCEL=2;
    static int PRINT_SCELTE=3;
    static int ESCI_SCELTA=4;
    private Panel panel1=new Panel();
    private Panel panel2=new Panel();
    private Panel panel3=new Panel();
    GeneralButton butConferma=new GeneralButton();
    GeneralButton butCancel=new GeneralButton();
    GeneralButton butStop=new GeneralButton();
    GeneralButton butPrint=new GeneralButton();
    private int risposta=-1;
    private JTextArea message=new JTextArea();
    private GridLayout gridLayout1 = new GridLayout();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    JPanel jPanel2 = new JPanel();
    JPanel jPanel3 = new JPanel();
    GridLayout gridLayout2 = new GridLayout();

    /**
     * Costruttore
     * @param frame collegamento con il Frame Padre
     * @param title titolo dialog
     * @param modal attivazione
     */
    public askPrintDialog(Frame frame,String title,boolean modal){
	super(frame,title,modal);
	try{
	    jbInit();
	}
	catch(Exception e){
	    Application.ManageException( e );
	}
	// pack runs even if jbInit failed, sizing the window to the preferred sizes of whatever was
	// built.
	pack();
    }

    public askPrintDialog(Frame frame,String title,boolean modal,String messaggio){
	super(frame,title,modal);
	try{
	    jbInit();
	    // The text is set before pack, so the window is sized to fit the message.
	    message.setText(messaggio);
	}
	catch(Exception e){
	    Application.ManageException(e);
	}
	pack();
    }

    /**
     * Costruttore
     * @param frame collegamento con il Frame Padre
     * @param title titolo dialog
     */
    public askPrintDialog(Frame frame,String title){
	// Both shorter constructors make a non-modal dialog.
	this(frame,title,false);
    }

    /**
     * Costruttore
     * @param frame collegamento con il Frame Padre
     */
    public askPrintDialog(Frame frame){
	this(frame,"",false);
    }

    public void setMessage(String messaggio){
	// No pack follows, so the window keeps the size it already had.
	message.setText(messaggio);
    }

    /**
     * Costruisce i componenti
     * @exception Exception eccezione
     */
    private void jbInit() throws Exception{
	butConferma.setStato( "Si" );
	butConferma.setToolTipText("preparo la stampa del qso");
	butConferma.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    butConferma_actionPerformed(e);
		}
	    });

	butCancel.setStato("No");
	butCancel.setToolTipText("non considero il qso");
	butCancel.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    butCancel_actionPerformed(e);
		}
	    });

	butStop.setStato("Stop");
	butStop.setToolTipText("abbandono la stampa");
	butStop.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    butStop_actionPerformed(e);
		}
	    });

	butPrint.setStato("Stampa");
	butPrint.setToolTipText("Stampa dei qso preparati");
	butPrint.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    butPrint_actionPerformed(e);
		}
	    });

	panel1.setBackground(Color.gray);
	panel2.setBackground(Color.gray);
	panel3.setBackground(Color.gray);
	// gridLayout2 keeps its single row, so the four buttons share the bottom width equally in the
	// order they are added.
	panel3.setLayout(gridLayout2);
	panel1.setLayout(borderLayout1);
	panel2.setLayout(gridLayout1);
	// Wrapping at word boundaries lets a long message span several lines in the centre area.
	message.setLineWrap(true);
	message.setWrapStyleWord(true);
	message.setBackground(Color.gray);
	message.setForeground(Color.blue);
	message.setFont(new Font("Dialog", Font.PLAIN, 12));
	jPanel1.setBackground(Color.gray);
	jPanel2.setBackground(Color.gray);
	jPanel3.setBackground(Color.gray);
	gridLayout2.setColumns(4);
	gridLayout2.setHgap(4);
	gridLayout2.setVgap(3);
	panel2.add(message);

	panel3.add(butConferma);
	panel3.add(butCancel);
	panel3.add(butPrint);
	panel3.add(butStop);

	// The three empty JPanels only pad the west, east and north sides around the message in the
	// centre.
	panel1.add(jPanel1, BorderLayout.WEST);
	panel1.add(jPanel2, BorderLayout.EAST);
	panel1.add(jPanel3, BorderLayout.NORTH);
	panel1.add(panel2, BorderLayout.CENTER);
	panel1.add(panel3, BorderLayout.SOUTH);

	this.add(panel1);
	this.addWindowListener(new java.awt.event.WindowAdapter() {
		public void windowClosing(WindowEvent e) {
		    this_windowClosing(e);
		}
	    });
    }

    void this_windowClosing(WindowEvent e) {
	// The dialog is reused for every call, so the answer of the call before is cleared.
	risposta=-1;
	dispose();
    }

    /**
     * Ritorna la risposta
     * @return la risposta
     */
    public int getAnswer() {
	return risposta;
    }

    void butStop_actionPerformed(ActionEvent e) {
	risposta=ESCI_SCELTA;
	dispose();
    }

    void butConferma_actionPerformed(ActionEvent e) {
	risposta=OK;
	dispose();
    }

    void butCancel_actionPerformed(ActionEvent e) {
	risposta=CANCEL;
	dispose();
    }

    void butPrint_actionPerformed(ActionEvent e) {
	risposta=PRINT_SCELTE;
	dispose();
    }
}
