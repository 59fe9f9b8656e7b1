/*
 * Bean descriptor for Logo that gives a builder tool no editable properties, and gives icons only
 * for the kinds whose file name field is set.
 */
package minolix.beans.buttons;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class LogoBeanInfo  extends SimpleBeanInfo {

	 Class beanClass = Logo.class;
	  String iconColor16x16Filename;
	  String iconColor32x32Filename;
	  String iconMono16x16Filename;
	  String iconMono32x32Filename;

	  public LogoBeanInfo() {
	  }
	  public PropertyDescriptor[] getPropertyDescriptors() {
	          // An empty array, not null, so introspection reports zero properties for Logo
	          // instead of falling back to reflecting over its getters and setters.
	          PropertyDescriptor[] pds = new PropertyDescriptor[]{};
	          return pds;
	  }
	  public Image getIcon(int iconKind) {
	    // This class never assigns any of the four file name fields, so every kind returns null
	    // here unless something else sets a field; unknown kinds also get null.
	    switch (iconKind) {
	      case BeanInfo.ICON_COLOR_16x16:
	        return iconColor16x16Filename != null ? loadImage(iconColor16x16Filename) : null;
	      case BeanInfo.ICON_COLOR_32x32:
	        return iconColor32x32Filename != null ? loadImage(iconColor32x32Filename) : null;
	      case BeanInfo.ICON_MONO_16x16:
	        return iconMono16x16Filename != null ? loadImage(iconMono16x16Filename) : null;
	      case BeanInfo.ICON_MONO_32x32:
	        return iconMono32x32Filename != null ? loadImage(iconMono32x32Filename) : null;
	      default: return null;
	    }
	  }
}
