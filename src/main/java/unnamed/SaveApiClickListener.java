/*
 * Save button handler for the add-source dialog. It trims all three fields and rejects an empty
 * name or URL, or a URL without an http or https scheme, each with its own toast. Rejected input
 * leaves the dialog open for correction. Valid input becomes a UrlCheckItem passed to
 * saveCustomApi, and then the dialog closes.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.cmsplayer.MainActivity;

import kotlin.text.StringsKt;

/** The add-source dialog's save button: checks name and http(s) URL, then saves the source. */
public final class SaveApiClickListener implements View.OnClickListener {
    public final EditText nameEdit;
    public final EditText urlEdit;
    public final EditText introEdit;
    public final MainActivity activity;
    public final View saveButton;
    public final AlertDialog dialog;

    public SaveApiClickListener(EditText nameEdit, EditText urlEdit, EditText introEdit, MainActivity activity, View saveButton, AlertDialog dialog) {
        this.nameEdit = nameEdit;
        this.urlEdit = urlEdit;
        this.introEdit = introEdit;
        this.activity = activity;
        this.saveButton = saveButton;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Trimming first means a name made only of spaces counts as empty.
        String name = StringsKt.trim(this.nameEdit.getText().toString()).toString();
        String url = StringsKt.trim(this.urlEdit.getText().toString()).toString();
        String intro = StringsKt.trim(this.introEdit.getText().toString()).toString();
        if (name.length() == 0 || url.length() == 0) {
            Toast.makeText(this.activity, "名称和地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (!StringsKt.startsWith(url, "http://", true) && !StringsKt.startsWith(url, "https://", true)) {
            Toast.makeText(this.activity, "地址须以 http:// 或 https:// 开头", Toast.LENGTH_SHORT).show();
        } else {
            // The intro may be empty; only the name and URL are required.
            this.activity.saveCustomApi(new UrlCheckItem(name, url, intro));
            this.dialog.dismiss();
            Toast.makeText(this.activity, "已保存: " + name, Toast.LENGTH_SHORT).show();
        }
    }
}
