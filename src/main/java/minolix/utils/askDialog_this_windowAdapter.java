/*
 * Passes window-closing events to the dialog's own handler, which does nothing, so the window
 * stays open.
 */
package minolix.utils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class askDialog_this_windowAdapter extends WindowAdapter
{
  askDialog adaptee;

  askDialog_this_windowAdapter(askDialog adaptee)
  {
    this.adaptee = adaptee;
  }

  public void windowClosing(WindowEvent e)
  {
    adaptee.this_windowClosing(e);
  }
}
