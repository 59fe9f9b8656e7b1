/*
 * Provides an applet that searches a semicolon-separated log for calls that begin with a typed
 * prefix. init reads the operator name and lays out the components. A click on the search button,
 * or Enter in the call field, runs colBtnSearch_mouseClicked, which clears the shared resutText
 * buffer, calls findRecords and then publishResult. findRecords reads one .prv file, chosen by the
 * operator name and the call's first character, and passes the header and each matching line to
 * addRow, which appends them to resutText as fixed-width columns.
 */
package minolix.dbffastsearch;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import minolix.application.Application;
import minolix.beans.buttons.ColoredButton;
import minolix.beans.buttons.Logo;
import minolix.graphic.TransparentImage;

public class dbffastsearchApplet extends Applet {
	boolean isStandalone = false;
	String operator_name;
	int i, j;
	Label lbl_nominativo = new Label();
	TextField fldCall = new TextField();
    java.io.InputStream in;
    Label messeger = new Label();
    Label lblCnt = new Label();
    TransparentImage sfondo = new TransparentImage();
    TextArea risultati = new TextArea();
    String resutText="";
	Logo logo;
	ColoredButton colBtnSearch = new ColoredButton();

	//Get a parameter value
	public String getParameter(String key, String def) {
		// When standalone, values come from system properties; otherwise the applet parameter is
		// used, falling back to def when it is absent.
		return isStandalone ? System.getProperty(key, def) :
			(getParameter(key) != null ? getParameter(key) : def);
	}

	//Construct the applet
	public dbffastsearchApplet() {
		// Sets the shared Application statics for applet mode before any component that reads them
		// is created.
		Application.isStandAlone = false;
		Application.applet = this;
		Application.IMG_PATH = "img/";
		Application.printout = true;
	}

