/*
 * Opens each dialog on a real activity, drives it through its views, and checks when it closes and
 * what it hands back. show() sends every listener call into the shared chosen list as the dialog's
 * tag. The first test's last assertion therefore checks three dialogs' choices in order: the
 * account type, the job text and the picked account. The photo dialog is checked only through the
 * intents it starts for result. The relation dialog must validate its input before it hands back a
 * JSON string of id and relation.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.bean.AccountBean;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.ui.login.LoginActivity;
import com.fenredor.junmeigongyuan.utils.CameraUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogsTest extends AppTest {

    /**
     * Holds the tag of each dialog whose listener fires, in firing order; JUnit builds a new test
     * instance per test, so each test starts with it empty.
     */
    private final List<Object> chosen = new ArrayList<>();

    /** opens the dialog as a caller does, its choices going to chosen */
    private <D extends BaseDialog> D show(D dialog) {
        // The choice is whatever tag the dialog holds when its listener fires.
        dialog.setListener(dlg -> chosen.add(dlg.getTag()));
        dialog.show();
        return dialog;
    }

    @Test
    public void choiceDialogsHandTheChoiceToTheirListener() {
        Activity activity = start(LoginActivity.class);
        OpenAccountDialog open = show(new OpenAccountDialog(activity));
        // Tapping tv_B closes the dialog and makes "B" the first entry of chosen.
        clickInDialog(R.id.tv_B);
        assertFalse(open.isShowing());
        // Built with true, this dialog hides the ll_A row; cancel closes it without calling the
        // listener, which is why chosen ends with three entries.
        OpenAccounts2Dialog open2 = show(new OpenAccounts2Dialog(activity, true));
        assertEquals(View.GONE, open2.findViewById(R.id.ll_A).getVisibility());
        clickInDialog(R.id.tv_cancel);
        assertFalse(open2.isShowing());

        // With rb_6 checked the job must be typed in et_other: confirming while it is empty keeps
        // the dialog open with a toast, and the typed text becomes the choice.
        ModifyJobDialog job = show(new ModifyJobDialog(activity));
        ((RadioButton) job.findViewById(R.id.rb_6)).setChecked(true);
        clickInDialog(R.id.btn_confirm);
        assertEquals("请填写职业", lastToast());
        assertTrue(job.isShowing());
        ((EditText) job.findViewById(R.id.et_other)).setText("律师");
        clickInDialog(R.id.btn_confirm);
        assertFalse(job.isShowing());

        AccountBean account = new AccountBean();
        account.nickName = "林先生";
        // The empty first account still gets a row; the second row is the named one, and tapping
        // it hands over that AccountBean object itself.
        SelectAccountDialog select = show(new SelectAccountDialog(activity, Arrays.asList(new AccountBean(), account)));
        RecyclerView rows = select.findViewById(R.id.rl_list);
        // The rows are laid out after show, so the test waits for both children.
        waitFor(() -> rows.getChildCount() == 2);
        assertEquals("林先生", text(rows.getChildAt(1), R.id.tv_name));
        rows.getChildAt(1).performClick();
        assertFalse(select.isShowing());
        assertEquals(Arrays.asList("B", "律师", account), chosen);
    }

    @Test
    public void photoDialogOpensTheCameraOrThePictures() {
        Activity activity = start(LoginActivity.class);
        // No listener is set here; the choice shows only as the intent the activity starts for
        // result.
        PhotographDialog photo = new PhotographDialog(activity, new CameraUtil(activity, 7));
        photo.show();
        clickInDialog(R.id.save_btnPhotograph);
        assertFalse(photo.isShowing());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The dialog is shown again for each button; cancel starts nothing, so no for-result
        // intent is left.
        photo.show();
        clickInDialog(R.id.save_btnAlbum);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        photo.show();
        clickInDialog(R.id.save_btnCancel);
        assertFalse(photo.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void relationDialogHandsTheIdAndRelationButNotMyOwn() {
        // Signed in as 100001, whose phone is 13800000001, so that number is refused as "myself".
        loginAs("100001");
        MineRelationAddDialog relation = show(new MineRelationAddDialog(start(LoginActivity.class)));
        clickInDialog(R.id.btn_confirm);
        assertEquals("请输入TA的ID或手机号", lastToast());
        EditText id = relation.findViewById(R.id.et_id);
        id.setText("13800000001");
        clickInDialog(R.id.btn_confirm);
        assertEquals("不能与自己关联", lastToast());
        // The spaces around the id are trimmed, since the value handed back is "100003".
        id.setText(" 100003 ");
        clickInDialog(R.id.btn_confirm);
        assertEquals("请选择关系", lastToast());
        // The relation is picked from a popup menu; menu_item2 gives relation "2".
        clickInDialog(R.id.ll_relation);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.menu_item2).performClick();
        clickInDialog(R.id.btn_confirm);
        assertFalse(relation.isShowing());
        assertEquals(1, chosen.size());
        // Both sides are compared as parsed JSON, so the key order of the handed string does not
        // matter.
        assertEquals(JSON.parseObject("{\"id\":\"100003\",\"relation\":\"2\"}"), JSON.parseObject((String) chosen.get(0)));
    }
}
