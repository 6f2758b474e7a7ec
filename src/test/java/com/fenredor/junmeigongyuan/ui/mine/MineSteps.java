package com.fenredor.junmeigongyuan.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.server.Server;
import com.fenredor.junmeigongyuan.ui.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

/**
 * Steps that the Mine tests share: the dialogs, the pickers and the picture picker.
 */
public final class MineSteps {

    /** the single's screen, loaded */
    public static SingleActivity single() {
        SingleActivity single = AppTest.start(SingleActivity.class);
        AppTest.waitFor(() -> !AppTest.text(single.getWindow().getDecorView(), R.id.tv_relationType).isEmpty());
        return single;
    }

    /** the editor that this button of the single's screen opens */
    public static <T extends Activity> T edit(int button) throws Exception {
        AppTest.click(single(), button);
        return AppTest.follow(AppTest.nextStarted());
    }

    /** the first single of the Home tab's list: 100001's */
    public static View firstOnTheHomeList() {
        MainActivity main = AppTest.start(MainActivity.class);
        RecyclerView list = AppTest.view(main.getSupportFragmentManager().getFragments().get(0)).findViewById(R.id.rl_list);
        AppTest.waitFor(() -> list.getAdapter().getItemCount() > 1);
        return AppTest.row(list, 1);
    }

    /** the rows of the list once it is scrolled to its end and no load that this starts is running */
    public static int rowsAtTheEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        AppTest.waitFor(() -> !dialog().isShowing());
        return list.getAdapter().getItemCount();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** in the options picker shown last, turns the wheels to these items and confirms */
    public static void pick(int... items) {
        Dialog picker = dialog();
        int[] wheels = {R.id.options1, R.id.options2};
        for (int i = 0; i < items.length; i++) {
            ((WheelView) picker.findViewById(wheels[i])).setCurrentItem(items[i]);
        }
        tap(picker.findViewById(R.id.tv_finish));
    }

    /** types into the text prompt shown last and confirms */
    public static void answer(String text) {
        Dialog prompt = dialog();
        ((TextView) prompt.findViewById(R.id.et_content)).setText(text);
        tap(prompt.findViewById(R.id.btn_confirm));
    }

    public static void confirm() {
        tap(dialog().findViewById(R.id.btn_confirm));
    }

    public static void tap(View view) {
        view.performClick();
        AppTest.waitFor(() -> true);
    }

    /** pictures in the device's pictures folder, and the camera allowed */
    public static void pictures(int count) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < count; i++) {
            try (InputStream in = Server.class.getResourceAsStream("photo1.png")) {
                Files.copy(in, new File(dir, "p" + i + ".png").toPath());
            }
        }
    }

    /** in the picture picker the screen opened, picks these rows and hands them back */
    public static void choose(Activity screen, int... rows) throws Exception {
        Intent intent = AppTest.nextStarted();
        Activity picker = AppTest.follow(intent);
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup list = (ViewGroup) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        for (int row : rows) {
            tap(list.getChildAt(row));
        }
        if (!picker.isFinishing()) {
            tap(root.getChildAt(1));
        }
        shadowOf(screen).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
