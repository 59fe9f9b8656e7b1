/*
 * Picks QSO records from an xBase log file and turns them into QSL cards. The user gives a
 * dd/MM/yyyy range, and the code keeps rows in that range whose QSL_TX is "N". The user may
 * confirm each row, then the kept rows are sorted. Clicking Stampa sends them to an AWT print job
 * and can mark each row "S". Clicking PDF builds XML, runs it through XSLT into XSL-FO, and turns
 * that into a PDF with FOP. The shared vector toProcess is filled by select, flagged by choiceCall
 * and reordered by sortCall, and then printCalls or printPDF reads it, so each button calls them
 * in that order after clearing it.
 */
package minolix.printCard;

import java.awt.Checkbox;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Label;
import java.awt.PrintJob;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamSource;

import minolix.application.Application;
import minolix.beans.buttons.GeneralButton;
import minolix.beans.buttons.Logo;
import minolix.logvrr.recordField;
import minolix.utils.field;

import org.apache.fop.apps.Fop;
import org.apache.fop.apps.FopFactory;
import org.apache.fop.apps.MimeConstants;
import org.apache.xalan.xslt.XSLTInputSource;
import org.apache.xalan.xslt.XSLTProcessor;
import org.apache.xalan.xslt.XSLTProcessorFactory;
import org.apache.xalan.xslt.XSLTResultTarget;

import org.xBaseJ.DBF;

public class printCardFrame extends Frame {
	/**
	 * Maps each data field name (CALL, DATEDD, ...) to its placement read from the properties;
	 * given to qslPreview in the constructor and again before printing.
	 */
	Hashtable fields = new Hashtable();
	/**
	 * Fixed labels LABEL_1..LABEL_n in reading order, handed to qslPreview once in the
	 * constructor.
	 */
	Vector etichette = new Vector();
	/**
	 * recordField entries for the current run; only entries with toPrint set are printed or
	 * exported, and both buttons clear it first because select only appends.
	 */
	Vector toProcess = new Vector();
	FramePreviewCard framePreviewCard;
	Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
	Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	/**
	 * Keep 10 whenever loading the config throws before QSLWidth and QSLHeight are read, since
	 * those two keys are read last.
	 */
	int qslW = 10, qslH = 10;
	/**
	 * One open table shared by select, searchRecord and printCalls; each of them moves its current
	 * record with gotoRecord, and the exit button closes it.
	 */
	DBF aDBF;
	Properties properties = new Properties();
	/**
	 * Modal dialog built once and reused for every record in choiceCall; its answer is read after
	 * setVisible returns.
	 */
	askPrintDialog ask;
	JPanel jPanel1 = new JPanel();
	Logo logo = new Logo();
	GeneralButton butAnteprima = new GeneralButton();
	Label label2 = new Label();
	Label label1 = new Label();
	TextField fldTo = new TextField();
	GeneralButton butUscita = new GeneralButton();
	Checkbox chkAskEach = new Checkbox();
	Checkbox checkbox1 = new Checkbox();
	Checkbox chkPrintCard = new Checkbox();
	GeneralButton butStampa = new GeneralButton();
	TextField fldFrom = new TextField();
	Checkbox chkModDB = new Checkbox();
	Label lblMessage = new Label();
	qslPreview qslPreview = new qslPreview();
	JButton jButton1 = new JButton();

	/**
	 * Reads the keys campo+"X", campo+"Y" and campo+"MAX", for example CALLX, CALLY and CALLMAX. A
	 * missing key makes parseInt throw, which the constructor's catch handles, so the remaining
	 * fields and all labels are skipped.
	 */
	void getParametriCampo(String campo) {
		fields.put(
			campo,
			new field(
				Integer.parseInt(properties.getProperty(campo + "X")),
				Integer.parseInt(properties.getProperty(campo + "Y")),
				Integer.parseInt(properties.getProperty(campo + "MAX")),
				campo));
	}

