/*
 * Applet that asks for a properties file path and opens a printCardFrame built from it. The Apri
 * button opens a file chooser and writes the chosen path into the text field. The Conferma button
 * checks that the file exists, then opens and centres the frame. init sets the shared Application
 * settings before labelling the buttons and laying them out in jbInit.
 */
package minolix.printCard;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;

import minolix.application.Application;
import minolix.beans.buttons.ColoredButton;

public class printCardApplet  extends  JApplet {
    boolean isStandalone = false;
    JTextField tfProp = new JTextField();
    Label jLabel1 = new Label();
    ColoredButton btApri = new ColoredButton();

    //Inizializza il Look and Feel.
    static{
	try{
	    // Runs once when the class is loaded; on failure the exception is ignored and the default
	    // look and feel stays.
	    UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
	}
	catch(Exception e) {}
    }

    //Field Parameter
    public String getParameter(String key, String def) {
	// Standalone runs read a system property; otherwise the applet parameter is used, falling back
	// to def when it is absent.
	return isStandalone ? System.getProperty(key, def) :
	    (getParameter(key) != null ? getParameter(key) : def);
    }

    //Inizializzo l'applet
    public void init(){
	Application.isStandAlone=false;
	Application.applet=this;
	Application.IMG_PATH="img/";
	Application.printout=true;
	Application.useSwing=true;

	try {
	    btApri.setStato("Apri");
	}
	catch(Exception e) {
	    Application.ManageException(e);
	}

	try {
	    coloredButton1.setStato( "Conferma" );
	    coloredButton1.setToolTipText("Conferma esecuzione PrintSql");
	}
	catch(Exception e) {
	    Application.ManageException(e);
	}
	//inizializzo componenti
	try {
	    jbInit();
	}
	catch(Exception e) {
	    Application.ManageException(e);
	}
    }

    private void jbInit() throws Exception{
	// Default path is relative to the working directory.
	tfProp.setText("propFiles/printCard.prop");
	tfProp.setBounds(new Rectangle(6, 50, 188, 26));
	getContentPane().setBackground(new Color(50, 50, 255));
	this.setSize(new Dimension(200, 150));
	// Absolute layout: every component is placed by its bounds inside the 200 by 150 applet.
	getContentPane().setLayout( null );

	jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
	jLabel1.setForeground(Color.yellow);
	jLabel1.setText("Prop file:");
	jLabel1.setBounds(new Rectangle(6, 29, 89, 17));

	btApri.setBounds(new Rectangle(94, 80, 100, 20));
	btApri.addMouseListener(new printCardApplet_btApri_mouseAdapter(this));

	coloredButton1.setBounds(new Rectangle(6, 116, 100, 20));
	coloredButton1.addMouseListener(new printCardApplet_coloredButton1_mouseAdapter(this));

	jLabel2.setFont(new Font("Dialog", Font.BOLD, 12));
	jLabel2.setForeground(Color.yellow);
	jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
	jLabel2.setText("PRINT CARD");
	jLabel2.setBounds(new Rectangle(5, 4, 188, 17));

	getContentPane().add(jLabel2, null);
	getContentPane().add(coloredButton1, null);
	getContentPane().add(jLabel1, null);
	getContentPane().add(tfProp, null);
	getContentPane().add(btApri, null);
    }

    //Parte dall'applet
    public void start(){
    }

    //Ferma l'applet
    public void stop(){
    }

    //Distrugge l'applet
    public void destroy(){
    }

    //Ottiene l'informazione dell'applet
    public String getAppletInfo(){
	return "Applet Information";
    }

    //Ottiene i parametri dell'applet
    public String[][] getParameterInfo(){
	return null;
    }

    ColoredButton coloredButton1 = new ColoredButton();
    JLabel jLabel2 = new JLabel();

    void coloredButton1_mouseClicked(MouseEvent e) {
	System.out.println(""+jLabel1.getFont());
	// Leading and trailing spaces are dropped before the file test, and a relative path is
	// resolved against the working directory.
	String fileProp=tfProp.getText().trim();
	File propFile=new File(fileProp);
	if (!propFile.exists()){
	    Application.ShowWarning("non riesco a leggere "+fileProp);
	    return;
	}

	printCardFrame frame = new printCardFrame(fileProp);
	frame.validate();

	//Centra la finestra
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension frameSize = frame.getSize();

	// Only this copy of the size is clamped, so the frame keeps its own size and the clamp only
	// keeps the position from going negative. For example, a 1200x500 frame on a 1024x768 screen
	// is placed at (0,134).
	if (frameSize.height > screenSize.height) {
	    frameSize.height = screenSize.height;
	}
	if (frameSize.width > screenSize.width) {
	    frameSize.width = screenSize.width;
	}
	frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
	frame.setVisible(true);
    }

    void btApri_mouseClicked(MouseEvent e) {
	// FileDialog needs a Frame owner, so a throwaway JFrame is made and disposed once the dialog
	// returns.
	JFrame owner=new JFrame();
	FileDialog fileDialog=new FileDialog(owner);
	fileDialog.setMode(FileDialog.LOAD);
	// A LOAD FileDialog is modal, so show blocks until the user picks a file or cancels.
	fileDialog.show();
	owner.dispose();
	String file=fileDialog.getDirectory();
	// A null directory or file means the dialog was cancelled.
	if (file==null) return;
	if (fileDialog.getFile()==null) return;
	// The chosen directory and file name are joined just as the dialog returns them.
	file=file+fileDialog.getFile();
	tfProp.setText(file);
    }
}
