/*
 * Converts a text file of tagged records, one record per line, into rows appended to a DBF table
 * opened through xBaseJ. The constructor opens the table into aDBF and reads the input line by
 * line. It hands each line longer than four characters to processDataLine, which cuts values out
 * after selected tags and writes one record through the same aDBF. A failure while parsing one
 * field only leaves that field empty. A failure while writing a record ends the whole run in the
 * constructor's catch, which closes the table.
 */
package minolix.adi2dbf;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.xBaseJ.DBF;

public class adi2dbfMain {

    /**
     * Gates the per-field debug output in processDataLine; it stays false unless changed here.
     */
    boolean printout = false;
    /**
     * Opened by the constructor and used by every processDataLine call, so processDataLine must
     * not run before the constructor has assigned it.
     */
    DBF aDBF;

    public adi2dbfMain(String filedbf, String fileadi) {
        try {
            File file = new File(fileadi);
            FileInputStream in = new FileInputStream(file);
            String rigaletta = "";
            DataInputStream dis = new DataInputStream(in);
            // Counts every line read, including skipped short ones, so the number printed with
            // "processing" is the line's position in the file.
            int riga = 1;

			// processDataLine later looks up twenty fields by name in this table, so the table
			// must already define all of them.
			aDBF = new DBF(filedbf);

            // The loop makes one more pass after the last line: readLine returns null, the inner
            // null check skips parsing, and the loop condition then ends it.
            while (rigaletta != null) {
                rigaletta = dis.readLine();
                if (rigaletta != null) {
                    // Lines of four characters or fewer are skipped but still counted in riga.
                    if (rigaletta.length() > 4) {
                        System.out.println("processing" + riga);
                        processDataLine(rigaletta);
                    }
                }
                riga++;
            }
			aDBF.close();
            dis.close();
        }
        catch (Exception e) {
            e.printStackTrace();
            // If the DBF constructor itself failed, aDBF is null; the empty inner catch absorbs
            // that exception as well as any failure of close.
            try { aDBF.close(); } catch (Exception ex) {}
        }
        // Printed after both a normal finish and an error.
        System.out.println("done!");
    }

