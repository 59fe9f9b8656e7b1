/*
 * Mouse listener that forwards each click on the Apri button to
 * printCardApplet.btApri_mouseClicked, a package-private handler reachable from this package.
 */
package minolix.printCard;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class printCardApplet_btApri_mouseAdapter extends MouseAdapter {
    printCardApplet adaptee;
    printCardApplet_btApri_mouseAdapter(printCardApplet adaptee) {
	this.adaptee = adaptee;
    }
    public void mouseClicked(MouseEvent e) {
	adaptee.btApri_mouseClicked(e);
    }
}
