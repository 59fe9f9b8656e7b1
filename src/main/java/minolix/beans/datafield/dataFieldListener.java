/*
 * Callback interface notified by spinDataField whenever its value steps up or down.
 */
package minolix.beans.datafield;

import java.util.EventListener;

public   interface dataFieldListener extends EventListener {
  public void dataChanged(dataFieldEvent e);
}
