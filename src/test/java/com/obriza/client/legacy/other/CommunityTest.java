/*
 * Robolectric tests of the community screens. One test writes a post with two photos, finds it on
 * the profile, likes, collects and comments on it, views it as a second user, undoes the like and
 * collection, and deletes it. The other checks that a like keeps the current photo. Before each
 * test the backend is reset, one user logs in, and two image rows are put into the media store
 * with content streams registered on the shadow resolver, so the picker has exactly two photos.
 * The profile activity started early in the long test is the one the post is finally deleted from.
 */
package com.obriza.client.legacy.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.DongAddsActivity;
import com.obriza.client.activity.DongCateActivity;
import com.obriza.client.activity.DongFileActivity;
import com.obriza.client.activity.DongImgsActivity;
import com.obriza.client.activity.DongMineActivity;
import com.obriza.client.dialog.DongPinsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Post a moment with photos, find it on my page, open it, like and collect it (and undo), comment on it and delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommunityTest {

    @Before
    public void fresh() {
        ShopBackend.reset();
        // This account is shown as 用户1201 and is the author of the new post.
        TestApp.login("13900151201");
        // 手机相册里的两张照片
        ContentResolver photos = RuntimeEnvironment.getApplication().getContentResolver();
        for (String name : new String[]{"a.png", "b.png"}) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // Each inserted row's URI is given a small byte stream, so the picker can open the
            // photo's content.
            shadowOf(photos).registerInputStream(photos.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values),
                    new ByteArrayInputStream(new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        }
    }

    @Test
    public void aPostWithTwoPhotosShowsOnMyPageAndTakesALikeAndAComment() {
        Activity adds = TestApp.start(TestApp.intent(DongAddsActivity.class));
        Ui.more(adds);
        assertEquals("请输入要发布的内容", TestApp.toast());
        TestApp.type(adds, R.id.et_quan_text, "今天的牧场很热闹");
        Ui.more(adds);
        // The text check comes before the media check, so text must be typed to reach 请添加图片或视频.
        assertEquals("请添加图片或视频", TestApp.toast());

        // 选栏目
        Ui.click(adds, R.id.tv_quan_type);
        Activity cate = TestApp.follow(DongCateActivity.class);
        TestApp.click(Ui.row(cate, "分类2"));
        Ui.giveBack(cate, adds);
        // After the category page hands its choice back, the compose page shows 分类2.
        assertEquals("分类2", TestApp.text(adds, R.id.tv_quan_type));

        // 选两张照片
        TestApp.click(adds.findViewById(R.id.fl_root_view));
        Activity file = TestApp.follow(DongFileActivity.class);
        // The test waits until both photo marks exist before using them.
        Ui.waitFor(() -> TestApp.all(file.findViewById(R.id.lv_list_view), R.id.iv_dong_more).size() == 2);
        Ui.more(file);
        // Confirming with no photo chosen gives 请选择图片.
        assertEquals("请选择图片", TestApp.toast());
        List<View> marks = TestApp.all(file.findViewById(R.id.lv_list_view), R.id.iv_dong_more);
        assertEquals(2, marks.size());
        TestApp.click(marks.get(0));
        TestApp.click(marks.get(1));
        Ui.more(file);
        Ui.giveBack(file, adds);

        Ui.more(adds);
        Ui.waitFor(() -> Ui.peek() != null);
        Activity mine = TestApp.follow(DongMineActivity.class);
        // Publishing opens the author's post page and finishes the compose page.
        assertTrue(adds.isFinishing());
        Map<String, Object> post = ShopBackend.state().get("posts").get(0);
        assertEquals("今天的牧场很热闹", post.get("content"));
        assertEquals("2", post.get("cate_id"));
        // The stored post keeps the text, cate_id 2 from 分类2 and type 2.
        assertEquals("2", post.get("type"));

        // 我的动态里有这条，点开
        TestApp.click(Ui.row(mine, "今天的牧场很热闹"));
        Activity view = TestApp.follow(DongImgsActivity.class);
        // 新动态还没有赞，点一下就是 1
        assertEquals("0", TestApp.text(view, R.id.tv_quan_zans));
        Ui.click(view, R.id.iv_quan_zans);
        assertEquals("1", TestApp.text(view, R.id.tv_quan_zans));
        // The like raises the count from 0 to 1 and leaves the stored type at 2.
        assertEquals("2", ShopBackend.state().get("posts").get(0).get("type"));
        // 收藏：收藏数是 1，点赞数还是 1
        assertEquals("0", TestApp.text(view, R.id.tv_quan_shou));
        Ui.click(view, R.id.iv_quan_shou);
        assertEquals("1", TestApp.text(view, R.id.tv_quan_shou));
        assertEquals("1", TestApp.text(view, R.id.tv_quan_zans));

        Ui.click(view, R.id.iv_quan_ping);
        Dialog pins = TestApp.dialog();
        assertTrue(pins instanceof DongPinsDialog);
        Ui.click(pins, R.id.tv_quan_done);
        assertEquals("请输入评论内容", TestApp.toast());
        TestApp.type(pins, R.id.et_quan_memo, "好热闹");
        Ui.click(pins, R.id.tv_quan_done);
        assertTrue(TestApp.visibleTexts(pins).contains("好热闹"));
        // An empty comment is refused on the page; the typed one shows in the dialog and is stored
        // as the first comment.
        assertEquals("好热闹", ShopBackend.state().get("comments").get(0).get("content"));

        // 我的主页是我的昵称；另一个用户点开我的主页看到我和这条动态，他自己的主页没有这条
        assertEquals("用户1201", TestApp.text(mine, R.id.tv_quan_name));
        // The second tab of a freshly started own profile lists the post.
        assertTrue(TestApp.texts(tab(TestApp.start(TestApp.intent(DongMineActivity.class)), 1)).contains("今天的牧场很热闹"));
        String me = String.valueOf(ShopBackend.user("13900151201").get("userId"));
        TestApp.login("13900151202");
        // The author's userId goes in as id, so the second user opens the author's profile instead
        // of their own.
        Activity his = TestApp.start(TestApp.intent(DongMineActivity.class, "id", me));
        assertEquals("用户1201", TestApp.text(his, R.id.tv_quan_name));
        // The author's profile shows the post with 动态 1 and 收藏 1.
        assertTrue(TestApp.visibleTexts(his).toString(), TestApp.visibleTexts(his).containsAll(java.util.Arrays.asList("今天的牧场很热闹", "动态 1", "收藏 1", "1")));
        // 我的收藏页里有这条（他看我的主页也是），赞和收藏各 1
        View hisShou = tab(his, 1);
        assertEquals("1", ((TextView) TestApp.near(hisShou, "今天的牧场很热闹", R.id.tv_home_zans)).getText().toString());
        assertEquals("1", ((TextView) TestApp.near(hisShou, "今天的牧场很热闹", R.id.tv_home_sous)).getText().toString());
        Activity own = TestApp.start(TestApp.intent(DongMineActivity.class));
        assertEquals("用户1202", TestApp.text(own, R.id.tv_quan_name));
        assertFalse(TestApp.visibleTexts(own).contains("今天的牧场很热闹"));
        // The second user's own profile shows 用户1202 with no posts and no collections.
        assertTrue(TestApp.visibleTexts(own).containsAll(java.util.Arrays.asList("动态 0", "收藏 0")));
        // Logging back in as the author makes the undo below act on the author's like and
        // collection.
        TestApp.login("13900151201");

        // 再点一次是取消：赞和收藏回到 0，我的收藏页里没有了
        Activity again = TestApp.start(TestApp.intent(DongImgsActivity.class, "id", String.valueOf(post.get("id"))));
        // Opening the post by its backend id and tapping each button again removes the collection
        // and the like.
        Ui.click(again, R.id.iv_quan_shou);
        Ui.click(again, R.id.iv_quan_zans);
        assertEquals("0", TestApp.text(again, R.id.tv_quan_shou));
        assertEquals("0", TestApp.text(again, R.id.tv_quan_zans));
        Activity mineNow = TestApp.start(TestApp.intent(DongMineActivity.class));
        assertTrue(TestApp.visibleTexts(mineNow).containsAll(java.util.Arrays.asList("动态 1", "收藏 0")));
        // The profile still counts the post under 动态 1 but no longer lists it on the collection
        // tab.
        assertFalse(TestApp.texts(tab(mineNow, 1)).contains("今天的牧场很热闹"));

        // 在我的动态里删掉这条：列表里没有了，再打开个人主页也没有
        TestApp.click(TestApp.near(mine.getWindow().getDecorView(), "今天的牧场很热闹", R.id.iv_home_more));
        // The delete removes the row from the list in place, and a profile restarted from the same
        // intent no longer shows it.
        assertFalse(TestApp.visibleTexts(mine).contains("今天的牧场很热闹"));
        assertFalse(TestApp.visibleTexts(TestApp.start(mine.getIntent())).contains("今天的牧场很热闹"));
    }

    /** A like reloads the post but keeps the photo being looked at. */
    @Test
    public void aLikeKeepsThePhotoShown() {
        Activity view = TestApp.start(TestApp.intent(DongImgsActivity.class, "id", "1"));
        ((androidx.viewpager.widget.ViewPager) view.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Post 1 has two photos, and moving the pager to index 1 sets the counter to 2/2.
        assertEquals("2/2", TestApp.text(view, R.id.tv_quan_main));
        Ui.click(view, R.id.iv_quan_zans);
        // After the like reloads the post, the counter still reads 2/2.
        assertEquals("2/2", TestApp.text(view, R.id.tv_quan_main));
    }

    /** 主页上第 pos 个标签页（0 动态，1 收藏）的内容 */
    private static View tab(Activity page, int pos) {
        // Pager tabs are found by the tag FragmentPagerAdapter gives them, "android:switcher:"
        // plus the pager id and position; a tab not yet created would give null here.
        return ((androidx.fragment.app.FragmentActivity) page).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + pos).getView();
    }
}