	/**
	 * Keys are built from the 1-based index, for example LABEL_2_X, LABEL_2_Y and LABEL_2_MAX; the
	 * text comes from LABEL_2_VALUE.
	 */
	void getParametroEtichetta(int lbl) {
		etichette.addElement(
			new field(
				Integer.parseInt(properties.getProperty("LABEL_" + lbl + "_X")),
				Integer.parseInt(properties.getProperty("LABEL_" + lbl + "_Y")),
				Integer.parseInt(properties.getProperty("LABEL_" + lbl + "_MAX")),
				properties.getProperty("LABEL_" + lbl + "_VALUE")));
	}

	/**
	 * Each setup step sits in its own try, so a failed step is reported and the next one still
	 * runs; the frame is always shown at the end.
	 */
	public printCardFrame(String cfgFile) {
		ask = new askPrintDialog(this, "Messaggio di PrintCard", true, "");
		ask.setSize(480, 105);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = ask.getSize();
		// Clamping to the screen keeps the centering offsets from going negative; for example a
		// 480x105 dialog on a 1024x768 screen lands at (272, 331).
		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		ask.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
		//------------
		try {
			// Replaces the instance made by the field initializer; if this throws, that earlier
			// instance stays in use.
			logo = new Logo();
		} catch (Exception e) {
			Application.ManageException(e);
		}
		//------------
		try {
			File propFile = new File(cfgFile);
			FileInputStream fis = new FileInputStream(propFile);
			properties.load(fis);
			fis.close();
			// Kept in its own try so that a missing or non-numeric FontSize does not skip the
			// field and label parsing after it.
			try { //font size
				String prop_fs = properties.getProperty("FontSize");
				qslPreview.setFontSize(Integer.parseInt(prop_fs));
			} catch (Exception e) {
				Application.ManageException(e);
			}
			getParametriCampo("CALL");
			getParametriCampo("DATEDD");
			getParametriCampo("DATEMM");
			getParametriCampo("DATEYYYY");
			getParametriCampo("TIME");
			getParametriCampo("FREQ");
			getParametriCampo("MODE");
			getParametriCampo("DX_RST");
			getParametriCampo("MANAGER");
			qslPreview.setFields(fields);
			// Labels 1 through NUMBER_OF_LABEL inclusive are read; zero or a negative count yields
			// no labels.
			int lblnbr = Integer.parseInt(properties.getProperty("NUMBER_OF_LABEL"));
			for (int i = 1; i <= lblnbr; i++) {
				getParametroEtichetta(i);
			}
			qslPreview.setEtichette(etichette);
			qslW = Integer.parseInt(properties.getProperty("QSLWidth"));
			qslH = Integer.parseInt(properties.getProperty("QSLHeight"));
		} catch (Exception e) {
			Application.ManageException(e);
		}
		//------------
		try {
			// If this fails, aDBF stays null, and later table access throws inside the handlers of
			// select, printCalls and the exit button.
			aDBF = new DBF(properties.getProperty("DBFFILENAME"));
		} catch (Exception e) {
			Application.ManageException(e);
		}
		//------------
		try {
			Application.setLogFile("ErrorlogPrint.txt");
		} catch (Exception e) {
			Application.ManageException(e);
		}
		//------------
		try {
			qslPreview.setImageFile(properties.getProperty("QSLFILENAME"));
			// Image drawing starts off, matching checkbox1, whose AWT default state is unchecked.
			qslPreview.printImg(false);
			framePreviewCard = new FramePreviewCard(qslPreview);
		} catch (Exception e) {
			Application.ManageException(e);
		}
		//------------
		try {
			jbInit();
		} catch (Exception e) {
			Application.ManageException(e);
		}
		setLocation(100, 100);
		setVisible(true);
	}
	///////////////////////////////////////////////////
	private void jbInit() throws Exception {
		// Null layout, so every component below is placed only by its setBounds rectangle.
		setLayout(null);
		setBackground(Color.lightGray);
		setForeground(Color.blue);
		setName("PrintCard");
		setSize(new Dimension(559, 252));
		setTitle("PrintQSL - qsl.author@mail.example");
		jPanel1.setBackground(Color.lightGray);
		jPanel1.setBounds(new Rectangle(10, 21, 531, 200));
		jPanel1.setLayout(null);
		logo.setBounds(new Rectangle(380, 14, 120, 30));
		butAnteprima.setStato("Anteprima");
		butAnteprima.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				butAnteprima_actionPerformed(e);
			}
		});
		label2.setBackground(Color.lightGray);
		label2.setBounds(new Rectangle(180, 17, 17, 20));
		label2.setFont(new Font("Dialog", Font.PLAIN, 12));
		label2.setForeground(Color.blue);
		label2.setAlignment(java.awt.Label.RIGHT);
		label2.setText("al:");
		label1.setBackground(Color.lightGray);
		label1.setBounds(new Rectangle(6, 17, 40, 20));
		label1.setFont(new Font("Dialog", Font.PLAIN, 12));
		label1.setForeground(Color.blue);
		label1.setAlignment(java.awt.Label.RIGHT);
		label1.setText("dal:");
		fldTo.setBackground(Color.white);
		fldTo.setBounds(new Rectangle(199, 17, 87, 20));
		fldTo.setForeground(Color.black);
		// The default range, from 01/01/1900 here to 31/12/2002 below, is in dd/MM/yyyy, the
		// layout that verificaDate and select cut by position.
		fldTo.setText("31/12/2002");
		butUscita.setStato("Uscita");
		butUscita.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				butUscita_actionPerformed(e);
			}
		});
		chkAskEach.setBackground(Color.lightGray);
		chkAskEach.setBounds(new Rectangle(27, 70, 151, 20));
		chkAskEach.setFont(new Font("Dialog", Font.PLAIN, 12));
		chkAskEach.setForeground(Color.blue);
		chkAskEach.setLabel("conferma ogni call");
		chkAskEach.setState(true);
		checkbox1.setBounds(new Rectangle(195, 49, 152, 23));
		checkbox1.setBackground(Color.lightGray);
		checkbox1.setFont(new Font("Dialog", Font.PLAIN, 12));
		checkbox1.setForeground(Color.blue);
		checkbox1.setLabel("stampa immagine QSL");
		checkbox1.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				checkbox1_itemStateChanged(e);
			}
		});
		chkPrintCard.setBackground(Color.lightGray);
		chkPrintCard.setBounds(new Rectangle(27, 50, 170, 20));
		chkPrintCard.setFont(new Font("Dialog", Font.PLAIN, 12));
		chkPrintCard.setForeground(Color.blue);
		chkPrintCard.setLabel("stampa le QSL");
		chkPrintCard.setState(true);
		butStampa.setStato("Stampa");
		// The four buttons are stacked 26 pixels apart at y = 86, 112, 138 and 164.
		butAnteprima.setBounds(new Rectangle(380, 86, 120, 24));
		butStampa.setBounds(new Rectangle(380, 112, 120, 24));
		butUscita.setBounds(new Rectangle(380, 138, 120, 24));
		butStampa.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				butStampa_actionPerformed(e);
			}
		});
		jButton1.setText("PDF");
		jButton1.setBounds(new Rectangle(380, 164, 120, 24));
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButton1_actionPerformed(e);
			}
		});
		fldFrom.setBackground(Color.white);
		fldFrom.setBounds(new Rectangle(50, 17, 87, 20));
		fldFrom.setForeground(Color.black);
		fldFrom.setText("01/01/1900");
		chkModDB.setBackground(Color.lightGray);
		chkModDB.setBounds(new Rectangle(195, 71, 160, 20));
		chkModDB.setFont(new Font("Dialog", Font.PLAIN, 12));
		chkModDB.setForeground(Color.blue);
		chkModDB.setLabel("setta qsl spedita LOGvrr");
		chkModDB.setState(true);
		lblMessage.setBackground(Color.lightGray);
		lblMessage.setBounds(new Rectangle(25, 121, 332, 22));
		lblMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
		lblMessage.setForeground(Color.blue);
		lblMessage.setText("   programmed by qsl.author@mail.example");
		qslPreview.setBackground(Color.white);
		add(jPanel1, null);
		jPanel1.add(butUscita, null);
		jPanel1.add(fldFrom, null);
		jPanel1.add(label1, null);
		jPanel1.add(label2, null);
		jPanel1.add(fldTo, null);
		jPanel1.add(chkModDB, null);
		jPanel1.add(lblMessage, null);
		jPanel1.add(logo, null);
		jPanel1.add(butAnteprima, null);
		jPanel1.add(checkbox1, null);
		jPanel1.add(chkAskEach, null);
		jPanel1.add(chkPrintCard, null);
		jPanel1.add(butStampa, null);
		jPanel1.add(jButton1, null);
	}
	///////////////////////////////////////////////////////////////
	//verifica le date introdotte nel range da processare con il formato inserito
	boolean verificaDate() {
		// Returns true when a date is bad and false when both pass, so callers go on only on
		// false. Text shorter than 10 characters makes substring throw, which leads to the error
		// branch. Only month > 12 and day > 31 are rejected, so a value such as 31/02/2002 passes.
		try {
			String fromDate = fldFrom.getText();
			fromDate = fromDate.substring(6, 10) + fromDate.substring(3, 5) + fromDate.substring(0, 2);
			if (Integer.parseInt(fldFrom.getText().substring(3, 5)) > 12)
				throw new Exception("dal mese");
			if (Integer.parseInt(fldFrom.getText().substring(0, 2)) > 31)
				throw new Exception("dal giorno");
		} catch (Exception ex) {
			Application.ManageException(ex);
			lblMessage.setText("Errori nella data 'dal:'");
			return true;
		}
		// Reached only when the 'dal:' date passed; this block is the only place that returns
		// false.
		try {
			String toDate = fldTo.getText();
			toDate = toDate.substring(6, 10) + toDate.substring(3, 5) + toDate.substring(0, 2);
			if (Integer.parseInt(fldTo.getText().substring(3, 5)) > 12)
				throw new Exception("dal mese");
			if (Integer.parseInt(fldTo.getText().substring(0, 2)) > 31)
				throw new Exception("dal giorno");
			return false;
		} catch (Exception ex) {
			Application.ManageException(ex);
			lblMessage.setText("Errori nella data 'al:'");
			return true;
		}
	}
	///////////////////////////////////////////////////////////////
	//ordina i record da processare
	///////////////////////////////////////////////////////////////
	void sortCall() {
		// Sorts a copy in an array using recordField's natural ordering, then refills the vector.
		// The same objects are moved, so the toPrint flags set in choiceCall survive. The message
		// shows the vector size, which includes unflagged records.
		try {
			lblMessage.setText("Inizio ordinamento dei record");
			int cnt = toProcess.size();
			recordField[] records = new recordField[cnt];
			for (int i = 0; i < cnt; i++) {
				records[i] = (recordField) toProcess.elementAt(i);
			}
			Arrays.sort(records);
			toProcess.removeAllElements();
			for (int i = 0; i < cnt; i++) {
				toProcess.addElement(records[i]);
			}
		} catch (Exception ex) {
			Application.ManageException(ex);
			setCursor(defaultCursor);
		}
		lblMessage.setText("QSL totali da stampare:" + toProcess.size());
		setCursor(defaultCursor);
	}
	///////////////////////////////////////////////////////////////
	//il n. di call da processare
	//per ogni call
	//	se il check 'chkAskEach' e' spuntato
	//		predispongo la preview
	//		setta il msg e mostra il dialog asking 
	//		se l'utente risponde si, setta il flag 'toPrint'
	//		se l'utente risponde press me to print, esce
	//		se l'utente risponde press me to quit choice, pulisce tutto e esce
	//	altrimenti setta tutti il flag 'toPrint'
	///////////////////////////////////////////////////////////////
	void choiceCall() {
		// An empty list returns at once. So does the quit answer, because its return inside the
		// try skips the final count message.
		try {
			lblMessage.setText("Inizio scelta record");
			int rc = toProcess.size();
			if (rc == 0)
				return;
			setCursor(waitCursor);
			for (int pos = 0; pos < rc; pos++) {
				recordField r = (recordField) toProcess.elementAt(pos);
				// The checkbox is read on every iteration, so the current state applies to each
				// record.
				if (chkAskEach.getState()) {
					// Shows the normal cursor while the modal dialog waits for the user, and the
					// wait cursor comes back after each answer.
					setCursor(defaultCursor);
					qslPreview.setCurrentRecordField(r);
					ask.setMessage(
						"Preparo la stampa per "
							+ r.call
							+ " "
							+ r.dateDD
							+ "/"
							+ r.dateMM
							+ "/"
							+ r.dateYYYY
							+ " "
							+ r.time
							+ " "
							+ r.freq
							+ " "
							+ r.mode
							+ " "
							+ r.dx_rst
							+ " "
							+ r.manager
							+ "?");
					ask.setVisible(true);
					// OK flags the record, while CANCEL or any unlisted answer leaves its flag as
					// it was. PRINT_SCELTE stops asking and leaves the remaining records
					// unflagged. ESCI_SCELTA empties the list, so the later sortCall and
					// printCalls find nothing to do.
					if (ask.getAnswer() == askPrintDialog.OK) {
						r.toPrint = true;
						lblMessage.setText("Hai scelto di stampare il record corrente!");
					} else if (ask.getAnswer() == askPrintDialog.CANCEL) {
						lblMessage.setText("Hai scelto di non stampare il record corrente!");
					} else if (ask.getAnswer() == askPrintDialog.PRINT_SCELTE) {
						lblMessage.setText("Hai scelto di stampare le scelte fatte!");
						break;
					} else if (ask.getAnswer() == askPrintDialog.ESCI_SCELTA) {
						toProcess.removeAllElements();
						lblMessage.setText("Hai scelto di abbandonare la scelta!");
						return;
					}
					setCursor(waitCursor);
				} else {
					// With confirmation off, every selected record is flagged without asking.
					r.toPrint = true;
				}
			}
			setCursor(defaultCursor);
		} catch (Exception ex) {
			Application.ManageException(ex);
			setCursor(defaultCursor);
		}
		lblMessage.setText("QSL totali da stampare:" + toProcess.size());
		setCursor(defaultCursor);
	}
	///////////////////////////////////////////////////////////////
	//seleziona i record dal DB con i criteri selezionati
	//(nel range di date e con QSL non ancora spedita)
	//setta la lista di record da processare
	//non stampa nulla ne modifica il db
	///////////////////////////////////////////////////////////////
	void select() {
		// Dates are reordered to yyyyMMdd so that plain string comparison follows date order; for
		// example "15/03/2002" becomes "20020315", which sorts after "19000101". Both bounds are
		// inclusive, and only rows with QSL_TX equal to N, ignoring case, are added.
		try {
			lblMessage.setText("starting...");
			String fromDate = fldFrom.getText();
			fromDate = fromDate.substring(6, 10) + fromDate.substring(3, 5) + fromDate.substring(0, 2);
			String toDate = fldTo.getText();
			toDate = toDate.substring(6, 10) + toDate.substring(3, 5) + toDate.substring(0, 3);
			String dbfDate = "";
			int rc = aDBF.getRecordCount();
			if (rc == 0)
				return;
			lblMessage.setText("record totali da elaborare " + rc);
			setCursor(waitCursor);
			// xBase record numbers are 1-based, so the scan runs from 1 to the record count.
			for (int pos = 1; pos <= rc; pos++) {
				aDBF.gotoRecord(pos);
				dbfDate = aDBF.getField("DATE").get().trim();
				int fromToDbf = fromDate.compareTo(dbfDate);
				int dbfToTo = dbfDate.compareTo(toDate);
				boolean hasToBeSend = aDBF.getField("QSL_TX").get().trim().equalsIgnoreCase("N");
				if ((fromToDbf <= 0) && (dbfToTo <= 0) && hasToBeSend) {
					String call = aDBF.getField("CALL").get().trim();
					String datedbf = aDBF.getField("DATE").get().trim();
					// DATE is split by position as yyyyMMdd and TIME as HHmm, so "1430" is shown
					// as "14:30"; a shorter TIME is padded with blanks.
					String dateYYYY = datedbf.substring(0, 4);
					String dateMM = datedbf.substring(4, 6);
					String dateDD = datedbf.substring(6, 8);
					String timedbf = aDBF.getField("TIME").get().trim();
					String timepad = (timedbf + "    ").substring(0, 4);
					String time = timepad.substring(0, 2) + ":" + timepad.substring(2, 4);
					String freq = aDBF.getField("FREQ").get().trim();
					String mode = aDBF.getField("MODE").get().trim();
					String dx_rst = aDBF.getField("DX_RST").get().trim();
					String manager = aDBF.getField("MANAGER").get().trim();
					// The raw DATE and TIME strings are kept next to the formatted parts, so that
					// searchRecord can find the same row again later.
					toProcess.addElement(
						new recordField(
							call,
							dateYYYY,
							dateMM,
							dateDD,
							time,
							freq,
							mode,
							dx_rst,
							manager,
							datedbf,
							timedbf));
				}
			}
			setCursor(defaultCursor);
		} catch (Exception ex) {
			Application.ManageException(ex);
			setCursor(defaultCursor);
		}
		lblMessage.setText("QSL totali da stampare:" + toProcess.size());
		setCursor(defaultCursor);
	}
	///////////////////////////////////////////////////////////////
	//il mio dialog per la stampa del testo, esce se il pj torna null
	//setta i campi ed esce se non sto facendo nulla
	//per ogni call
	//	predispone la preview settando il record corrente
	//	setta a dovere il graphics
	//		se deve stampare
	//		se deve modificare .DBF
	//elimino i riferimenti e forzo il GC
	///////////////////////////////////////////////////////////////
	void printCalls() {
		// Returns before the print dialog appears when nothing was selected.
		if (toProcess.size() <= 0)
			return;
		qslPreview.setFields(fields);
		Toolkit tk = Toolkit.getDefaultToolkit();
		// Shows the platform print dialog; a null job means the user cancelled, and nothing is
		// printed or changed in the table.
		PrintJob pj = tk.getPrintJob(this, " Stampa testo", new Properties());
		if (pj == null)
			return;
		Graphics page = null;
		Graphics canvasGraph = null;
		// With both checkboxes off, the job is opened and ended with no pages.
		if (chkPrintCard.getState() || chkModDB.getState()) {
			try {
				for (int i = 0; i < toProcess.size(); i++) {
					repaint();
					recordField r = (recordField) toProcess.elementAt(i);
					if (r.toPrint) {
						if (chkPrintCard.getState()) {
							// Each card gets its own page, and disposing the Graphics completes
							// that page.
							page = pj.getGraphics();
							qslPreview.setCurrentRecordField(r);
							qslPreview.repaint();
							// Draws the preview component, now showing record r, onto the printer
							// page.
							qslPreview.printAll(page);
							page.dispose();
						}
						if (chkModDB.getState()) {
							// Moves aDBF's current record to the matching row first, so that the
							// following put and update write to that row.
							searchRecord(aDBF, r.call, r.datedbf, r.timedbf, r.freq, r.mode, r.dx_rst);
							aDBF.getField("QSL_TX").put("S");
							lblMessage.setText(
								"modifico "
									+ r.call
									+ " "
									+ r.datedbf
									+ " "
									+ r.timedbf
									+ " "
									+ r.freq
									+ " "
									+ r.mode
									+ " ");
							aDBF.update();
						}
					}
				}
				System.runFinalization();
				System.gc();
			} catch (Exception ex) {
				Application.ManageException(ex);
			}
		}
		// Reached after the catch as well, so the job is always ended once it was obtained.
		pj.end();
	}
	//posiziona il DBF sul record che corrisponde ai dati passati
	void searchRecord(DBF dbf, String call, String date, String time, String freq, String mode, String dx_rst)
		throws Exception {
		// Scans from record 1 and stops at the first row that matches on all six values. The loop
		// has no bound of its own, so it ends only on a match or when gotoRecord or a field read
		// throws, and that exception goes to the caller.
		String dbftime = "";
		// A time longer than 8 characters has its fifth character dropped and is cut to 8, for
		// example "1234X5678" becomes "12345678", so that both sides are compared in the same
		// shape.
		if ((time != null) && (time.length() > 8)) {
			time = time.substring(0, 4) + time.substring(5, 9);
		}
		for (int pos = 0; true;) {
			pos++;
			dbf.gotoRecord(pos);
			dbftime = dbf.getField("TIME").get().trim();
			// The stored TIME is shortened in the same way, so both sides have the same shape
			// before they are compared.
			if ((dbftime != null) && (dbftime.length() > 8)) {
				dbftime = dbftime.substring(0, 4) + dbftime.substring(5, 9);
			}
			// When several rows share these six values, the first one always wins.
			if (((dbf.getField("CALL").get().trim().equals(call))
				&& (dbf.getField("DATE").get().trim().equals(date))
				&& (dbftime.equals(time))
				&& (dbf.getField("FREQ").get().trim().equals(freq))
				&& (dbf.getField("MODE").get().trim().equals(mode))
				&& (dbf.getField("DX_RST").get().trim().equals(dx_rst))))
				return;
		}
	}
	//////////////////////SLOT//////////////////////////////////
	//seto il print
	void checkbox1_itemStateChanged(ItemEvent e) {
		// Switches the QSL image on or off for both the preview and the printed pages.
		qslPreview.printImg(checkbox1.getState());
	}
	//esco
	void butUscita_actionPerformed(ActionEvent e) {
		// A failed close is reported, and the frames are still hidden afterwards.
		try {
			aDBF.close();
		} catch (Exception ex) {
			Application.ManageException(ex);
		}
		System.runFinalization();
		System.gc();
		setVisible(false);
		framePreviewCard.setVisible(false);
	}
	//preview
	void butAnteprima_actionPerformed(ActionEvent e) {
		qslPreview.preview();
	}
	//stampa
	void butStampa_actionPerformed(ActionEvent e) {
		// Proceeds only when verificaDate returns false, meaning both dates passed. Clearing comes
		// first because select appends to toProcess.
		if (!verificaDate()) {
			qslPreview.clean();
			toProcess.removeAllElements();
			select();
			choiceCall();
			sortCall();
			printCalls();
			lblMessage.setText("Done!");
			qslPreview.clean();
		}
	}

	public void printPDF() {
		try {
			// Builds one ETICHETTA element per flagged record under an ETICHETTE root, with the
			// date written as dd/MM/yyyy, for example <DATE>25/12/2001</DATE>; the MANAGER element
			// is left out when it is empty.
			StringBuffer xml = new StringBuffer("<ETICHETTE>");
			for (int i = 0; i < toProcess.size(); i++) {
				recordField r = (recordField) toProcess.elementAt(i);
				if (r.toPrint) {
					xml.append("<ETICHETTA><CALL>" + r.call + "</CALL><DATE>" + r.dateDD + "/" + r.dateMM + "/" + r.dateYYYY
						+ "</DATE><TIME>" + r.time + "</TIME><FREQ>" + r.freq + "</FREQ><MODE>" + r.mode
						+ "</MODE><DX_RST>" + r.dx_rst + "</DX_RST>");
					if (!r.manager.equals(""))
						xml.append("<MANAGER>" + r.manager + "</MANAGER>");
					xml.append("</ETICHETTA>");
				}
			}
			// saveFO must run before makePDF, because makePDF reads the FO back from the file that
			// saveFO writes.
			String fo = prepareFO(xml.append("</ETICHETTE>").toString());
			saveFO(fo);
			makePDF();
			showPDF();
		} catch (Exception ex) {
			Application.ManageException(ex);
		}
	}

	/**
	 * Starts a reader program at a fixed path with the PDF path as its argument; exec does not
	 * wait for that program to finish.
	 */
	public void showPDF() throws Exception {
		System.out.println("MOSTRO IL PDF!");
		Runtime.getRuntime().exec(
			"/Programmi/Adobe/Acrobat 4.0/Reader/AcroRd32.exe "
				+ System.getProperty("launchPath", "")
				+ "printOutput/etichette.pdf");
	}

	public void makePDF() throws Exception {
		// The launchPath system property is prepended as is and defaults to empty, which makes
		// paths relative to the working directory; a value such as "C:/app/" must end with a
		// separator.
		String launchPath = System.getProperty("launchPath", "");
		OutputStream out = new BufferedOutputStream(new FileOutputStream(launchPath + "printOutput/etichette.pdf"));
		try {
			// An identity transformer streams the saved FO file as SAX events into FOP's handler,
			// which writes the PDF to out; relative resources resolve against the current
			// directory.
			Fop fop = FopFactory.newInstance(new File(".").toURI()).newFop(MimeConstants.MIME_PDF, out);
			TransformerFactory.newInstance().newTransformer().transform(
				new StreamSource(new File(launchPath + "xsl/etichetteFo.fo")),
				new SAXResult(fop.getDefaultHandler()));
		} finally {
			// Closing in finally releases the PDF file even when the transform throws.
			out.close();
		}
	}

	public void saveFO(String fo) throws Exception {
		// This is the same path that makePDF reads back.
		String filenameFO = System.getProperty("launchPath", "") + "xsl/etichetteFo.fo";
		FileWriter fw = new FileWriter(filenameFO);
		fw.write(fo);
		fw.flush();
		fw.close();
	}

	public String prepareFO(String xml) throws Exception {
		//processo il tutto in memoria
		StringWriter foOut = new StringWriter();
		// The XML is transformed in memory with the xsl/etichette.xsl stylesheet, and the FO text
		// is returned as a string.
		XSLTInputSource data = new XSLTInputSource(new StringReader(xml));
		XSLTResultTarget result = new XSLTResultTarget(foOut);
		XSLTProcessor processor = XSLTProcessorFactory.getProcessor();
		String filenameXls = System.getProperty("launchPath", "") + "xsl/etichette.xsl";
		FileReader fr = new FileReader(filenameXls);
		XSLTInputSource style = new XSLTInputSource(fr);
		try {
			processor.process(data, style, result);
		} finally {
			// The stylesheet reader is closed even when processing throws.
			fr.close();
		}
		return foOut.getBuffer().toString();
	}

	/**
	 * Runs the same selection steps as the print button, but exports the flagged records to PDF;
	 * the print-card and mark-as-sent checkboxes are not consulted, and the table is not changed.
	 */
	void jButton1_actionPerformed(ActionEvent e) {
		if (!verificaDate()) {
			qslPreview.clean();
			toProcess.removeAllElements();
			select();
			choiceCall();
			sortCall();
			printPDF();
			lblMessage.setText("Done!");
			qslPreview.clean();
		}
	}
}
