/*
 * Exercises the recipe-note editor (AddcaipuActivity) under Robolectric, from the notes page of
 * the main screen through saving, editing, deleting and input checks. Tests grant the storage
 * permission on the application before opening the editor, so a tap on the add-image cell starts
 * the system picker, which pickImages answers by hand through the shadow activity. Saves are
 * judged by the latest toast and the notes list's item count, and prompts are read from
 * ShadowDialog's latest dialog. The last test skips the grant, so the editor must ask for the
 * permission and handle a refusal.
 */
package magic.lkopiq.dashi;

import static magic.lkopiq.dashi.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.azsmuzp.iohnida.huishe.R;

import magic.lkopiq.dashi.activty.AddcaipuActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Requested by the editor before it opens the picker; the last test checks that it is the only
     * permission asked for.
     */
    private static final String STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";

    /**
     * Replaces the field's text exactly as given, spaces included, so any trimming seen later is
     * the app's own: the first test types the title with spaces around it and expects it back
     * without them.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the add-image cell and answers the picker with the given images. */
    private static void pickImages(AddcaipuActivity editor, String... uris) {
        // Row 0 of the editor's image list is the add-image cell; with the permission granted, the
        // tap starts the picker for a result.
        clickRow(editor.findViewById(ViewIds.recyclerView), 0);
        // Takes the picker intent off the shadow's queue of started activities, so that intent can
        // be answered below.
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The first URI seeds the clip and the rest are appended as items, so at least one URI
        // must be passed or uris[0] throws.
        ClipData clip = ClipData.newRawUri("images", Uri.parse(uris[0]));
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(Uri.parse(uris[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        // Delivers RESULT_OK with the clip to the editor as if the picker had returned; idle then
        // runs whatever the editor posts in response.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, result);
        idle();
    }

    @Test
    public void addEditAndDeleteANote() throws Exception {
        // Granted before the editor opens, so the add-image tap goes straight to the picker
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        MainActivity main = mainScreen(2);
        RecyclerView notes = page(main, 2).findViewById(R.id.rv3);
        // The list must start empty so the counts below track this test's note alone.
        assertEquals(0, notes.getAdapter().getItemCount());

        click(page(main, 2).findViewById(R.id.qmui_dialog_edit_right_icon));
        AddcaipuActivity editor = follow(main, AddcaipuActivity.class);
        type(editor, ViewIds.tv1, " 红烧茄子 ");
        type(editor, ViewIds.input, "茄子切条，少油煸软");
        pickImages(editor, "content://media/external/images/1", "content://media/external/images/2");
        // Two picked images plus the add-image cell: 2 + 1 = 3 rows.
        assertEquals(3, editor.getAdapter().getItemCount());
        // The top bar's right button saves; on success the editor shows a toast and finishes.
        click(editor.findViewById(R.id.topbar_right_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());

        backToMain();
        assertEquals(1, notes.getAdapter().getItemCount());
        // The saved title shows without the spaces typed around it.
        assertTrue(texts(notes).containsAll(java.util.Arrays.asList("红烧茄子", "茄子切条，少油煸软")));

        clickText(notes, "编辑");
        AddcaipuActivity edit = follow(main, AddcaipuActivity.class);
        // The edit screen is the same activity, told which note to load by a positive cpid extra.
        assertTrue(edit.getIntent().getLongExtra("cpid", 0) > 0);
        assertEquals("红烧茄子", ((EditText) edit.findViewById(ViewIds.tv1)).getText().toString());
        // The two stored images are loaded back, giving 3 rows again with the add-image cell.
        assertEquals(3, edit.getAdapter().getItemCount());
        type(edit, ViewIds.tv1, "蒜香茄子");
        click(edit.findViewById(R.id.topbar_right_btn));
        backToMain();
        // Saving an edit changes the existing note in place, so the count stays 1 and the new
        // title shows.
        assertEquals(1, notes.getAdapter().getItemCount());
        assertTrue(texts(notes).contains("蒜香茄子"));

        clickText(notes, "删除");
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(texts(ask.getWindow().getDecorView()).contains("是否删除该条记录"));
        // Cancelling the delete prompt keeps the note; only 确定 removes it.
        clickText(ask.getWindow().getDecorView(), "取消");
        assertEquals(1, notes.getAdapter().getItemCount());
        clickText(notes, "删除");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertEquals(0, notes.getAdapter().getItemCount());
    }

    @Test
    public void saveChecksTitleThenContentThenImages() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        AddcaipuActivity editor = org.robolectric.Robolectric.buildActivity(AddcaipuActivity.class).setup().get();
        // Each step is {title, content, expected toast}, and together they fix the order of
        // checks: a title of spaces is refused before the empty content is looked at, content of
        // one space still counts as empty, and only then are images required.
        String[][] steps = {{"  ", "", "标题不能为空"}, {"凉拌黄瓜", " ", "内容不能为空"}, {"凉拌黄瓜", "拍碎加醋", "图片不能为空"}};
        for (String[] step : steps) {
            type(editor, ViewIds.tv1, step[0]);
            type(editor, ViewIds.input, step[1]);
            click(editor.findViewById(R.id.topbar_right_btn));
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            // A refused save leaves the editor open for the next step.
            assertFalse(editor.isFinishing());
        }
        // One picked image is enough to pass the last check.
        pickImages(editor, "content://media/external/images/7");
        click(editor.findViewById(R.id.topbar_right_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deniedStoragePermissionShowsThePrompt() throws Exception {
        // No grant here, so the tap on the add-image cell makes the editor request STORAGE instead
        // of opening the picker.
        AddcaipuActivity editor = org.robolectric.Robolectric.buildActivity(AddcaipuActivity.class).setup().get();
        clickRow(editor.findViewById(ViewIds.recyclerView), 0);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(editor).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        // The denial is fed back by hand under the recorded request code, which is what brings up
        // the prompt offering to open settings.
        editor.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(texts(prompt.getWindow().getDecorView()).contains("未授予相关权限，功能无法正常使用，是否去授权？"));
        // Answering 是 opens the app details settings screen for a result.
        clickText(prompt.getWindow().getDecorView(), "是");
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(editor).getNextStartedActivityForResult().intent.getAction());
    }
}
