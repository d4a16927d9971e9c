/*
 * Drives invoice titles and invoice applications through PiaoListActivity, PiaoInfoActivity and
 * PiaoSuccActivity, checking the records ShopBackend keeps. PiaoInfoActivity serves two roles.
 * Started without extras, it adds a title; started with an order id and type, it applies for an
 * invoice on that order. One test adds a company and a personal title, applies for order 1 and
 * reads the progress; the other walks the add form's required-field prompts.
 */
package com.obriza.client.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.obriza.client.R;
import com.obriza.client.TestApp;
import com.obriza.client.activity.PiaoInfoActivity;
import com.obriza.client.activity.PiaoListActivity;
import com.obriza.client.activity.PiaoSuccActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.ShopBackend;

/** Invoice titles (我的 → 发票管理), applying for an invoice on an order and its progress. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class InvoiceTest {

    @Before
    public void setUp() {
        TestApp.backend();
        ShopBackend.reset();
        TestApp.login("13900011004");
    }

    /** The invoice form as DinsTaosActivity opens it for a set-coupon order (source type 4). */
    private static Intent applyFor(Class<?> screen, String order) {
        // With an order id and source type "4", PiaoInfoActivity shows the order's amount and
        // applies for an invoice. Without these extras it adds a title.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("id", order);
        intent.putExtra("type", "4");
        return intent;
    }

    @Test
    public void addsTitlesAppliesForAnInvoiceAndShowsItsProgress() {
        Activity list = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), PiaoListActivity.class));
        TestApp.click(list.findViewById(R.id.tv_piao_done));
        Intent next = TestApp.nextStarted();
        assertEquals(PiaoInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity add = TestApp.start(next);
        // The form starts on the personal tab. Choosing 企业 makes the tax number required and
        // stores invoiceType "1".
        Steps.tab(add.findViewById(R.id.tl_main_tabs), "企业");
        TestApp.type(add, R.id.et_piao_name, "深圳市示例科技有限公司");
        TestApp.type(add, R.id.et_piao_code, "91440300MA5EXAMPLE");
        TestApp.type(add, R.id.et_piao_mobi, "13900011004");
        TestApp.type(add, R.id.et_piao_mail, "fp@example.com");
        TestApp.click(add.findViewById(R.id.tv_piao_done));
        assertEquals("添加抬头成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // The same intent reopens a blank form, this time for a personal title, which needs no tax
        // number.
        add = TestApp.start(next);
        TestApp.type(add, R.id.et_piao_name, "张三");
        TestApp.type(add, R.id.et_piao_mobi, "13900011004");
        TestApp.type(add, R.id.et_piao_mail, "zs@example.com");
        TestApp.click(add.findViewById(R.id.tv_piao_done));
        assertEquals("添加抬头成功", ShadowToast.getTextOfLatestToast());
        // Company titles keep invoiceType "1" and the tax number in dutyParagraph; personal ones
        // get invoiceType "2".
        Map<String, Object> company = Steps.stored("invoiceTitles", "invoiceLook", "深圳市示例科技有限公司");
        assertEquals("1", company.get("invoiceType"));
        assertEquals("91440300MA5EXAMPLE", company.get("dutyParagraph"));
        assertEquals("2", Steps.stored("invoiceTitles", "invoiceLook", "张三").get("invoiceType"));

        list = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), PiaoListActivity.class));
        List<String> titles = TestApp.texts(list.getWindow().getDecorView());
        assertTrue(titles.toString(), titles.contains("深圳市示例科技有限公司") && titles.contains("税号：91440300MA5EXAMPLE") && titles.contains("张三"));

        Activity apply = TestApp.start(applyFor(PiaoInfoActivity.class, "1"));
        // Order 1's invoice amount shows as 10.00元.
        assertTrue(TestApp.texts(apply.getWindow().getDecorView()).contains("10.00元"));
        // 表单取自己存的个人抬头
        assertEquals("zs@example.com", ((android.widget.TextView) apply.findViewById(R.id.et_piao_mail)).getText().toString());
        TestApp.type(apply, R.id.et_piao_name, "张三");
        TestApp.click(apply.findViewById(R.id.tv_piao_done));
        assertEquals("申请发票成功", ShadowToast.getTextOfLatestToast());
        // The application is stored under sourceDataId with the buyer name in gmfMc, type code
        // "026" in fplxdm and the total in jshj, the same 10.00 the form showed.
        Map<String, Object> applied = Steps.stored("invoiceApplies", "sourceDataId", "1");
        assertEquals("张三", applied.get("gmfMc"));
        assertEquals("026", applied.get("fplxdm"));
        assertEquals("10.00", applied.get("jshj"));

        // The progress screen takes the same extras and shows the buyer, 个人 for a personal title,
        // and the amount.
        List<String> progress = TestApp.texts(TestApp.start(applyFor(PiaoSuccActivity.class, "1")).getWindow().getDecorView());
        assertTrue(progress.toString(), progress.containsAll(java.util.Arrays.asList("开票进度", "张三", "个人", "10.00元")));
    }

    @Test
    public void anEmptyTitleTaxNumberPhoneOrEmailShowsThatFieldsHint() {
        // Prompts come one at a time in field order: title, tax number (only on 企业), phone, then
        // email. Each click supplies just the field last reported.
        Activity add = TestApp.start(new Intent(RuntimeEnvironment.getApplication(), PiaoInfoActivity.class));
        TestApp.click(add.findViewById(R.id.tv_piao_done));
        assertEquals("请输入发票抬头", TestApp.prompt());
        TestApp.type(add, R.id.et_piao_name, "深圳市示例科技有限公司");
        Steps.tab(add.findViewById(R.id.tl_main_tabs), "企业");
        TestApp.click(add.findViewById(R.id.tv_piao_done));
        assertEquals("请输入纳税人识别号", TestApp.prompt());
        TestApp.type(add, R.id.et_piao_code, "91440300MA5EXAMPLE");
        TestApp.click(add.findViewById(R.id.tv_piao_done));
        assertEquals("请输入手机号", TestApp.prompt());
        TestApp.type(add, R.id.et_piao_mobi, "13900011004");
        TestApp.click(add.findViewById(R.id.tv_piao_done));
        assertEquals("请输入邮箱", TestApp.prompt());
        // No title is stored while any required field is empty, so the invoiceTitles collection
        // does not exist yet.
        assertNull(ShopBackend.state().get("invoiceTitles"));
    }
}
