/*
 * Holds contact details for a business card in package-visible fields preset with sample values,
 * such as a name, street address and number, postal code, city, mobile number and two web
 * addresses.
 */
package minolix.prova;

public class BigliettoDaVisita {

	String nome = "MARIO";
	String cognome = "ROSSI";
	String indirizzo = "via Esempio";
	int nr = 12;
	String cap = "00000";
	String citta = "Paese";
	String cellulare = "0000/0000000";
	String workWeb = "http://www.work.example";
	String personalWeb = "http://www.personal.example/home";
	
	public BigliettoDaVisita(String nome, String cognome, String indirizzo, int nr, String cap, String citta, String cellulare, String workWeb, String personalWeb) {}
	
}
