/*
 * Imports API sources from a pasted share code on click. The text is decrypted through the
 * activity, then read as a JSON list of sources, one JSON source or a bare http(s) link; any mode
 * other than 0 refuses lists and points the user to the share screen instead. Each accepted source
 * is saved with saveCustomApi, made the main URL and stored in apiUrlValue; the dialog then closes
 * and the activity reloads its list and first page. Every failure shows a toast and leaves the
 * dialog open.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.example.cmsplayer.MainActivity;

import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ImportClickListener implements View.OnClickListener {
	/**
	 * Mode 0 selects the list-capable share path; every other value selects the single-source
	 * path.
	 */
	public final int mode;
   public final EditText inputField;
   public final MainActivity activity;
   public final AlertDialog dialog;

   public ImportClickListener(EditText inputField, MainActivity activity, AlertDialog dialog, int mode) {
      this.mode = mode;
      this.inputField = inputField;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0: {
         // Share code holding a list of sources, a single source or a direct link.
         String input = this.inputField.getText().toString();
         // All whitespace is removed, including inside the code, so text pasted across several
         // lines is joined; the other mode only trims the ends.
         Pattern whitespace = Pattern.compile("\\s");
         String code = whitespace.matcher(input).replaceAll("");
         if (code.length() == 0) {
            Toast.makeText(this.activity, "请先粘贴密令内容！", Toast.LENGTH_SHORT).show();
         } else {
            String decoded = this.activity.decryptCode(code);
            // Decryption counts as failed when the result is empty or identical to the input.
            if (!Intrinsics.areEqual(decoded, code) && decoded.length() != 0) {
               try {
                  // If this parse or any entry read throws, the catch below retries the text as
                  // one JSON object and then as a direct link.
                  JSONArray array = new JSONArray(decoded);
                  int imported = 0;
                  String lastUrl = "";
                  // Entries are saved from last to first, so lastUrl ends as the earliest valid
                  // entry. Example: valid entries A then B are saved as B, then A, and A becomes
                  // the main URL.
                  for (int index = array.length() - 1; -1 < index; index--) {
                     JSONObject entry = array.getJSONObject(index);
                     String name = entry.optString("name", "分享接口");
                     String url = entry.optString("url", "");
                     String intro = entry.optString("intro", "暂无介绍");
                     if (url.length() > 0) {
                        if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                           continue;
                        }
                        this.activity.saveCustomApi(new UrlCheckItem(Objects.requireNonNull(name), url, Objects.requireNonNull(intro)));
                        imported++;
                        lastUrl = url;
                     }
                  }

                  if (imported > 0) {
                     // The switch to a new source happens only when at least one entry was saved,
                     // and the last one saved becomes the main URL.
                     this.activity.saveMainApiUrl(lastUrl);
                     this.activity.apiUrlValue = lastUrl;
                     this.dialog.dismiss();
                     Toast.makeText(this.activity, "成功导入 " + imported + " 个分享接口！", Toast.LENGTH_SHORT).show();
                     this.activity.loadList();
                     this.activity.loadPage(0, 1, false);
                  } else {
                     Toast.makeText(this.activity, "分享密令中,未找到有效接口", Toast.LENGTH_SHORT).show();
                  }
               } catch (Exception e) {
                  try {
                     // Array text fails this object parse as well and drops to the direct-link
                     // check, which then reports the format as unrecognised.
                     JSONObject object = new JSONObject(decoded);
                     String name = object.optString("name", "分享API接口");
                     String url = object.optString("url", "");
                     String intro = object.optString("intro", "暂无介绍");
                     if (url.length() > 0 && (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false))) {
                        this.activity.saveCustomApi(new UrlCheckItem(Objects.requireNonNull(name), url, Objects.requireNonNull(intro)));
                        this.activity.saveMainApiUrl(url);
                        this.activity.apiUrlValue = url;
                        this.dialog.dismiss();
                        Toast.makeText(this.activity, "成功加载分享源：" + name, Toast.LENGTH_SHORT).show();
                        this.activity.loadList();
                        this.activity.loadPage(0, 1, false);
                        return;
                     }

                     // A parsed object without a usable http(s) url ends here and keeps the dialog
                     // open.
                     Toast.makeText(this.activity, "解析失败，无效地址", Toast.LENGTH_SHORT).show();
                  } catch (Exception e1) {
                     // Unlike the url fields, the direct-link prefix is matched ignoring case.
                     if (!StringsKt.startsWith(decoded, "http://", true) && !StringsKt.startsWith(decoded, "https://", true)) {
                        Toast.makeText(this.activity, "无法识别,该密令格式", Toast.LENGTH_SHORT).show();
                     } else {
                        this.activity.saveCustomApi(new UrlCheckItem("直链接口分享", decoded, "直链解析源"));
                        this.activity.saveMainApiUrl(decoded);
                        this.activity.apiUrlValue = decoded;
                        this.dialog.dismiss();
                        Toast.makeText(this.activity, "成功加载直链分享接口", Toast.LENGTH_SHORT).show();
                        this.activity.loadList();
                        this.activity.loadPage(0, 1, false);
                     }
                  }
               }
            } else {
               Toast.makeText(this.activity, "密令解密失败，请检查是否完整复制！", Toast.LENGTH_SHORT).show();
            }
         }
         return;
      }
      default: {
         // Only leading and trailing whitespace is removed in this mode.
         String code = StringsKt.trim(inputField.getText().toString()).toString();
         if (code.length() == 0) {
            Toast.makeText(this.activity, "请粘贴单独API密令！", Toast.LENGTH_SHORT).show();
            return;
         } else {
            String decoded = this.activity.decryptCode(code);
            if (!Intrinsics.areEqual(decoded, code) && decoded.length() != 0) {
               try {
                  // Text starting with [ is refused before parsing, so a list of sources is never
                  // imported on this path.
                  if (StringsKt.startsWith(StringsKt.trim(decoded).toString(), "[", false)) {
                     Toast.makeText(this.activity, "检测到多API包，请前往【分享】界面导入", Toast.LENGTH_SHORT).show();
                     return;
                  }

                  JSONObject object = new JSONObject(decoded);
                  String name = object.optString("name", "API分享源");
                  String url = object.optString("url", "");
                  // The intro defaults to an empty string here, not to the placeholder text used
                  // in mode 0.
                  String intro = object.optString("intro", "");
                  if (url.length() > 0 && (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false))) {
                     this.activity.saveCustomApi(new UrlCheckItem(Objects.requireNonNull(name), url, Objects.requireNonNull(intro)));
                     this.activity.saveMainApiUrl(url);
                     this.activity.apiUrlValue = url;
                     this.dialog.dismiss();
                     Toast.makeText(this.activity, "成功添加并切换至：".concat(name), Toast.LENGTH_SHORT).show();
                     this.activity.loadList();
                     this.activity.loadPage(0, 1, false);
                     return;
                  }

                  Toast.makeText(this.activity, "解析失败，无有效地址", Toast.LENGTH_SHORT).show();
                  return;
               } catch (Exception e) {
                  // Any parse failure, including text that is not JSON at all, falls back to
                  // treating the decoded text as a direct link, matched ignoring case.
                  if (StringsKt.startsWith(decoded, "http://", true) || StringsKt.startsWith(decoded, "https://", true)) {
                     this.activity.saveCustomApi(new UrlCheckItem("直链分享", decoded, "直链解析源"));
                     this.activity.saveMainApiUrl(decoded);
                     this.activity.apiUrlValue = decoded;
                     this.dialog.dismiss();
                     Toast.makeText(this.activity, "成功加载直链分享接口", Toast.LENGTH_SHORT).show();
                     this.activity.loadList();
                     this.activity.loadPage(0, 1, false);
                     return;
                  }

                  Toast.makeText(this.activity, "解析失败,格式不正确", Toast.LENGTH_SHORT).show();
                  return;
               }
            } else {
               Toast.makeText(this.activity, "密令代码无效！", Toast.LENGTH_SHORT).show();
               return;
            }
         }
      }
      }
   }
}
