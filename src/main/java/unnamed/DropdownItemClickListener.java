/*
 * Handles clicks in dropdown lists, with kind choosing what target is. Kind 0 treats it as a
 * SpinnerDialogPopup: it selects the clicked row, forwards the click when the list has a listener,
 * then dismisses. Any other kind treats it as an AutoCompleteField: it sets its text from the
 * chosen item, notifies its listener and dismisses its popup.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object target;

    public DropdownItemClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.kind;
        Object obj = this.target;
        switch (i2) {
            case 0:
                SpinnerDialogPopup spinnerDialogPopup = (SpinnerDialogPopup) obj;
                AdapterView adapterView2 = spinnerDialogPopup.listView;
                adapterView2.setSelection(i);
                if (adapterView2.getOnItemClickListener() != null) {
                    // Passing the adapter's id for the position gives the list's listener the same
                    // id the row reports.
                    adapterView2.performItemClick(view, i, spinnerDialogPopup.adapter.getItemId(i));
                }
                spinnerDialogPopup.dismiss();
                return;
            default:
                AutoCompleteField field = (AutoCompleteField) obj;
                DropdownPopupWindow dropdownPopupWindow = field.popup;
                // A negative position means no row was given, so the popup's current selection is
                // used instead, or null when the popup is hidden. false is passed with the text.
                field.setText(AutoCompleteField.resolveSelection(field, i < 0 ? !dropdownPopupWindow.popupWindow.isShowing() ? null : dropdownPopupWindow.listView.getSelectedItem() : field.getAdapter().getItem(i)), false);
                AdapterView.OnItemClickListener onItemClickListener = field.getOnItemClickListener();
                if (onItemClickListener != null) {
                    // When the view or position is missing, the popup's selected view, position
                    // and id stand in. A hidden popup yields null, -1 and Long.MIN_VALUE.
                    if (view == null || i < 0) {
                        view = !dropdownPopupWindow.popupWindow.isShowing() ? null : dropdownPopupWindow.listView.getSelectedView();
                        i = !dropdownPopupWindow.popupWindow.isShowing() ? -1 : dropdownPopupWindow.listView.getSelectedItemPosition();
                        if (!dropdownPopupWindow.popupWindow.isShowing()) {
                            j = Long.MIN_VALUE;
                        } else {
                            j = dropdownPopupWindow.listView.getSelectedItemId();
                        }
                    }
                    onItemClickListener.onItemClick(dropdownPopupWindow.listView, view, i, j);
                }
                dropdownPopupWindow.dismiss();
                return;
        }
    }
}
