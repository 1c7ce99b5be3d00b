/*
 * Contract for a view that stores and returns the MenuItemData it displays.
 */
package unnamed;

public interface MenuItemView {
   void setItemData(MenuItemData item);

	MenuItemData getItemData();
}
