package com.fenredor.junmeigongyuan.ui.mine.minedata;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;

import org.junit.Test;

public class MineFamilyActivityTest extends AppTest {

    /** the bundle that the single's screen gives its editors */
    private Bundle editing(String accountId) {
        JSONObject single = server.member(accountId).getJSONObject("referrer");
        Bundle bundle = new Bundle();
        bundle.putString("id", single.getString("id"));
        bundle.putString("data", single.toJSONString());
        return bundle;
    }

    private void save(Activity editor, String text) {
        type(editor, R.id.et_content, text);
        click(editor, R.id.base_right);
    }

    @Test
    public void wishesAndLetterAreSavedAndShownAgain() {
        loginAs("100001");
        Activity family = start(MineFamilyActivity.class, editing("100001"));
        assertEquals("希望对方真诚踏实。", text(family.getWindow().getDecorView(), R.id.et_content));
        save(family, "");
        assertEquals("内容不能为空", lastToast());
        save(family, "希望TA善良。");
        waitFor(family::isFinishing);
        assertEquals("保存成功", lastToast());
        family = start(MineFamilyActivity.class, editing("100001"));
        assertEquals("希望TA善良。", text(family.getWindow().getDecorView(), R.id.et_content));

        Activity letter = start(PersonalIntroductionActivity.class, editing("100001"));
        save(letter, "她很会照顾人。");
        waitFor(letter::isFinishing);
        letter = start(PersonalIntroductionActivity.class, editing("100001"));
        assertEquals("她很会照顾人。", text(letter.getWindow().getDecorView(), R.id.et_content));
    }
}