	//Initialize the applet
	public void init() {
		
		try {
			// The name is uppercased so it matches the uppercase prefix of the .prv file names.
			this.operator_name = getParameter("operator_name", "radiolog42").toUpperCase();
		} catch (Exception e) {e.printStackTrace(); }
		
		try  {
			this.jbInit();
			// The background is added after the other components, so AWT places it last in
			// z-order, under the components jbInit added.
			this.add(sfondo, null);
			// Must run after operator_name is read, replacing the placeholder title set in jbInit.
			this.setTitle();
			this.sfondo.setImageName(getParameter("SFONDO"));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void setTitle() throws Exception {
		lbl_nominativo.setText("RICERCA NEL LOG DI " + this.operator_name.toUpperCase());
	}

	//Component initialization
	private void jbInit() throws Exception  {
		logo = new Logo();
		this.setSize(500, 350);
		sfondo.setBounds(new Rectangle(0, 0, 500, 350));
		lbl_nominativo.setBounds(new Rectangle(20, 11, 231, 23));
		lbl_nominativo.setFont(new Font("Dialog", Font.BOLD, 14));
		lbl_nominativo.setText("RICERCA NEL LOG DI RADIOLOG42");
		this.setBackground(new Color(225, 242, 255));
		this.setForeground(Color.blue);
		// With a null layout, each component is placed only by the bounds set on it.
		this.setLayout(null);
		fldCall.setBounds(new Rectangle(107, 42, 122, 24));
		fldCall.setForeground(Color.red);
		// Routes key presses to fldCall_keyPressed so that Enter starts the same search as the
		// button.
		fldCall.addKeyListener(new searchKeylistener(this));
		messeger.setBounds(new Rectangle(18, 320, 102, 15));
		messeger.setText("Ready to search");
		lblCnt.setBounds(new Rectangle(140, 320, 26, 15));
		lblCnt.setForeground(Color.red);
		risultati.setBackground(Color.yellow);
		risultati.setBounds(new Rectangle(22, 116, 422, 155));
		logo.setStato("Logo");
		logo.setBounds(new Rectangle(320, 8, 120, 30));
		colBtnSearch.setStato("Trova");
		colBtnSearch.setBounds(new Rectangle(320, 43, 120, 20));
		colBtnSearch.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				colBtnSearch_mouseClicked(e);
			}
		}
		);
		this.add(lbl_nominativo, null);
		this.add(messeger, null);
		this.add(fldCall, null);
		this.add(logo, null);
		this.add(colBtnSearch, null);
		this.add(lblCnt, null);
		this.add(risultati, null);
	}


	public void findRecords(String callvalue) throws Exception {
		// The header is added before validation, so it is shown even when the field is empty.
		this.addRow("CALL;DATE;GMT;MHz;2 WAY;RST;MANAGER");
		String callTobeSearched = fldCall.getText().trim();
		if (callTobeSearched == null || callTobeSearched.length() < 1){
			messeger.setText("Inserisci un call!");
			lblCnt.setText("");
			return;
		}
		boolean errors = false;
		int rec_found = 0;
    	java.io.DataInputStream dis= null;
		try {
			// The file is resolved against the code base as the operator name plus the call's
			// first character; for example, operator "AB1" and call "IK0XY" read ./prv/AB1I.prv.
			java.net.URL url = new java.net.URL(this.getCodeBase(), "./prv/" + this.operator_name + callvalue.trim().substring(0, 1) + ".prv");			
	        in= url.openStream();							
	        dis = new java.io.DataInputStream(in);
	        String rigaletta = "  ";
	        String callLetto = "  ";
			// Reading stops at end of stream or at the first empty line.
			while (rigaletta != null && rigaletta.length() > 0) {
				rigaletta = dis.readLine();
				if (rigaletta != null && rigaletta.length() > 0) {
					// A line without ';' makes indexOf return -1, so substring throws, and the
					// catch marks the search as failed.
					callLetto = rigaletta.substring(0, rigaletta.indexOf(';'));
					// Truncation makes this a prefix match: searching "IK0" cuts "IK0XY" to "IK0",
					// which matches. A stored call shorter than the search text never matches.
					if (callLetto.length() > callTobeSearched.length()) callLetto = callLetto.substring(0, callTobeSearched.length()); //taglia la stringacall letta ad una lunghezza pari a quella del call da cercare
					if (callTobeSearched.equals(callLetto)){
						this.addRow(rigaletta);
						rec_found++;
					}//fine if
				}//fine if
			}//fine while
		}//fine try
		catch(Exception e) {
			errors = true;
			e.printStackTrace();
		}
		try{
			// If the URL could not be opened, dis is still null and the resulting exception is
			// only printed.
			dis.close();
		}
		catch (Exception e){e.printStackTrace();}
		messeger.setText(errors ? "Errori! Trovati:" : "Trovati:");
		lblCnt.setText(String.valueOf(rec_found));
	}//fine void

	public void publishResult(){
		risultati.setText(resutText);
	}

	/**
	 * Expects at least six ';' separators; with fewer, indexOf returns -1 and substring throws to
	 * the caller.
	 */
	public void addRow(String rigaletta) {
		String[]row = new String[7];
		int from = 0, to;
		to = rigaletta.indexOf(';', from);
		row[0] = rigaletta.substring(from, to);
		from = to + 1;
		to = rigaletta.indexOf(';', from);
		row[1] = rigaletta.substring(from, to);
		from = to + 1;
		to = rigaletta.indexOf(';', from);
		row[2] = rigaletta.substring(from, to);
		from = to + 1;
		to = rigaletta.indexOf(';', from);
		row[3] = rigaletta.substring(from, to);
		from = to + 1;
		to = rigaletta.indexOf(';', from);
		row[4] = rigaletta.substring(from, to);
		from = to + 1;
		to = rigaletta.indexOf(';', from);
		row[5] = rigaletta.substring(from, to);
		from = to + 1;
		to = rigaletta.length();
		row[6] = rigaletta.substring(from, to);
		rigaletta = formatSpacing(row[0], 14) + formatSpacing(row[1], 10) + formatSpacing(row[2], 10) + formatSpacing(row[3], 10) +
		formatSpacing(row[4],6) + formatSpacing(row[5], 6) + formatSpacing(row[6], 14);
		// Rows accumulate in resutText until the next search resets it in
		// colBtnSearch_mouseClicked.
		resutText = resutText + rigaletta + "\n";
	}

	//Start the applet
	public void start() {
	}

	//Stop the applet
	public void stop() {
	}

	//Destroy the applet
	public void destroy() {
	}

	//Get Applet information
	public String getAppletInfo() {
		return "Applet Information";
	}

	//Get parameter info
	public String[][] getParameterInfo() {
		String[][] pinfo =
			{
				{"operator_name", "String", "nome dell operatore che indica il nome del file dbf"}
			};
		
		return pinfo;
	}

	/**
	 * Only Enter is handled; it passes a null event, which the click handler does not read.
	 */
	void fldCall_keyPressed(KeyEvent e) {
		switch (e.getKeyCode()){
			case (KeyEvent.VK_ENTER):
				colBtnSearch_mouseClicked(null);
			break;
		}
	}

	void colBtnSearch_mouseClicked(MouseEvent e) {
		try {
			messeger.setText("inizio ricerca...");
			lblCnt.setText("");
			risultati.setText("");
			resutText = "";
			// The call is normalised to trimmed uppercase in the field itself, so findRecords,
			// which rereads the field, compares uppercase text.
			fldCall.setText(fldCall.getText().trim().toUpperCase());
			findRecords(fldCall.getText().trim());
			publishResult();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	final String formatSpacing(String s, int spaces){
		// Longer strings are cut to exactly spaces characters; shorter ones are padded to
		// spaces+1, leaving a separating blank. For example, "ABC" with 5 becomes "ABC   " (six
		// characters).
		if(s.length() >= spaces) return s.substring(0, spaces);
		while (s.length() <= spaces) s += " ";
		return s;
	}
}
