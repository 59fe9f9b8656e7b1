/*
 * Turns the records of a DBF log that fall within a date range into an HTML page and opens it in a
 * browser. The Stampa button handler loads a properties file to find the DBF and checks the two
 * dd/MM/yyyy fields with verificaDate. It then has prepareXML append one RIGA_LOG element per
 * matching record to the shared xml buffer between LOG tags, getRiepilogoAsHtml run the buffer
 * through an XSLT stylesheet, and saveToPrintOutput write and open the result. The xml and dbf
 * fields carry state between these calls, so they run in that order. Every file path is built by
 * prefixing the launchPath system property.
 */
package minolix.printLog;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.JPanel;

import minolix.application.Application;
import minolix.beans.buttons.GeneralButton;
import minolix.beans.buttons.Logo;

import org.apache.xalan.xslt.XSLTInputSource;
import org.apache.xalan.xslt.XSLTProcessor;
import org.apache.xalan.xslt.XSLTProcessorFactory;
import org.apache.xalan.xslt.XSLTResultTarget;

import org.xBaseJ.DBF;

public class printLogFrame extends JFrame {
  /**
   * Opened anew on each Stampa click and closed at the end of that handler; prepareXML reads from
   * it.
   */
  DBF dbf;
  String command = System.getProperty("browser", "");
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel1 = new JPanel();
  Label lblMessage = new Label();
  Logo logo = new Logo();
  TextField fldFrom = new TextField();
  GeneralButton butUscita = new GeneralButton();
  Label label2 = new Label();
  GeneralButton butStampa = new GeneralButton();
  TextField fldTo = new TextField();
  Label label1 = new Label();
  /**
   * Rebuilt by each print run and read by getRiepilogoAsHtml; it stays null until the first run.
   */
  StringBuffer xml = null;

  Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);
  Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);


  /**Construct the frame*/
  public printLogFrame() {
    // Needed so processWindowEvent below receives window events, including the closing event that
    // disposes the frame.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try {
      // jbInit sets the 415x147 size that the centering below reads, so it must come first.
      jbInit();
      // center the window
      Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
      Dimension frameSize = this.getSize();
      if (frameSize.height > screenSize.height) {
        frameSize.height = screenSize.height;
      }
      if (frameSize.width > screenSize.width) {
        frameSize.width = screenSize.width;
      }
      // With a 1024x768 screen and a 415x147 frame, integer division gives the location (304,
      // 310).
      this.setLocation(
        (screenSize.width - frameSize.width) / 2,
        (screenSize.height - frameSize.height) / 2);

      this.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**Component initialization*/
  private void jbInit() throws Exception {
    contentPane = (JPanel) this.getContentPane();
    contentPane.setLayout(borderLayout1);
    this.getContentPane().setBackground(Color.gray);
    this.setSize(new Dimension(415, 147));
    this.setTitle("Applicazione di stampa del Log");
    // Null layout: each child is placed only by the absolute bounds set on it, so moving a control
    // means editing its Rectangle.
    jPanel1.setLayout(null);
    lblMessage.setBackground(Color.lightGray);
    lblMessage.setBounds(new Rectangle(14, 55, 332, 22));
    lblMessage.setFont(new Font("Dialog", Font.PLAIN, 12));
    lblMessage.setForeground(Color.blue);
    lblMessage.setText("   programmed by developer@mail.example");
    logo.setBounds(new Rectangle(265, 91, 120, 30));
    fldFrom.setBackground(Color.white);
    fldFrom.setBounds(new Rectangle(54, 21, 87, 20));
    fldFrom.setForeground(Color.black);
    // Default range. The fields must keep the exact dd/MM/yyyy shape because later code cuts them
    // at fixed character positions.
    fldFrom.setText("01/01/1900");
    butUscita.setStato("Uscita");
    butUscita.setBounds(new Rectangle(136, 94, 120, 24));
    butUscita.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        butUscita_actionPerformed(e);
      }
    });
    label2.setBackground(Color.lightGray);
    label2.setBounds(new Rectangle(184, 21, 17, 20));
    label2.setFont(new Font("Dialog", Font.PLAIN, 12));
    label2.setForeground(Color.blue);
    label2.setAlignment(Label.RIGHT);
    label2.setText("al:");
    butStampa.setStato("Stampa");
    butStampa.setBounds(new Rectangle(23, 94, 120, 24));
    butStampa.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        butStampa_actionPerformed(e);
      }
    });
    fldTo.setBackground(Color.white);
    fldTo.setBounds(new Rectangle(203, 21, 87, 20));
    fldTo.setForeground(Color.black);
    fldTo.setText("31/12/2001");
    label1.setBackground(Color.lightGray);
    label1.setBounds(new Rectangle(10, 21, 40, 20));
    label1.setFont(new Font("Dialog", Font.PLAIN, 12));
    label1.setForeground(Color.blue);
    label1.setAlignment(Label.RIGHT);
    label1.setText("dal:");
    jPanel1.setBackground(Color.lightGray);
    contentPane.add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(label1, null);
    jPanel1.add(fldFrom, null);
    jPanel1.add(label2, null);
    jPanel1.add(fldTo, null);
    jPanel1.add(lblMessage, null);
    jPanel1.add(butStampa, null);
    jPanel1.add(butUscita, null);
    jPanel1.add(logo, null);
  }

  /**File | Exit action performed*/
  public void jMenuFileExit_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  /**Help | About action performed*/
  public void jMenuHelpAbout_actionPerformed(ActionEvent e) {
    printLogFrame_AboutBox dlg = new printLogFrame_AboutBox(this);
    Dimension dlgSize = dlg.getPreferredSize();
    Dimension frmSize = getSize();
    Point loc = getLocation();
    // Centers the dialog over the frame by adding the frame's screen position to the centered
    // offset within it.
    dlg.setLocation((frmSize.width - dlgSize.width) / 2 + loc.x, (frmSize.height - dlgSize.height) / 2 + loc.y);
    // Being modal, the dialog's show call blocks until it is closed.
    dlg.setModal(true);
    dlg.show();
  }

  /**Overridden so the frame is disposed when the window is closed*/
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // The superclass handles the event first; closing then disposes the frame instead of only
    // hiding it.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      jMenuFileExit_actionPerformed(null);
    }
  }



  void butUscita_actionPerformed(ActionEvent e) {
    this.dispose();
  }

  void butStampa_actionPerformed(ActionEvent e) {
    try {
      Properties properties = new Properties();
      // launchPath is prefixed with no separator added, so it must end with one, e.g. "/opt/log/"
      // gives "/opt/log/propFiles/printCard.prop".
      File propFile = new File(System.getProperty("launchPath", "") + "propFiles/printCard.prop");
      FileInputStream fis = new FileInputStream(propFile);
      properties.load(fis);
      fis.close();

	// The DBF is opened before the dates are checked, so the close below runs on both the valid
	// and the invalid path. If loading or opening fails, the handler returns and there is nothing
	// to close.
	dbf = new DBF(properties.getProperty("DBFFILENAME"));

    } catch (Exception ex) {
      Application.ManageException(ex);
      return;
    }
    // verificaDate returns true on bad input and has already put an error text in lblMessage, so
    // printing runs only for valid dates.
    if (!verificaDate()){
    	// A new buffer per run keeps records from an earlier click out of this page.
    	xml = new StringBuffer();
    	xml.append("<LOG>");
	    prepareXML();
    	xml.append("</LOG>");
	    String html = getRiepilogoAsHtml();
	    saveToPrintOutput(html);
	    lblMessage.setText("Done!");
    }
    try {
      dbf.close();
    } catch (Exception ex) {
      Application.ManageException(ex);
    }
  }


  void saveToPrintOutput(String html){
    	try{
			String filenameHTML = System.getProperty("launchPath", "")+"printOutput/log.html";
			// Each run overwrites the same log.html. The browser is launched only after the file
			// is flushed and closed; a write failure jumps to the handler and skips the launch.
			FileWriter fw = new FileWriter(filenameHTML);
			fw.write(html);
			fw.flush();
			fw.close();
			// open the generated page with the configured browser
			Runtime.getRuntime().exec(command+" file://"+System.getProperty("launchPath", "")+"printOutput/log.html");
    	}catch(Exception e){Application.ManageException(e);}
	}

	/**
	 * Transforms the xml buffer with launchPath + "xsl/log.xsl" through the Xalan processor,
	 * collecting the output in a StringWriter that is returned as a string.
	 */
	public String getRiepilogoAsHtml(){
    	lblMessage.setText("Preparo la pagina html");
    	StringWriter htmlOut = new StringWriter();

    	try {
	    	XSLTInputSource data = new XSLTInputSource(new StringReader(xml.toString()));

	        XSLTResultTarget result = new XSLTResultTarget(htmlOut);
	    	XSLTProcessor processor = XSLTProcessorFactory.getProcessor();
	      	String filenameXls = System.getProperty("launchPath", "") +"xsl/log.xsl";
		  	FileReader fr = new FileReader(filenameXls);

		  	XSLTInputSource style = new XSLTInputSource(fr);
	    	// If any step of the transform fails, the error is reported and whatever output
	    	// exists is returned, possibly an empty string.
	    	try {
	    		processor.process(data, style, result);
	    	} finally {
	    		// Closes the stylesheet reader whether or not the transform throws.
	    		fr.close();
	    	}
    	}catch(Exception ex){
			Application.ManageException(ex);
		}
		lblMessage.setText("Pagina html fatta!");
    	return htmlOut.getBuffer().toString();
	}

  /** Escapes the XML markup characters of a field value */
  private static String escapeXml(String value){
	// Only &, < and > are replaced, e.g. "R&D <x>" becomes "R&amp;D &lt;x&gt;"; quotes pass
	// through unchanged, and the values are only placed inside element text.
	StringBuffer sb = new StringBuffer();
	for(int i=0;i<value.length();i++){
		char c = value.charAt(i);
		if(c=='&'){sb.append("&amp;");}
		else if(c=='<'){sb.append("&lt;");}
		else if(c=='>'){sb.append("&gt;");}
		else{sb.append(c);}
	}
	return sb.toString();
  }

  /**
   * Reads each DBF record, keeps those whose DATE lies in the entered range, and appends their
   * fields to xml. The caller must already have appended <LOG> to the buffer.
   */
  void prepareXML(){
	String call = "";
  	String datedbf ="";
  	String dateYYYY = "";
  	String dateMM = "";
  	String dateDD = "";
  	String timedbf = "";
  	String time = "";
  	String freq = "";
  	String name = "";

  	String city = "";
  	String country = "";
  	String dx_rst = "";
  	String my_rst = "";
  	String mode = "";
	String manager = "";
  	String qsl_tx = "";
  	String qsl_rx = "";

	try{
	    lblMessage.setText("Elaboro i dati...");
	    // dd/MM/yyyy -> yyyyMMdd, the format of the DBF dates
	    String fromDate = fldFrom.getText();
	    // For "15/03/2001" this yields "20010315", the DBF layout, so plain string comparison
	    // follows date order.
	    fromDate = fromDate.substring(6, 10)+fromDate.substring(3, 5)+fromDate.substring(0, 2);
	    String toDate = fldTo.getText();
	    toDate = toDate.substring(6, 10)+toDate.substring(3, 5)+toDate.substring(0, 3);

	    String dbfDate = "";
	    int rc = dbf.getRecordCount();
		// With no records the method returns at once, leaving the label at "Elaboro i dati...";
		// the caller still builds and shows an empty LOG page.
		if(rc==0){return;}
	    lblMessage.setText("record totali da elaborare "+rc);
	    System.out.println(rc);
	    setCursor(waitCursor);
	    // Visits record numbers 1 through rc in file order.
	    for(int pos=1;pos<=rc;pos++){
	    	lblMessage.setText("Elaboro record: "+pos+"/"+rc);
	    	dbf.gotoRecord(pos);

	    	dbfDate=dbf.getField("DATE").get().trim();
	    	// Both strings are fixed-width yyyyMMdd, so compareTo follows date order: "19000101"
	    	// against "20010315" is negative, so that record is not before the start.
	    	int fromToDbf=fromDate.compareTo(dbfDate);
	    	int dbfToTo=dbfDate.compareTo(toDate);

	    	// Both limits are inclusive: a record dated on the first or the last day of the range
	    	// is kept.
	    	if(fromToDbf<=0 && dbfToTo <=0 ) {
				call = "";
				datedbf = "";
				dateYYYY = "";
				dateMM = "";
				dateDD = "";
				timedbf = "";
				time = "";
				freq = "";
				name = "";

				city = "";
				country = "";
				dx_rst = "";
				my_rst = "";
				mode = "";
				manager = "";
				qsl_tx = "";
				qsl_rx = "";

			    call = dbf.getField("CALL").get().trim();
			    datedbf = dbf.getField("DATE").get().trim();
			    // DATE must hold at least eight characters; a shorter value throws here and the
			    // outer catch ends the whole loop. Every field is read before <RIGA_LOG> is
			    // appended, so no half-written element is left and earlier rows stay in the
			    // buffer.
			    dateYYYY = datedbf.substring(0, 4);
			    dateMM = datedbf.substring(4, 6);
			    dateDD = datedbf.substring(6, 8);
			    timedbf = dbf.getField("TIME").get().trim();
			    // TIME is read as hhmm, for example "1430" becomes "14:30". A value shorter than
			    // four characters is padded with blanks.
			    timedbf = (timedbf + "    ").substring(0, 4);
			    time = timedbf.substring(0, 2)+":"+timedbf.substring(2, 4);
			    freq = dbf.getField("FREQ").get().trim();
			    name = dbf.getField("NAME").get().trim();

			    city = dbf.getField("CITY").get().trim();
			    country = dbf.getField("COUNTRY").get().trim();
			    dx_rst = dbf.getField("DX_RST").get().trim();
			    my_rst = dbf.getField("MY_RST").get().trim();
			    mode = dbf.getField("MODE").get().trim();
			    manager = dbf.getField("MANAGER").get().trim();
	    		qsl_tx = dbf.getField("QSL_TX").get().trim();
			    qsl_rx = dbf.getField("QSL_RX").get().trim();

	    	xml.append("<RIGA_LOG>");
	    		xml.append("<CALL>"+escapeXml(call)+"</CALL>");
	    		// Writes the date back as dd/MM/yyyy, e.g. "20010315" becomes "15/03/2001".
	    		xml.append("<DATE>"+dateDD+"/"+dateMM+"/"+dateYYYY+"</DATE>");
	    		xml.append("<TIME>"+time+"</TIME>");
	    		xml.append("<FREQ>"+escapeXml(freq)+"</FREQ>");
	    		xml.append("<NAME>"+escapeXml(name)+"</NAME>");
	    		xml.append("<CITY>"+escapeXml(city)+"</CITY>");
	    		xml.append("<COUNTY>"+escapeXml(country)+"</COUNTY>");
	    		xml.append("<DX_RST>"+escapeXml(dx_rst)+"</DX_RST>");
	    		xml.append("<MY_RST>"+escapeXml(my_rst)+"</MY_RST>");
	    		xml.append("<MODE>"+escapeXml(mode)+"</MODE>");
	    		xml.append("<MANAGER>"+escapeXml(manager)+"</MANAGER>");
	    		xml.append("<QSL_TX>"+escapeXml(qsl_tx)+"</QSL_TX>");
	    		xml.append("<QSL_RX>"+escapeXml(qsl_rx)+"</QSL_RX>");
	    	xml.append("</RIGA_LOG>");
	    	}
	    }
	    // The cursor is restored on the normal path, in the catch, and again below.
	    setCursor(defaultCursor);
	}catch(Exception ex){Application.ManageException(ex);setCursor(defaultCursor);}
	lblMessage.setText("Fine Elaborazione dati");
	setCursor(defaultCursor);
  }

  /** Returns true when one of the two dates is invalid */
  boolean verificaDate(){
	// Each field must be long enough for the substring cuts, and its month and day parts must
	// parse as integers no greater than 12 and 31; "15/13/2001" fails on the month. The first bad
	// field is reported and ends the check.
	try{//FROM
    	String fromDate = fldFrom.getText();
    	fromDate = fromDate.substring(6, 10)+fromDate.substring(3, 5)+fromDate.substring(0, 2);
    	if(Integer.parseInt(fldFrom.getText().substring(3, 5))>12){throw new Exception("dal mese");}
    	if(Integer.parseInt(fldFrom.getText().substring(0, 2))>31){throw new Exception("dal giorno");}
	}catch(Exception ex){Application.ManageException(ex);lblMessage.setText("Errori nella data 'dal:'");return true;}
	// Same checks for the end date, reached only when the start date passed.
	try{//TO
    	String toDate = fldTo.getText();
    	toDate = toDate.substring(6, 10)+toDate.substring(3, 5)+toDate.substring(0, 2);
    	if(Integer.parseInt(fldTo.getText().substring(3, 5))>12){throw new Exception("dal mese");}
    	if(Integer.parseInt(fldTo.getText().substring(0, 2))>31){throw new Exception("dal giorno");}
	}catch(Exception ex){Application.ManageException(ex);lblMessage.setText("Errori nella data 'al:'");return true;}
	return false;
  }
}
