package minolix.beans.buttons;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class ColoredButtonBeanInfo extends SimpleBeanInfo {
  /**
   * The class is looked up by name once and cached in a static field shared by every instance of
   * this BeanInfo.
   */
  Class beanClass = coloredButtonClass == null ? (coloredButtonClass = classForName("minolix.beans.buttons.ColoredButton")) : coloredButtonClass;
  String iconColor16x16Filename;
  String iconColor32x32Filename;
  String iconMono16x16Filename;
  String iconMono32x32Filename;

  /**
   * Exposes only the stato property, edited with StatiBottoni, and returns null if introspection
   * fails.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    try {
      PropertyDescriptor _stato = new PropertyDescriptor ( "stato", beanClass, "getStato", "setStato" );
      _stato.setDisplayName("stato");
_stato.setShortDescription("stato");
_stato.setPropertyEditorClass(statiBottoniClass == null ? (statiBottoniClass = classForName("minolix.beans.buttons.StatiBottoni")) : statiBottoniClass);

      PropertyDescriptor[] pds = new PropertyDescriptor[] {
      _stato };
      return pds;
    }
    catch (IntrospectionException ex) {
      ex.printStackTrace();
      return null;
    }
  }

  /**
   * No icon file name is assigned here, so every icon kind returns null unless a name field is
   * set.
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
    return null;
  }

  static Class coloredButtonClass;

  static Class statiBottoniClass;

  /**
   * A missing class is rethrown as an Error, so a lookup failure stops bean introspection instead
   * of returning null.
   */
  static Class classForName(String x0) {
    try {
      return Class.forName(x0);
    }
    catch (ClassNotFoundException x1) {
      throw new NoClassDefFoundError(x1.getMessage());
    }
  }

}
