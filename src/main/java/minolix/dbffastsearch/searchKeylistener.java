/*
 * Forwards each key press in the call field to the applet, where Enter starts a search.
 */
package minolix.dbffastsearch;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class searchKeylistener extends KeyAdapter{
	dbffastsearchApplet  applet;
	public searchKeylistener(dbffastsearchApplet applet) {
		this.applet = applet;
	}
	public void keyPressed(KeyEvent e){
		applet.fldCall_keyPressed(e);
	}
}
