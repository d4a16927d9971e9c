package com.obriza.client.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.MainActivity;
import com.obriza.client.activity.NotiInfoActivity;
import com.obriza.client.activity.NotiListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import backend.ShopBackend;

/** The message centre, reached from 我的 and from the ?type=notification link. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private static final String PHONE = "13900050015";

    /**
     * ShopBackend.reset runs before TestApp.login, so each test logs in against state with no read
     * records.
     */
    @Before
    public void setUp() {
        // 已读记录在替身里对所有账号都算数，每个测试从没读过开始
        TestApp.backend();
        ShopBackend.reset();
        TestApp.login(PHONE);
    }

    /**
     * The list sits directly in the activity here, so no fragment lookup is needed.
     */
    private static List<View> rows(Activity list, int id) {
        return Screens.rows(list.findViewById(R.id.lv_list_view), id);
    }

    /** Open a message (it turns read), then mark all read. */
    @Test
    public void readOneMessageThenAll() {
        Activity list = Screens.open(Screens.mine(), R.id.ll_mine_noti, NotiListActivity.class);
        assertEquals("消息中心", Screens.title(list));
        assertEquals("消息标题1", Screens.text(rows(list, R.id.tv_noti_name).get(0)));
        assertEquals("消息标题2", Screens.text(rows(list, R.id.tv_noti_name).get(1)));
        // A visible tv_noti_read marks the row as unread.
        assertEquals(View.VISIBLE, rows(list, R.id.tv_noti_read).get(0).getVisibility());

        // Tapping a row marks only that row read, both in the list and in the backend as message
        // id "1", before the detail screen is even started.
        TestApp.click(rows(list, R.id.detail).get(0));
        Intent next = TestApp.nextStarted();
        assertEquals(NotiInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(View.GONE, rows(list, R.id.tv_noti_read).get(0).getVisibility());
        assertEquals(View.VISIBLE, rows(list, R.id.tv_noti_read).get(1).getVisibility());
        assertEquals("1", ShopBackend.state().get("readMessages").get(0).get("id"));
        Activity info = TestApp.start(next);
        assertEquals("消息详情", Screens.title(info));
        assertEquals("消息标题1", TestApp.text(info, R.id.tv_noti_name));
        assertEquals("内容：这是一段示例说明文字1", TestApp.text(info, R.id.tv_noti_text));

        // fl_base_more marks every message read, and the loop checks each row that is laid out.
        TestApp.click(list.findViewById(R.id.fl_base_more));
        for (View read : rows(list, R.id.tv_noti_read)) {
            assertEquals(View.GONE, read.getVisibility());
        }
    }

    /** The obriza://main?type=notification link resolves to MainActivity, which opens the messages. */
    @Test
    public void notificationLinkOpensMessages() {
        // The link is resolved through the package manager, so the test checks that the manifest's
        // filter maps it to MainActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("obriza://main?type=notification"));
        link.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(link, 0).activityInfo.getComponentName());
        assertEquals(MainActivity.class.getName(), link.getComponent().getClassName());
        TestApp.start(link);
        // With type=notification, MainActivity starts NotiListActivity by itself.
        Intent next = TestApp.nextStarted();
        assertEquals(NotiListActivity.class.getName(), next.getComponent().getClassName());
    }

    /** Paging: 10 messages a page; scrolling to the end loads the rest, then there is no more. */
    @Test
    public void messagesLoadPageByPage() {
        Activity list = Screens.start(NotiListActivity.class);
        RecyclerView view = list.findViewById(R.id.lv_list_view);
        // The first page holds 10 messages, and the adapter counts 2 more items beyond them.
        assertEquals(10 + 2, view.getAdapter().getItemCount());
        // Load-more fires only after a scroll to the last item followed by the idle scroll state,
        // with settle letting each step finish.
        view.scrollToPosition(view.getAdapter().getItemCount() - 1);
        TestApp.settle();
        view.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestApp.settle();
        // The second page adds 2 messages, so the backend holds 12 in all.
        assertEquals(12 + 2, view.getAdapter().getItemCount());
        view.scrollToPosition(view.getAdapter().getItemCount() - 1);
        TestApp.settle();
        view.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        TestApp.settle();
        // A further scroll to the end loads nothing, so the count stays at 12 + 2.
        assertEquals(12 + 2, view.getAdapter().getItemCount());
    }
}