    /**
     * Parses one line and appends one record. Each tag is read in its own try, so a failure there
     * prints the call sign and the stack trace and keeps that field's last value. CITY, PROV,
     * COUNTRY, CONT, ITU_ZONE, LOCATOR, QRB, MANAGER and COMMENT are never parsed and are written
     * as empty strings. Exceptions from the DBF calls are not caught here and go back to the
     * constructor.
     */
    void processDataLine(String rigaletta) throws Exception {
		// Campi
        String CALL = "";
        String DATE = "";
        String TIME = "";
        String FREQ = "";
        String MODE = "";
        String NAME = "";
        String CITY = "";
        String PROV = "";
        String COUNTRY = "";
        String CONT = "";
        String CQ_ZONE = "";
        String ITU_ZONE = "";
        String LOCATOR = "";
        String QRB = "";
        String DX_RST = "";
        String MY_RST = "";
        String MANAGER = "";
        String QSL_TX = "";
        String QSL_RX = "";
        String COMMENT = "";

        // Both indexes are shared by all the blocks, and each block sets them again before use.
        int from = 0;
        int to = 0;

        try {
            // CALL comes from whatever value follows the first '>' on the line, not from a named
            // tag. For "<CALL:4>ABCD <MODE:2>CW" the '>' is at 7, so from is 8; the next '<' is at
            // 13, so substring(8,13) is "ABCD ", which trims to "ABCD". A line with no '>' gives
            // from 0.
            from = rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            // The last value on a line has no '<' after it, so it runs to the end of the line.
            if (to<0) to = rigaletta.length();
            CALL = rigaletta.substring(from, to).trim();
            if (printout) System.out.println("CALL " + CALL);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }

        try {
            // When the tag is absent, lastIndexOf returns -1 and the search starts at the end of the
            // line, so the value is empty.
            to = rigaletta.lastIndexOf("<QSO_DATE");
            // lastIndexOf takes the last occurrence, so if the tag appears twice on a line, the
            // later value wins.
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            DATE = rigaletta.substring(from, to).trim();
            if (printout) System.out.println("DATE " + DATE);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }


        try {
            to = rigaletta.lastIndexOf("<TIME_ON");
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            TIME = rigaletta.substring(from, to).trim();
            // Keeps the first four characters, e.g. "123045" becomes "1230". A value shorter than
            // four characters, including the empty value of an absent tag, throws here, and TIME
            // keeps the trimmed value assigned just above.
            TIME = TIME.substring(0,4);
            // Joins the four characters to themselves around the character U+00F7, e.g. "1230"
            // becomes "1230÷1230".
            TIME = TIME + '\u00f7'+ TIME;
            if (printout) System.out.println("TIME " + TIME);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }


        try {
            to = rigaletta.lastIndexOf("<MODE");
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            MODE = rigaletta.substring(from, to).trim();
            if (printout) System.out.println("MODE " + MODE);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }

        try {
            // The RST_SENT value is stored as DX_RST, and RST_RCVD below goes to MY_RST.
            to = rigaletta.lastIndexOf("<RST_SENT");
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            DX_RST = rigaletta.substring(from, to).trim();
            if (printout) System.out.println("DX_RST " + DX_RST);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }


        try {
            to = rigaletta.lastIndexOf("<RST_RCVD");
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            MY_RST = rigaletta.substring(from, to).trim();
            if (printout) System.out.println("MY_RST " + MY_RST);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }

        try {
            // The CQZ tag fills CQ_ZONE; the other zone field is never parsed.
            to = rigaletta.lastIndexOf("<CQZ");
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            CQ_ZONE = rigaletta.substring(from, to).trim();
            if (printout) System.out.println("CQ_ZONE " + CQ_ZONE);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }


        try {
            to = rigaletta.lastIndexOf("<NAME");
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            NAME = rigaletta.substring(from, to).trim();
			// Names longer than 12 characters are cut, e.g. a 15-character name keeps its first
			// 12.
			if (NAME.length()>12) NAME = NAME.substring(0,12);
            if (printout) System.out.println("NAME " + NAME);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }

        try {
            to = rigaletta.lastIndexOf("<FREQ");
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            FREQ = rigaletta.substring(from, to).trim();
            if (printout) System.out.println("FREQ " + FREQ);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }


        try {
            // QSL_SENT fills QSL_TX, and QSL_RCVD below fills QSL_RX.
            to = rigaletta.lastIndexOf("<QSL_SENT");
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            QSL_TX = rigaletta.substring(from, to).trim();
            if (printout) System.out.println("QSL_TX " + QSL_TX);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }


        try {
            to = rigaletta.lastIndexOf("<QSL_RCVD");
            from = to < 0 ? rigaletta.length() : rigaletta.indexOf(">", to) + 1;
            to = rigaletta.indexOf("<", from);
            if (to<0) to = rigaletta.length();
            QSL_RX = rigaletta.substring(from, to).trim();
            if (printout) System.out.println("QSL_RX " + QSL_RX);
        }
        catch (Exception e) {
            System.out.println("ERROR IN " + CALL);
            e.printStackTrace();
        }

        // Always printed, whatever printout says, and it includes the unparsed empty fields.
        System.out.println(CALL + " " + DATE + " " + TIME + " " + FREQ + " " + MODE  + " " + NAME  + " " + CITY + " " +
		PROV + " " +  COUNTRY  + " " + CONT + " " + CQ_ZONE + " " + ITU_ZONE + " " + LOCATOR + " " +
		QRB + " " + DX_RST + " " + MY_RST + " " + MANAGER + " " + QSL_TX + " " +
		QSL_RX + " " + COMMENT + " ");

		// The put calls fill the named fields and write() then stores them as one record. A
		// getField or write failure is thrown out of this method and stops the conversion.
		aDBF.startBottom();
		aDBF.getField("CALL").put(CALL);
		aDBF.getField("DATE").put(DATE);
		aDBF.getField("TIME").put(TIME);
		aDBF.getField("FREQ").put(FREQ);
		aDBF.getField("MODE").put(MODE);
		aDBF.getField("NAME").put(NAME);
		aDBF.getField("CITY").put(CITY);
		aDBF.getField("PROV").put(PROV);
		aDBF.getField("COUNTRY").put(COUNTRY);
		aDBF.getField("CONT").put(CONT);
		aDBF.getField("CQ_ZONE").put(CQ_ZONE);
		aDBF.getField("ITU_ZONE").put(ITU_ZONE);
		aDBF.getField("LOCATOR").put(LOCATOR);
		aDBF.getField("QRB").put(QRB);
		aDBF.getField("DX_RST").put(DX_RST);
		aDBF.getField("MY_RST").put(MY_RST);
		aDBF.getField("MANAGER").put(MANAGER);
		aDBF.getField("QSL_TX").put(QSL_TX);
		aDBF.getField("QSL_RX").put(QSL_RX);
		aDBF.getField("COMMENT").put(COMMENT);
		aDBF.write();
    }

    /**
     * args[0] is the DBF table and args[1] the input file; with fewer than two arguments this
     * throws before any file is opened.
     */
    public static void main(String[] args) {
        new adi2dbfMain(args[0],args[1]);
    }
}
