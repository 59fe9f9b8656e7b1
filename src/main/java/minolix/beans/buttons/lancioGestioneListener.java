/*
 * Callback interface MenuButtons notifies with a lancioGestioneEvent on each click.
 */
package minolix.beans.buttons;

import java.util.EventListener;

public interface lancioGestioneListener extends EventListener {
  public void lancioGestione(lancioGestioneEvent e);
}
