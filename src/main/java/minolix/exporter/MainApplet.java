/*
 * Applet that shows a title label and one "Conferma" button on a blue panel, and constructs an
 * ExporterDbf when the button is clicked. init first writes the shared Application settings:
 * applet mode, Swing, the name, the image path and this applet. It then labels the button and lays
 * out the components in jbInit. A failure in either step goes to Application.ManageException, and
 * init carries on.
 */
package minolix.exporter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JApplet;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import minolix.application.Application;
import minolix.beans.buttons.ColoredButton;

public class MainApplet  extends  JApplet {
    boolean isStandalone = false;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();

    //Field Parameter
    public String getParameter(String key, String def) {
	// Standalone runs read a system property; otherwise the applet parameter is used, falling back
	// to def when the page does not supply it.
	return isStandalone ? System.getProperty(key, def) :
	    (getParameter(key) != null ? getParameter(key) : def);
    }

    //Inizializzo l'applet
    public void init(){
	Application.isStandAlone=false;
	Application.useSwing=true;
	Application.APPLICATION_NAME="Exporter for logvrr's dbf file";
	Application.applet=this;
	Application.IMG_PATH="img/";
	Application.printout=true;

	try {
	    // coloredButton1 already exists here, because field initializers run when the applet
	    // object is created, before the host calls init.
	    coloredButton1.setStato("Conferma");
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
	getContentPane().setBackground(new Color(50, 50, 255));
	this.setSize(new Dimension(120, 70));
	getContentPane().setLayout( borderLayout1 );

	jPanel1.setBackground(new Color(50, 50, 255));
	// Not opaque, so the content pane's blue shows through the panel.
	jPanel1.setOpaque( false );
	// With no layout manager, only the bounds set below place the label and the button, both
	// inside the 120 by 70 applet: the label spans x 2 to 118 and the button x 9 to 109.
	jPanel1.setLayout(null);

	coloredButton1.setBounds(new Rectangle(9, 41, 100, 20));
	coloredButton1.addMouseListener(new MouseAdapter() {
		public void mouseClicked(MouseEvent e) {
		    coloredButton1_mouseClicked(e);
		}
	    });

	jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
	jLabel1.setForeground(Color.yellow);
	jLabel1.setHorizontalAlignment( SwingConstants.CENTER );
	jLabel1.setText( "Applet Exporter" );
	jLabel1.setBounds( new Rectangle(2, 17, 116, 17));

	this.getContentPane().add(jPanel1, BorderLayout.CENTER);
	jPanel1.add( jLabel1, null );
	jPanel1.add(coloredButton1, null);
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
    JLabel jLabel1 = new JLabel();

    void coloredButton1_mouseClicked(MouseEvent e) {
	// The reference to the new exporter is not kept, so all its work starts from its constructor.
	new ExporterDbf();
    }
}
