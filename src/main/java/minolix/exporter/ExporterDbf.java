/*
 * Provides a Swing window that collects a call prefix, a DBF file path and an output directory,
 * then runs ExporterThread to convert the DBF records into sorted .prv files. The constructor
 * creates the custom buttons, lays out the window in jbInit, centres it on screen and shows it.
 * The Esegui button starts the export on its own thread. That thread reports progress through
 * setMinimum, setMaximum and setValue: bar 1 tracks reading the DBF records and bar 2 tracks
 * writing the output. ExporterThread names each output file with the call prefix plus a record's
 * first character, which is the same pattern the search applet reads.
 */
package minolix.exporter;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import minolix.application.Application;
import minolix.beans.buttons.ColoredButton;
import minolix.beans.buttons.Logo;

public class ExporterDbf extends JFrame {
	JTextField tfCall = new JTextField();
	JTextField tfFileDbf = new JTextField();
	//progressBar
	JProgressBar step1 = new JProgressBar();
	JProgressBar step2 = new JProgressBar();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel2 = new JLabel();
	ColoredButton coloredButtonEsegui;
	ColoredButton coloredButtonUscita;
	Logo logo1;
	ColoredButton coloredButtonChooseDbf;
	JTextField tfPrv = new JTextField();
	JLabel jLabel3 = new JLabel();
	ColoredButton coloredButtonChoosePrv;

	/**
	 * st 1 selects the first progress bar; any other value selects the second.
	 */
	void setMinimum(int st, int value){
		if (st==1) step1.setMinimum(value);
		else step2.setMinimum(value);
	}
	void setMaximum(int st, int value){
		if (st==1) step1.setMaximum(value);
		else step2.setMaximum(value);
	}
	void setValue(int st, int value){
		if (st==1) step1.setValue(value);
		else step2.setValue(value);
	}



	//Construct the frame
	public ExporterDbf() {

		// Each button is created in its own try block, so one failure is reported through
		// Application.ManageException without skipping the others.
		try {
			logo1 = new Logo();
		} catch (Exception ex) {
			Application.ManageException(ex);
		}

		try {
			coloredButtonEsegui = new ColoredButton();
			coloredButtonEsegui.setStato("Esegui");
		} catch (Exception ex) {
			Application.ManageException(ex);
		}


		try {
			coloredButtonUscita = new ColoredButton();
			coloredButtonUscita.setStato("Uscita");
		} catch (Exception ex) {
			Application.ManageException(ex);
		}


		try {
			coloredButtonChooseDbf = new ColoredButton();
			coloredButtonChooseDbf.setStato("Apri");
		} catch (Exception ex) {
			Application.ManageException(ex);
		}

		try {
			coloredButtonChoosePrv = new ColoredButton();
			coloredButtonChoosePrv.setStato("Apri");
		} catch (Exception ex) {
			Application.ManageException(ex);
		}




		try {
			jbInit();
			this.validate();
			Dimension screenSize =Toolkit.getDefaultToolkit().getScreenSize();
			Dimension frameSize = this.getSize();
			// The frame size is clamped to the screen before centring. For example, a 450x275
			// frame on a 1024x768 screen is placed at (287, 246).
			if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
			if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
			this.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
			this.setVisible(true);
		} catch (Exception ex) {
			Application.ManageException(ex);
		}
	}


	//Main method
	public static void main(String[] args) {
		// Sets the shared Application statics for standalone Swing mode before the frame and its
		// custom components are built.
		Application.isStandAlone = true;
		Application.useSwing = true;
		Application.APPLICATION_NAME = "Exporter for logvrr's dbf file";
		Application.applet = null;
		Application.IMG_PATH = "img/";
		Application.printout = true;
		new ExporterDbf();
	}


