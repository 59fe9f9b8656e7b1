/*
 * Event carrying only its source, sent by MenuButtons on a button click.
 */
package minolix.beans.buttons;

import java.util.EventObject;

public class lancioGestioneEvent extends EventObject {

  public lancioGestioneEvent(Object source) {
    super(source);
 
  }
}
