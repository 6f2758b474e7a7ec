/*
 * Fills the basic-details editor through its picker dialogs and checks what the server stores for
 * the member. Each row's click opens a picker whose columns MineSteps.pick sets by index. The
 * first test checks the required rows and the income range, then compares the saved referrer
 * object, less id and praiseCount, with the expected fields. The second checks that a living area
 * missing its city shows empty until picked again.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.mine.MineSteps;

import org.junit.Test;

import java.util.Arrays;

public class MineInfoActivityTest extends AppTest {

    /** the single's screen, loaded, and the basic details opened from it with the provinces read */
    private MineInfoActivity open() throws Exception {
        MineInfoActivity info = MineSteps.edit(R.id.tv_info_btn);
        // Waiting for the dialog to hide means the provinces are read, which the hometown and
        // living-area pickers need.
        waitFor(() -> !MineSteps.dialog().isShowing());
        return info;
    }

    @Test
    public void everyRowIsRequiredAndTheIncomeRangeChecked() throws Exception {
        loginAs("100002");
        MineInfoActivity info = open();
        click(info, R.id.base_right);
        assertEquals("请所有完善信息!", lastToast());
        // Each row is a view id followed by one wheel index per column. Income picks 29 then 9,
        // which puts the minimum above the maximum, so the save below is refused.
        int[][] rows = {{R.id.ll_sex, 0}, {R.id.ll_age, 70, 4}, {R.id.ll_height, 75}, {R.id.ll_weight, 65},
                {R.id.ll_degree, 3}, {R.id.tv_marriage, 1}, {R.id.ll_children, 1}, {R.id.ll_hometown, 0, 0},
                {R.id.ll_life, 2, 0}, {R.id.ll_income, 29, 9}};
        for (int[] row : rows) {
            click(info, row[0]);
            // Drops the view id and passes the remaining indexes as the picker's columns.
            MineSteps.pick(Arrays.copyOfRange(row, 1, row.length));
        }
        type(info, R.id.et_desc, "一个女儿");
        click(info, R.id.ll_job);
        MineSteps.answer("教师");
        click(info, R.id.base_right);
        assertEquals("最小收入大于了最大收入", lastToast());
        click(info, R.id.ll_income);
        // Indexes 9 and 44 give the range checked below and are saved as minAnnualIncome 10 and
        // maxAnnualIncome 200.
        MineSteps.pick(9, 44);
        assertEquals("10万元 — 200万元以上", text(info.getWindow().getDecorView(), R.id.tv_income));
        click(info, R.id.base_right);
        waitFor(info::isFinishing);
        assertEquals("保存成功", lastToast());

        JSONObject saved = server.member("100002").getJSONObject("referrer");
        assertEquals("{\"sex\":1,\"education\":4,\"marriageType\":2,\"isExistChild\":1,\"minAnnualIncome\":10,"
                + "\"maxAnnualIncome\":200,\"nowProvince\":\"上海市\",\"nowCity\":\"上海市\",\"homeProvince\":\"北京市\","
                + "\"homeCity\":\"北京市\",\"birthYear\":\"1990\",\"birthMonth\":\"5\",\"stature\":\"175\",\"weight\":\"65\","
                + "\"profession\":\"教师\",\"childDes\":\"一个女儿\"}", saved.fluentRemove("id").fluentRemove("praiseCount").toJSONString());
    }

    @Test
    public void aSavedRowShowsAgainAndALivingAreaWithoutCityStaysEmpty() throws Exception {
        loginAs("100001");
        // Removing nowCity leaves the stored living area incomplete; the row must then show empty
        // while the income row still shows its saved range.
        server.member("100001").getJSONObject("referrer").remove("nowCity");
        MineInfoActivity info = open();
        View root = info.getWindow().getDecorView();
        assertEquals("", text(root, R.id.tv_life));
        assertEquals("10万元 — 20万元", text(root, R.id.tv_income));
        click(info, R.id.ll_life);
        MineSteps.pick(2, 0);
        click(info, R.id.base_right);
        waitFor(info::isFinishing);
        ViewGroup labels = MineSteps.single().findViewById(R.id.tfl_label_1);
        // The sixth label on the single's screen joins the picked province and city.
        assertEquals("生活地 : 上海市 上海市", text(labels.getChildAt(5), R.id.flow_text));
        assertEquals("上海市", text(MineSteps.firstOnTheHomeList(), R.id.tv_province));
    }
}
