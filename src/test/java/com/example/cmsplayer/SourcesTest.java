/*
 * Robolectric tests for the source dialogs: the API list with cloud and saved rows, status checks,
 * selecting, deleting and copying rows, quick import, the add-source dialog, share codes and the
 * cap on saved sources. Codes are built with MainActivity.encrypt using keys read from system
 * properties. The helpers read the latest dialog's rows, the clipboard and the saved list through
 * the activity, so each test acts like a user and then checks what was stored.
 */
package com.example.cmsplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import unnamed.UrlCheckItem;

/** The API list, adding a source, share codes. */
public class SourcesTest extends AppHarness {

    /**
     * The key for share codes of source JSON, read from a system property.
     */
    private static String diyKey() {
        return System.getProperty("cmsplayer.diy.key");
    }

    /**
     * Encrypts text the way the app's share codes are made, so the import paths can read it back.
     */
    private static String code(String json) {
        return MainActivity.encrypt(json, diyKey());
    }

    /**
     * One source as JSON with name, url and a fixed intro.
     */
    private static String source(String name, String url) throws Exception {
        return new JSONObject().put("name", name).put("url", url).put("intro", "介绍").toString();
    }

    private String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Text of the clipboard's first item, where the copy actions put codes.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private View row(int index) {
        // Child index in the latest dialog's list: 0 is the first cloud source and 2 is the newest
        // saved source, as the tests below rely on.
        return ((LinearLayout) dialogView(R.id.layout_api_list)).getChildAt(index);
    }

    private List<UrlCheckItem> saved() {
        return activity.getSavedCustomApis();
    }

    /**
     * Types into a field of the latest dialog, presses a button, then waits a fixed time for
     * toasts and list updates.
     */
    private void importInDialog(int field, int button, String text) throws InterruptedException {
        ((EditText) dialogView(field)).setText(text);
        dialogView(button).performClick();
        settle();
    }

    @Test
    public void apiListShowsCloudAndSavedSourcesWithTheirStatus() throws Exception {
        launch();
        // A blank intro and a URL the stub doesn't serve give this saved row a placeholder intro
        // and a failed check.
        activity.saveCustomApi(new UrlCheckItem("备用", server.base() + "/backup.php", " "));
        click(R.id.btn_api_new);
        View cloud = row(0);
        assertEquals("本地源", text(cloud, R.id.tv_item_api_name));
        assertEquals("本机的 CMS 测试源", text(cloud, R.id.tv_item_api_intro));
        // The current source shows a disabled select button, and cloud rows have no delete button.
        assertEquals("已选", text(cloud, R.id.btn_item_api_select));
        assertFalse(cloud.findViewById(R.id.btn_item_api_select).isEnabled());
        assertEquals(View.GONE, cloud.findViewById(R.id.btn_item_api_delete).getVisibility());
        View custom = row(2);
        assertEquals("暂无介绍", text(custom, R.id.tv_item_api_intro));
        assertEquals("选择", text(custom, R.id.btn_item_api_select));
        // Both rows start on the checking label; the wait ends once each check has answered.
        waitFor(() -> !text(cloud, R.id.tv_item_api_status).equals("检测中...") && !text(custom, R.id.tv_item_api_status).equals("检测中..."));
        assertEquals("可用", text(cloud, R.id.tv_item_api_status));
        assertEquals("不可用", text(custom, R.id.tv_item_api_status));

        custom.findViewById(R.id.btn_item_api_select).performClick();
        assertEquals(server.base() + "/backup.php", activity.apiUrlValue);
        // Selecting a row switches the source and stores its URL in preferences.
        assertEquals(activity.apiUrlValue, activity.getSharedPreferences(activity.PREFS_NAME, Context.MODE_PRIVATE).getString(activity.KEY_MAIN_API_URL, null));
    }

    @Test
    public void choosingACloudSourceSavesAndLoadsIt() throws Exception {
        launch(data(), false);
        click(R.id.btn_api_new);
        row(0).findViewById(R.id.btn_item_api_select).performClick();
        settle();
        // Picking a cloud source also saves it as the newest saved source, then loads its first
        // page of six.
        assertEquals("本地源", saved().get(0).name);
        assertEquals(server.base() + "/api.php", activity.apiUrlValue);
        assertEquals("已添加并切换至: 本地源", toast());
        waitFor(() -> activity.movieRecyclerView.getAdapter() != null);
        assertEquals(6, activity.movieRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void deleteRemovesASavedSource() throws Exception {
        launch(data(), false);
        activity.saveCustomApi(new UrlCheckItem("甲", "http://127.0.0.1:9/a.php", ""));
        activity.saveCustomApi(new UrlCheckItem("乙", "http://127.0.0.1:9/b.php", ""));
        click(R.id.btn_api_new);
        // Sources are newest first, so row 2 holds 乙; after it is deleted the list is rebuilt and
        // 甲 moves up into row 2.
        row(2).findViewById(R.id.btn_item_api_delete).performClick();
        assertEquals(1, saved().size());
        assertEquals("甲", saved().get(0).name);
        assertEquals("甲", text(row(2), R.id.tv_item_api_name));
    }

    @Test
    public void tappingARowCopiesThatSourceAsACode() throws Exception {
        launch();
        activity.saveCustomApi(new UrlCheckItem("备用", "http://127.0.0.1:9/b.php", "自建"));
        click(R.id.btn_api_new);
        row(0).findViewById(R.id.layout_item_text_area).performClick();
        // The copied code decrypts with the share key to the row's name, url and intro, for cloud
        // and saved rows alike.
        JSONObject cloud = new JSONObject(MainActivity.decryptWith(clipboard(), diyKey()));
        assertEquals("本地源", cloud.getString("name"));
        assertEquals(server.base() + "/api.php", cloud.getString("url"));
        row(2).findViewById(R.id.layout_item_text_area).performClick();
        JSONObject custom = new JSONObject(MainActivity.decryptWith(clipboard(), diyKey()));
        assertEquals("自建", custom.getString("intro"));
    }

    @Test
    public void emptyListSaysSo() throws Exception {
        JsonObject data = data();
        data.getAsJsonObject("config").remove("apiurl");
        launch(data, false);
        click(R.id.btn_api_new);
        // With no cloud list and nothing saved, the list holds a single text row.
        assertEquals("暂无数据，请添加接口或粘贴分享密令", ((TextView) row(0)).getText().toString());
        dialogView(R.id.btn_close_api_list).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void quickImportTakesOneSourceOrALink() throws Exception {
        launch(data(), false);
        click(R.id.btn_api_new);
        // Surrounding spaces and a newline are tolerated; the decoded source is saved and chosen.
        importInDialog(R.id.et_quick_import_code, R.id.btn_quick_import, "  " + code(source("分享源", server.base() + "/api.php")) + "\n");
        assertEquals("成功添加并切换至：分享源", toast());
        assertEquals(server.base() + "/api.php", activity.apiUrlValue);
        assertEquals("分享源", saved().get(0).name);
        waitFor(() -> activity.categoryRecyclerView.getAdapter() != null);

        click(R.id.btn_api_new);
        // A bare URL encrypted with the other key imports as a link source with a fixed name.
        String cmsKeyed = MainActivity.encrypt("http://127.0.0.1:9/link.php", System.getProperty("cmsplayer.cms.key"));
        importInDialog(R.id.et_quick_import_code, R.id.btn_quick_import, cmsKeyed);
        assertEquals("直链分享", saved().get(0).name);
        assertEquals("http://127.0.0.1:9/link.php", activity.apiUrlValue);
    }

    @Test
    public void quickImportRefusesListsEmptyAndGarbledCodes() throws Exception {
        launch(data(), false);
        click(R.id.btn_api_new);
        String list = new JSONArray().put(new JSONObject(source("甲", "http://127.0.0.1:9/a.php"))).toString();
        // An array of sources is refused here and sent to the share dialog instead.
        importInDialog(R.id.et_quick_import_code, R.id.btn_quick_import, code(list));
        assertEquals("检测到多API包，请前往【分享】界面导入", toast());
        importInDialog(R.id.et_quick_import_code, R.id.btn_quick_import, " ");
        assertEquals("请粘贴单独API密令！", toast());
        importInDialog(R.id.et_quick_import_code, R.id.btn_quick_import, "not-a-code");
        assertEquals("密令代码无效！", toast());
        importInDialog(R.id.et_quick_import_code, R.id.btn_quick_import, code(source("坏", "ftp://127.0.0.1/a")));
        assertEquals("解析失败，无有效地址", toast());
        // None of the four bad inputs saves anything, and the dialog stays open.
        assertTrue(saved().isEmpty());
        assertTrue(dialog().isShowing());
    }

    @Test
    public void addSourceDialogChecksAndSaves() throws Exception {
        launch(data(), false);
        click(R.id.btn_api);
        Dialog add = dialog();
        ((EditText) dialogView(R.id.et_api_url)).setText("http://127.0.0.1:9/a.php");
        dialogView(R.id.btn_save_api).performClick();
        // A URL without a name is refused.
        assertEquals("名称和地址不能为空", toast());
        ((EditText) dialogView(R.id.et_api_name)).setText("新源");
        ((EditText) dialogView(R.id.et_api_url)).setText("ftp://127.0.0.1/a");
        dialogView(R.id.btn_save_api).performClick();
        // An ftp address isn't saved and leaves the dialog open.
        assertTrue(saved().isEmpty());
        assertTrue(add.isShowing());
        ((EditText) dialogView(R.id.et_api_url)).setText("http://127.0.0.1:9/a.php");
        ((EditText) dialogView(R.id.et_api_intro)).setText("我的介绍");
        dialogView(R.id.btn_save_api).performClick();
        // A valid name and http URL saves the entry with its intro and closes the dialog.
        assertFalse(add.isShowing());
        assertEquals("新源", saved().get(0).name);
        assertEquals("我的介绍", saved().get(0).intro);

        click(R.id.btn_api);
        dialogView(R.id.btn_close_api).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void shareCodeRoundTripsTheSavedSources() throws Exception {
        launch(data(), false);
        activity.saveCustomApi(new UrlCheckItem("甲", "http://127.0.0.1:9/a.php", "一"));
        activity.saveCustomApi(new UrlCheckItem("乙", "http://127.0.0.1:9/b.php", "二"));
        click(R.id.btn_share);
        // The share dialog opens already filled with a code for both saved sources.
        String shared = ((EditText) dialogView(R.id.et_share_code)).getText().toString();
        dialogView(R.id.btn_copy_code).performClick();
        assertEquals(shared, clipboard());
        assertEquals("包含 2 个本地接口的密令已复制！", toast());
        dialogView(R.id.btn_clear_code).performClick();
        assertEquals("", ((EditText) dialogView(R.id.et_share_code)).getText().toString());
        dialogView(R.id.btn_copy_code).performClick();
        assertEquals("文本框为空，无内容可复制", toast());
        dialogView(R.id.btn_close_share).performClick();

        click(R.id.btn_api_new);
        // Each delete moves the next saved source up to row 2, so two presses there remove both.
        row(2).findViewById(R.id.btn_item_api_delete).performClick();
        row(2).findViewById(R.id.btn_item_api_delete).performClick();
        assertTrue(saved().isEmpty());
        dialog().dismiss();

        click(R.id.btn_share);
        // A line break inserted into the code is tolerated; the import restores both in their old
        // order and switches to the first.
        importInDialog(R.id.et_share_code, R.id.btn_use_add_code, shared.substring(0, 10) + "\n" + shared.substring(10));
        assertEquals("成功导入 2 个分享接口！", toast());
        assertEquals(2, saved().size());
        assertEquals("乙", saved().get(0).name);
        assertEquals("甲", saved().get(1).name);
        assertEquals("二", saved().get(0).intro);
        assertEquals("http://127.0.0.1:9/b.php", activity.apiUrlValue);
    }

    @Test
    public void shareImportTakesASingleSourceOrALinkAndRefusesBadCodes() throws Exception {
        launch(data(), false);
        click(R.id.btn_share);
        importInDialog(R.id.et_share_code, R.id.btn_use_add_code, "");
        assertEquals("请先粘贴密令内容！", toast());
        importInDialog(R.id.et_share_code, R.id.btn_use_add_code, "garbled");
        assertEquals("密令解密失败，请检查是否完整复制！", toast());
        // A code holding a single source object is accepted here as well.
        importInDialog(R.id.et_share_code, R.id.btn_use_add_code, code(source("单个", "http://127.0.0.1:9/one.php")));
        assertEquals("成功加载分享源：单个", toast());

        click(R.id.btn_share);
        // A bare URL encrypted with the share key becomes a link source with this dialog's own
        // fixed name.
        importInDialog(R.id.et_share_code, R.id.btn_use_add_code, code("https://127.0.0.1:9/link.php"));
        assertEquals("直链接口分享", saved().get(0).name);
        assertEquals("https://127.0.0.1:9/link.php", activity.apiUrlValue);
    }

    @Test
    public void savedSourcesKeepTwentyNewestFirstOnePerUrl() throws Exception {
        launch(data(), false);
        for (int i = 0; i < 21; i++) {
            activity.saveCustomApi(new UrlCheckItem("源" + i, "http://127.0.0.1:9/" + i + ".php", ""));
        }
        // 21 saves keep 20: the oldest, 源0, is dropped and the newest, 源20, comes first.
        assertEquals(20, saved().size());
        assertEquals("源20", saved().get(0).name);
        assertEquals("源1", saved().get(19).name);
        // Saving an existing URL replaces that entry and moves it to the front, so the count stays
        // 20.
        activity.saveCustomApi(new UrlCheckItem("再存", "http://127.0.0.1:9/5.php", ""));
        assertEquals(20, saved().size());
        assertEquals("再存", saved().get(0).name);
        assertEquals("源20", saved().get(1).name);
    }
}
