/*
 * Drives the album editor opened from the single's screen. One test picks five photos into a grid
 * that already shows three cells and expects it to stop at six cells. It then deletes one and
 * saves, and checks the server and the single's screen both hold five. The other test picks a
 * photo while offline and expects the grid to keep its cells.
 */
package com.fenredor.junmeigongyuan.ui.mine.minedata;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenredor.junmeigongyuan.AppTest;
import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.ui.mine.MineSteps;

import org.junit.Test;

public class MineAlbumActivityTest extends AppTest {

    @Test
    public void lifePhotosArePickedUploadedAndSavedAtMostSix() throws Exception {
        loginAs("100001");
        MineSteps.pictures(5);
        MineAlbumActivity album = MineSteps.edit(R.id.tv_album_btn);
        RecyclerView grid = album.findViewById(R.id.rl_list);
        // Three cells before adding; the test taps the third to add. After five picks the grid
        // must settle at six cells, the last still showing its delete mark.
        waitFor(() -> grid.getChildCount() == 3);
        MineSteps.tap(grid.getChildAt(2));
        MineSteps.choose(album, 0, 1, 2, 3, 4);
        waitFor(() -> grid.getChildCount() == 6);
        assertEquals(View.VISIBLE, grid.getChildAt(5).findViewById(R.id.tv_del).getVisibility());
        MineSteps.tap(grid.getChildAt(0).findViewById(R.id.tv_del));
        // Deleting the first photo frees a place, so the sixth cell loses its delete mark again.
        waitFor(() -> grid.getChildAt(5).findViewById(R.id.tv_del).getVisibility() == View.GONE);
        click(album, R.id.base_right);
        waitFor(album::isFinishing);
        assertEquals("保存成功", lastToast());
        String[] pics = server.member("100001").getJSONObject("referrer").getString("pic").split(",");
        assertEquals(5, pics.length);
        assertEquals("photo2.png", pics[0]);
        RecyclerView shown = MineSteps.single().findViewById(R.id.rl_album);
        assertEquals(5, shown.getAdapter().getItemCount());
    }

    @Test
    public void aFailedUploadKeepsThePhotos() throws Exception {
        loginAs("100001");
        MineSteps.pictures(1);
        MineAlbumActivity album = MineSteps.edit(R.id.tv_album_btn);
        RecyclerView grid = album.findViewById(R.id.rl_list);
        waitFor(() -> grid.getChildCount() == 3);
        MineSteps.tap(grid.getChildAt(2));
        // Going offline only after the tap lets the picker open normally, so only the upload of
        // the chosen photo fails.
        offline();
        MineSteps.choose(album, 0);
        waitForToast("网络异常，请稍后再试");
        assertEquals(3, grid.getAdapter().getItemCount());
    }
}
