/*
 * Bean descriptor for MenuButtons that exposes only the text property, through getText and
 * setText. It supplies icons only for the kinds whose file name field is set.
 */
package minolix.beans.buttons;

import java.awt.Image;
import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

public class MenuButtonsBeanInfo extends SimpleBeanInfo {
	 Class beanClass = MenuButtons.class;
	 String iconColor16x16Filename;
	 String iconColor32x32Filename;
	 String iconMono16x16Filename;
	 String iconMono32x32Filename;

  public MenuButtonsBeanInfo() {
  }
  public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			
			// PropertyDescriptor looks up the named accessors by reflection and throws
			// IntrospectionException if either one is missing or mismatched.
			PropertyDescriptor _text =
			    new PropertyDescriptor ( "text", beanClass , "getText", "setText" );
			_text.setDisplayName("Text");
			_text.setShortDescription("Text");
							
		    PropertyDescriptor[] pds = new PropertyDescriptor[]{
		    		_text
		          };
		          return pds;
		} catch (IntrospectionException ex) {
		    ex.printStackTrace();
		    // A null array makes introspection fall back to reflecting over the whole class, so a
		    // failure here still leaves properties visible.
		    return null;
		}
          
  }
  public Image getIcon(int iconKind) {
    // This class never assigns any of the four file name fields, so each case returns null unless
    // a field is set elsewhere; unknown kinds also get null.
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