	//Component initialization
	private void jbInit() throws Exception {
		this.setSize(450, 275);
		tfCall.setText("zz9zzz");
		tfCall.setBounds(new Rectangle(86, 3, 54, 20));
		getContentPane().setLayout(null);
		// The default path is prefixed with the launchPath system property, or with nothing when
		// it is unset.
		tfFileDbf.setText(System.getProperty("launchPath", "") + "dati/olimpo.dbf");
		tfFileDbf.setBounds(new Rectangle(86, 31, 238, 20));
		this.getContentPane().setBackground(Color.lightGray);
		this.setTitle("Exporter by Paolo Verdi");
		step1.setForeground(Color.red);
		step1.setBounds(new Rectangle(83, 103, 347, 25));
		step2.setForeground(Color.red);
		step2.setBounds(new Rectangle(83, 136, 347, 25));
		jLabel1.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLabel1.setForeground(Color.blue);
		jLabel1.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel1.setText("Call:");
		jLabel1.setBounds(new Rectangle(13, 6, 63, 17));
		jLabel2.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLabel2.setForeground(Color.blue);
		jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel2.setText("File DBF:");
		jLabel2.setBounds(new Rectangle(13, 34, 63, 17));
		coloredButtonEsegui.setBounds(new Rectangle(11, 174, 100, 20));
		coloredButtonEsegui.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				coloredButtonEsegui_mouseClicked(e);
			}
		}
			);
		coloredButtonUscita.setBounds(new Rectangle(11, 197, 100, 20));
		coloredButtonUscita.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				coloredButtonUscita_mouseClicked(e);
			}
		}
			);
		logo1.setBounds(new Rectangle(311, 186, 120, 30));
		coloredButtonChooseDbf.setBounds(new Rectangle(328, 31, 100, 20));
		coloredButtonChooseDbf.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				coloredButtonChooseDbf_mouseClicked(e);
			}
		}
			);
		tfPrv.setText(System.getProperty("launchPath", "") + "prv");
		tfPrv.setBounds(new Rectangle(86, 58, 238, 20));
		jLabel3.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		jLabel3.setForeground(Color.blue);
		jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
		jLabel3.setText("Dir Prv:");
		jLabel3.setBounds(new Rectangle(10, 61, 68, 17));
		coloredButtonChoosePrv.setBounds(new Rectangle(328, 58, 100, 20));
		coloredButtonChoosePrv.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				coloredButtonChoosePrv_mouseClicked(e);
			}
		}
			);
		this.getContentPane().add(tfCall, null);
		this.getContentPane().add(jLabel1, null);
		this.getContentPane().add(jLabel2, null);
		this.getContentPane().add(step2, null);
		this.getContentPane().add(coloredButtonEsegui, null);
		this.getContentPane().add(coloredButtonUscita, null);
		this.getContentPane().add(coloredButtonChooseDbf, null);
		this.getContentPane().add(tfFileDbf, null);
		this.getContentPane().add(tfPrv, null);
		this.getContentPane().add(jLabel3, null);
		this.getContentPane().add(coloredButtonChoosePrv, null);
		this.getContentPane().add(step1, null);
		this.getContentPane().add(logo1, null);

		// Shows the percentage text on both bars while the export thread advances them.
		step1.setStringPainted(true);
		step2.setStringPainted(true);

	}

	/**
	 * Resets both bars and uppercases the call in place, then passes the field texts to a new
	 * ExporterThread. The window stays responsive while it runs.
	 */
	void coloredButtonEsegui_mouseClicked(MouseEvent e){
		step1.setValue(0);
		step2.setValue(0);
		tfCall.setText(tfCall.getText().toUpperCase());
		new ExporterThread(this, tfCall.getText(), tfFileDbf.getText(), tfPrv.getText()).start();
	}
	void coloredButtonUscita_mouseClicked(MouseEvent e) {
		// Only hides the frame; the process is not ended here.
		this.show(false);
	}

	void coloredButtonChooseDbf_mouseClicked(MouseEvent e) {
		FileDialog fileDialog = new FileDialog(new JFrame());
		fileDialog.setMode(java.awt.FileDialog.LOAD);
		fileDialog.show();
		String file = fileDialog.getDirectory();
		// getDirectory returns null when the dialog is cancelled, so the field is left unchanged.
		if (file == null) return;
		file += fileDialog.getFile();
		if (file == null) return;
		tfFileDbf.setText(file);
	}

	void coloredButtonChoosePrv_mouseClicked(MouseEvent e) {
		// A file-open dialog is used to pick the output directory: the user selects any file in
		// it, and only its directory is kept.
		FileDialog fileDialog = new FileDialog(new JFrame());
		fileDialog.setMode(java.awt.FileDialog.LOAD);
		fileDialog.show();
		String file = fileDialog.getDirectory();
		if (file == null) return;
		tfPrv.setText(file);
	}
}
