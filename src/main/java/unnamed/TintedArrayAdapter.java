/*
 * ArrayAdapter that highlights the row whose text matches the AutoCompleteField's current text.
 * updateColorLists derives a ripple list and a tint list from the field's itemRippleColor and
 * selectedItemColor and stores them, so it must run again after those field colors change. getView
 * reads the stored lists for each row it returns.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class TintedArrayAdapter extends ArrayAdapter {
   public ColorStateList tintList;
   public ColorStateList rippleList;
   public final AutoCompleteField item;

   public TintedArrayAdapter(AutoCompleteField field, Context context, int resource, String[] items) {
      super(context, resource, items);
      this.item = field;
      this.updateColorLists();
   }

   public final void updateColorLists() {
      AutoCompleteField field = this.item;
      ColorStateList rippleColor = field.itemRippleColor;
      ColorStateList tint = null;
      ColorStateList ripple;
      if (rippleColor != null) {
         // The ripple takes only the ripple color's pressed color and is transparent (0) in every
         // other state.
         int[] pressedState = new int[]{android.R.attr.state_pressed};
         ripple = new ColorStateList(
            new int[][]{pressedState,
               new int[0]}, new int[]{rippleColor.getColorForState(pressedState, 0), 0});
      } else {
         ripple = null;
      }

      this.rippleList = ripple;
      // The tint blends the selected or hovered ripple color, each taken for the not-pressed
      // state, into selectedItemColor, and otherwise uses plain selectedItemColor. It stays null
      // when either input is missing.
      if (field.selectedItemColor != 0 && field.itemRippleColor != null) {
         int[] hoveredState = new int[]{android.R.attr.state_hovered, -android.R.attr.state_pressed};
         int[] selectedState = new int[]{android.R.attr.state_selected, -android.R.attr.state_pressed};
         int selectedColor = field.itemRippleColor.getColorForState(selectedState, 0);
         int hoveredColor = field.itemRippleColor.getColorForState(hoveredState, 0);
         tint = new ColorStateList(new int[][]{selectedState, hoveredState, new int[0]}, new int[]{ColorBlender.blend(selectedColor, field.selectedItemColor), ColorBlender.blend(hoveredColor, field.selectedItemColor), field.selectedItemColor});
      }

      this.tintList = tint;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View view = super.getView(position, convertView, parent);
      if (view instanceof TextView) {
         TextView textView = (TextView)view;
         AutoCompleteField field = this.item;
         // A row counts as selected only when its text equals the field's whole current text.
         boolean selected = field.getText().toString().contentEquals(textView.getText());
         Drawable background = null;

         if (selected && field.selectedItemColor != 0) {
            ColorDrawable colorDrawable = new ColorDrawable(field.selectedItemColor);
            background = colorDrawable;
            if (this.rippleList != null) {
               colorDrawable.setTintList(this.tintList);
               background = new RippleDrawable(this.rippleList, colorDrawable, null);
            }
         }

         // Rows that are not selected get a null background, which clears any highlight left on a
         // recycled convertView.
         textView.setBackground(background);
      }

      return view;
   }
}
