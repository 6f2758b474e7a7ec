package com.fenredor.junmeigongyuan.ui.image;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.View;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.MyApplication;
import com.fenredor.junmeigongyuan.retrofit.ApiUtil;

import org.junit.Test;

import java.util.ArrayList;

public class ImageActivityTest extends AppTest {

    @Test
    public void praiseFromTheViewerCountsOnceAndAsksTheListToRefresh() {
        loginAs("100001");
        // the bundle that a tap on the second picture of activity 2 hands over (ForumActivityAdapter)
        ArrayList<ImageInfo> pictures = new ArrayList<>();
        for (String name : new String[]{"photo1.png", "photo2.png"}) {
            ImageInfo info = new ImageInfo();
            info.setUrl(ApiUtil.getMediaUrl() + name);
            pictures.add(info);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("TAG_DATA", pictures);
        bundle.putString("TAG_DATAS", "{\"praiseStatus\":0,\"praiseCount\":1,\"id\":2,\"type_act\":1}");
        bundle.putInt("TAG_INDEX", 1);
        bundle.putString("TAG_TITLE", "1/2");
        ImageActivity viewer = start(ImageActivity.class, bundle);
        View root = viewer.getWindow().getDecorView();
        assertEquals("2/2", text(root, R.id.tv_num));
        assertEquals("(1)", text(root, R.id.tv_zan));

        click(viewer, R.id.tv_zan);
        waitForToast("点赞成功");
        assertEquals("(2)", text(root, R.id.tv_zan));
        assertEquals(2, server.list("activities").get(1).getIntValue("praiseCount"));
        assertEquals(true, MyApplication.getApp().getValue("refresh"));

        click(viewer, R.id.tv_zan);
        waitForToast("您已经赞过了");
        assertEquals(2, server.list("activities").get(1).getIntValue("praiseCount"));
    }
}
