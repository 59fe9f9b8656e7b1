/*
 * Mouse listener that forwards each click on the Conferma button to
 * printCardApplet.coloredButton1_mouseClicked, a package-private handler reachable from this
 * package.
 */
package minolix.printCard;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class printCardApplet_coloredButton1_mouseAdapter extends MouseAdapter {
    printCardApplet adaptee;
    printCardApplet_coloredButton1_mouseAdapter(printCardApplet adaptee) {
	this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
	adaptee.coloredButton1_mouseClicked(e);
    }
}
