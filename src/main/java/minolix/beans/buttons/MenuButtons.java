/*
 * Panel pairing an arrow-state button with a bold italic blue label; a click on the button sends a
 * lancioGestione event carrying the current text to each registered listener. The listener list is
 * copy-on-write: add and remove build a new Vector under the object lock and swap it in. Firing
 * therefore walks whichever snapshot it picked up, without locking.
 */
package minolix.beans.buttons;

import java.awt.Color;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class MenuButtons extends JPanel {
	GeneralButton generalButton1 = new GeneralButton();
	JLabel jLabel1 = new JLabel();
	private String text;

	public MenuButtons() {
		super();
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		this.setSize(200, 40);
		generalButton1.setStato("Arrow");
		generalButton1.setBounds(new Rectangle(0, 0, 35, 35));
		generalButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent e) {
				generalButton1_actionPerformed(e);
			}
		});
		// Null layout, so the fixed bounds given to the button and label are used exactly as set.
		this.setLayout(null);
		jLabel1.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 12));
		jLabel1.setForeground(Color.blue);
		jLabel1.setText(".................");
		jLabel1.setBounds(new Rectangle(45, 0, 284, 27));
		this.setOpaque(false);
		this.add(generalButton1, null);
		this.add(jLabel1, null);
	}

	public void setText(String newText) {
		text = newText;
		jLabel1.setText(text);
	}

	public String getText() {
		return text;
	}

	void generalButton1_actionPerformed(ActionEvent e) {
		// The event source is the text string rather than this panel, so listeners read the menu
		// text from getSource(). The text field starts null, and EventObject rejects a null
		// source, so setText must be given a value before a click.
		fireLancioGestione(new lancioGestioneEvent(getText()));
	}

	private transient Vector lancioGestioneListeners;

	public synchronized void removelancioGestioneListener(
			lancioGestioneListener l) {
		if (lancioGestioneListeners != null && lancioGestioneListeners.contains(l)) {
			// Removing from a clone leaves untouched any Vector a running fire loop is iterating.
			Vector v = (Vector) lancioGestioneListeners.clone();
			v.removeElement(l);
			lancioGestioneListeners = v;
		}
	}

	public synchronized void addlancioGestioneListener(
			lancioGestioneListener l) {
		Vector v = lancioGestioneListeners == null ? new Vector(2)
				: (Vector) lancioGestioneListeners.clone();
		// A listener already present is not added again, so it is notified once per click.
		if (!v.contains(l)) {
			v.addElement(l);
			lancioGestioneListeners = v;
		}
	}

	protected void fireLancioGestione(lancioGestioneEvent e) {
		if (lancioGestioneListeners != null) {
			// Local reference to the current snapshot; a listener added or removed during the loop
			// only affects later clicks.
			Vector listeners = lancioGestioneListeners;
			int count = listeners.size();
			for (int i = 0; i < count; i++) {
				((lancioGestioneListener) listeners.elementAt(i)).lancioGestione(e);
			}
		}
	}

}
