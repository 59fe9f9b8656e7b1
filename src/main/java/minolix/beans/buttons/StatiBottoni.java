/*
 * Property editor that gives a fixed list of button state names as choices. It stores the chosen
 * text directly as the value and produces it as a quoted string literal for builder-generated
 * code.
 */
package minolix.beans.buttons;

import java.beans.PropertyEditorSupport;

public class StatiBottoni  extends PropertyEditorSupport {
	 private static String[] tagStrings =
	 {"Abbandona","Annulla","Anteprima","Apri","Arrow","Avanti","Cancella", "Collegati", 
		"Conferma","Esegui","Indietro","Inserisci","Esegui","Logo","Modifica", "Stampa",
		"Stop", "Trova","Uscita"	 
		 };
	 
	 public String[] getTags() {
		    return tagStrings;
	 }
	 public String getJavaInitializationString() {
		        return "\"" + getAsText() + "\"";
	 }
	    
	 public void setAsText(String text) throws IllegalArgumentException {
		    setValue(text);
	 }
}
