package minolix.exporter;

import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

import minolix.application.Application;

/**
 * Reads every DBF record into sorted ";"-joined lines and writes them to one ".prv" file per first
 * call character.
 */
public final class ExporterThread implements Runnable {
	org.xBaseJ.DBF aDBF;
	java.io.FileWriter file;
	String dbfFile, call, prvFile;
	/**
	 * A TreeSet both sorts lines and drops exact duplicate records.
	 */
	TreeSet orderedRecords = new TreeSet();
	ExporterDbf gui;

	int pos = 0;
	public ExporterThread(ExporterDbf gui, String call, String dbfFile, String prvFile) {
		this.gui = gui;
		this.call = call;
		this.dbfFile = dbfFile;
		this.prvFile = prvFile;
	}


	public final void start() {
		new Thread(this).start();
	}


	/**
	 * Selection-sort style: returns original indexes in ascending string order, O(n squared), and
	 * advances progress bar 2.
	 */
	final int[] getOrderIndexArray(Vector vecPassed) {
		Vector vCloned = (Vector)vecPassed.clone();
		Vector v = (Vector)vecPassed.clone();
		int cntArrayPosizioni = 0;
		// Throws on an empty vector.
		String iniziale = (String)v.elementAt(0);
		int[]posizioni = new int[v.size()];
		while (v.size()>1) {
			int minIndex = 0;
			pos++;
			gui.setValue(2, pos);
			for (int i = 0; i < v.size(); i++){
				int compare = ((String)v.elementAt(minIndex)).compareTo((String)v.elementAt(i));
				if (compare > 0) minIndex = i;
			}//fine for
			// indexOf returns the first match, so duplicate strings all map to the same index.
			posizioni[cntArrayPosizioni] = vCloned.indexOf(v.elementAt(minIndex));
			cntArrayPosizioni++;
			v.removeElementAt(minIndex) ;
		}//fine while
		posizioni[cntArrayPosizioni] = vCloned.indexOf(v.elementAt(0));
		return posizioni;
	}//fine void

	public final void run() {
		try {
		//STEP 1

			System.out.println("STEP1");

			System.out.println("creo file dbf");

			aDBF = new org.xBaseJ.DBF(this.dbfFile);
			System.out.println("creato file dbf");

			pos = 0;

			System.out.println("chiedo il numero di record");
			int rc = aDBF.getRecordCount();
			System.out.println("chiesto il numero di record");

			gui.setMinimum(1, 0);
			gui.setMaximum(1, rc);
			gui.setValue(1, pos);
			System.out.println("record totali da elaborare " + rc);
			// Records are 1-based; an empty table visits none.
			while(pos < rc){
				pos++;//inizia a scrivere dal record  1
				gui.setValue(1, pos);
				aDBF.gotoRecord(pos);
				String call = aDBF.getField("CALL").get().trim();
				String datedbf = aDBF.getField("DATE").get().trim();
				// DATE is read as YYYYMMDD and written as DD/MM/YYYY, for example "20240131"
				// becomes "31/01/2024"; a shorter DATE is padded with blanks.
				datedbf = (datedbf + "        ").substring(0, 8);
				String dateYYYY = datedbf.substring(0, 4);
				String dateMM = datedbf.substring(4, 6);
				String dateDD = datedbf.substring(6, 8);
				String dateDDMMYYYY = dateDD + "/" + dateMM + "/" + dateYYYY;
				String timedbf = aDBF.getField("TIME").get().trim();
				// TIME is read as HHMM, for example "1405" becomes "14:05"; a shorter one is padded.
				timedbf = (timedbf + "    ").substring(0, 4);
				String time = timedbf.substring(0, 2) + ":" + timedbf.substring(2, 4);
				String freq = aDBF.getField("FREQ").get().trim();
				String mode = aDBF.getField("MODE").get().trim();
				String dx_rst = aDBF.getField("DX_RST").get().trim();
				String manager = aDBF.getField("MANAGER").get().trim();
				// Field order must match the reader in dbffastsearchApplet: call, date, time,
				// freq, mode, RST, manager.
				String complete = call + ";" + dateDDMMYYYY + ";"
				+ time + ";" + freq + ";" + mode + ";" + dx_rst + ";"
				+ manager;
				orderedRecords.add(complete);
			}
			aDBF.close();
			//fine STEP1



		//STEP2
			System.out.println("STEP2");
			pos = 0;

			gui.setMinimum(2, 0);
			gui.setMaximum(2, orderedRecords.size());
			gui.setValue(2, pos);



		//STEP3


			String lastLine = "";
			String newLine = "";
			pos = 0;

			Iterator it = orderedRecords.iterator();
			while(it.hasNext()){
				newLine = (String)it.next();
				// a new file is opened each time the first character of the call changes
				if(lastLine.length() <= 0 || !lastLine.substring(0,1).equals(newLine.substring(0, 1))){
					// Name is call plus first character, matching what the applet requests, for
					// example "ZZ9ZZZA.prv".
					if (! openFile(prvFile + "//" + this.call + newLine.substring(0, 1) + ".prv")){
						Application.ShowWarning("Controllare l\'esistenza della Dir Prv scelta!");
						return;
					}//fine if
					lastLine = newLine;
					System.out.println("--> " + newLine.substring(0, 1));
				}//fine if
				pos++;
				gui.setValue(2, pos);
				if (!writeToFile(newLine)) return;
			}//fine while

			closeFile();
		}//fine try
		catch (Exception ex) {
			Application.ManageException(ex);
			try{aDBF.close();}
			catch(Exception e){}
		}
	}//fine void




	final boolean openFile(String fileToOpen){
		// Closes the previous writer; on the first call file is null and there is none to close.
		try{if (file != null) file.close(); }
		catch(Exception e){Application.ManageException(e);}
		try{
			file = new java.io.FileWriter(fileToOpen);
			return true;
		}
		catch(Exception ex) {
			Application.ManageException(ex);
			return false;
		}
	}

	final boolean closeFile(){
		try{
			if (file != null) file.close();
			return true;
		}
		catch(Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	final boolean writeToFile(String txt){
		try{
			// Lines end with a bare "\n", which readLine in the applet accepts.
			file.write(txt + "\n");
			return true;
		}catch(Exception ex){
			Application.ManageException(ex);
			return false;
		}
	}
}
