/*
 * One click listener whose kind picks one of five actions; first, second and third hold that
 * action's objects in the order its case casts them. Kind 0 moves a category adapter's selection,
 * 1 reloads the activity's WebView, 2 copies trimmed text to the clipboard, and 3 saves and
 * switches to a chosen API entry. Any other kind opens a URL in an external viewer. A wrong object
 * type for the kind makes onClick throw ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cmsplayer.ApiUrlItem;
import com.example.cmsplayer.CmsCategory;
import com.example.cmsplayer.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class UpdateNowClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public UpdateNowClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CategoryAdapter adapter = (CategoryAdapter) this.first;
                CategoryViewHolder holder = (CategoryViewHolder) this.second;
                CmsCategory cmsCategory = (CmsCategory) this.third;
                // The old position is read before it is overwritten, so both the previous and the
                // new row are notified to rebind before the click is passed on.
                int previousPosition = adapter.selectedPosition;
                adapter.selectedPosition = holder.getAdapterPosition();
                adapter.notifyItemChanged(previousPosition);
                adapter.notifyItemChanged(adapter.selectedPosition);
                adapter.onCategoryClick.invoke(cmsCategory);
                break;
            case 1:
                MainActivity mainActivity = (MainActivity) this.first;
                LinearLayout linearLayout = (LinearLayout) this.second;
                TextView textView = (TextView) this.third;
                WebView webView = mainActivity.webView;
                // An unset webView raises Kotlin's uninitialized-property exception, so the throw
                // null after it is never reached.
                if (webView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("webView");
                    throw null;
                }
                webView.reload();
                Toast.makeText(mainActivity, "正在刷新网页", Toast.LENGTH_SHORT).show();
                linearLayout.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                break;
            case 2:
                EditText editText = (EditText) this.first;
                final MainActivity mainActivity2 = (MainActivity) this.second;
                final List list = (List) this.third;
                // Only the trimmed text is copied; the toast reports the size of list, which is
                // not copied itself. Blank input copies nothing and shows a different toast.
                String text = StringsKt.trim(editText.getText().toString()).toString();
                if (text.length() > 0) {
                    ((ClipboardManager) mainActivity2.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Encrypted API", text));
                    Toast.makeText(mainActivity2, "包含 " + list.size() + " 个本地接口的密令已复制！", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mainActivity2, "文本框为空，无内容可复制", Toast.LENGTH_SHORT).show();
                }
                break;
            case 3:
                final ApiUrlItem apiUrlItem = (ApiUrlItem) this.first;
                final MainActivity mainActivity3 = (MainActivity) this.second;
                final AlertDialog alertDialog = (AlertDialog) this.third;
                String wenben;
                // getWenben may return null, in which case a fixed default label is used.
                UrlCheckItem urlCheckItem = new UrlCheckItem(apiUrlItem.getName(), apiUrlItem.getUrl(), (wenben = apiUrlItem.getWenben()) != null ? wenben : "Diy Cms Player");
                mainActivity3.saveCustomApi(urlCheckItem);
                // The chosen URL is saved and set as apiUrlValue before the dialog closes and
                // before the list and first page are reloaded.
                mainActivity3.saveMainApiUrl(apiUrlItem.getUrl());
                mainActivity3.apiUrlValue = apiUrlItem.getUrl();
                alertDialog.dismiss();
                Toast.makeText(mainActivity3, "已添加并切换至: " + apiUrlItem.getName(), Toast.LENGTH_SHORT).show();
                mainActivity3.loadList();
                mainActivity3.loadPage(0, 1, false);
                break;
            default:
                final String url = (String) this.first;
                final MainActivity mainActivity4 = (MainActivity) this.second;
                final AlertDialog alertDialog2 = (AlertDialog) this.third;
                // Any exception from startActivity, such as no app able to open the URI, is caught
                // and shown as a toast; the dialog is dismissed either way.
                try {
                    mainActivity4.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Toast.makeText(mainActivity4, "无法打开下载链接，请检查地址", Toast.LENGTH_SHORT).show();
                }
                alertDialog2.dismiss();
                break;
        }
    }
}
