/*
 * Describes ColoredButton to bean builders as one property, stato, edited with StatiBottoni, plus
 * optional icons. If building the descriptor fails, it returns null, which makes the Introspector
 * fall back to reflection.
 */
package minolix.beans.buttons;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ColoredButtonBeanInfo extends SimpleBeanInfo {
  Class beanClass = ColoredButton.class;
  String iconColor16x16Filename;
  String iconColor32x32Filename;
  String iconMono16x16Filename;
  String iconMono32x32Filename;

  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      // The descriptor checks that getStato and setStato exist on the bean class and throws
      // IntrospectionException if they don't.
      PropertyDescriptor _stato = new PropertyDescriptor ( "stato", beanClass, "getStato", "setStato" );
      _stato.setDisplayName("stato");
_stato.setShortDescription("stato");
// Builders use StatiBottoni to edit stato, so the chosen value decides which image file setStato
// loads.
_stato.setPropertyEditorClass(StatiBottoni.class);

      PropertyDescriptor[] pds = new PropertyDescriptor[] {
      _stato };
      return pds;
    }
    catch (IntrospectionException ex) {
      ex.printStackTrace();
      // A null array tells the Introspector to discover properties by reflection instead.
      return null;
    }
  }

  /**
   * The four filename fields have no initial value, so while they stay null every icon kind
   * returns null.
   */
  public Image getIcon(int iconKind) {
    switch (iconKind) {
      case BeanInfo.ICON_COLOR_16x16:
        return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;

      case BeanInfo.ICON_COLOR_32x32:
        return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;

      case BeanInfo.ICON_MONO_16x16:
        return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;

      case BeanInfo.ICON_MONO_32x32:
        return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
    }
    // Kinds outside the four constants also get no icon.
    return null;
  }

}
