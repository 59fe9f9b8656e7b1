/*
 * Event carrying only its source, fired by spinDataField after each value step.
 */
package minolix.beans.datafield;

import java.util.EventObject;

public class dataFieldEvent  extends EventObject {
  public dataFieldEvent(Object source) {
    super(source); 

  }
}
