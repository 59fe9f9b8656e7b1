/*
 * Shows a button in the "Logo" state that opens the site address held in Application when clicked.
 * Inside an applet it asks the applet context to show the page in a new window. Standalone, it
 * starts an external explorer process with the address as its argument.
 */
package minolix.beans.buttons;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;
import java.net.URL;

import minolix.application.Application;

public class Logo extends ColoredButton {
	BorderLayout borderLayout1 = new BorderLayout();

	public Logo() {
		super();
		try {
			jbInit();
			setStato("Logo");
			setToolTipText("visita: " + Application.STRING_URL_SITO);
			image.setSize(120, 30);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		setLayout(borderLayout1);
	}

	/**
	 * Overrides the handler that ColoredButton's own mouse listener calls, so one click opens the
	 * site once.
	 */
	void this_mouseClicked(MouseEvent e) {
		try {
			if (!Application.isStandAlone) {
				Application.applet.getAppletContext().showDocument(
						new URL(Application.STRING_URL_SITO),
						"_blank");
			} else {
				Runtime.getRuntime().exec(
						"explorer "
								+ Application.STRING_URL_SITO);
			}
		} catch (Exception ex) {
			// Any failure, such as a malformed address or a process that cannot start, goes to the
			// application's central exception handler instead of being printed here.
			Application.ManageException(ex);
		}
	}

}
