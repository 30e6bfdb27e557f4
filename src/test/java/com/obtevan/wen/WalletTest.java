package com.obtevan.wen;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.obtevan.wen.common.baserx.RxBus;
import com.obtevan.wen.common.pay.WechatPay;
import com.obtevan.wen.course.activity.CashActivity;
import com.obtevan.wen.course.activity.CashRecordActivity;
import com.obtevan.wen.course.activity.CourseIncomeActivity;
import com.obtevan.wen.course.activity.FreezeGoldDetailActivity;
import com.obtevan.wen.course.activity.IncomeActivity;
import com.obtevan.wen.course.activity.PayActivity;
import com.obtevan.wen.course.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The gold wallet: balance, income and spending, withdrawal, recharge, frozen gold.
 */
public class WalletTest extends AppTest {
    /**
     * The user record from atWallet, or set directly by the last test; its gold is read after
     * withdrawals and recharges.
     */
    private JSONObject me;

    private void atWallet(int gold, int frozen) {
        me = registered("13400000001", "secret1");
        // Gold and frozen gold go on the record before sign-in, so the wallet's first load shows
        // them.
        me.put("gold", gold);
        me.put("frozen", frozen);
        startAtLogin("wallet");
        // Two main_pager scrolls reach the Me page, and rel_profit opens the wallet; the waits let
        // each screen's requests answer.
        run("tap iv_phoneLogin", "type phone 13400000001", "type pwd secret1", "tap btn_login", "tap dlg_custom_btn_left",
                "scroll main_pager", "scroll main_pager", "wait 1", "tap rel_profit", "wait 1");
    }

    private String text(String id) {
        return ((TextView) phone.find(id, 1)).getText().toString();
    }

    /** WeChat pay as a paying user would answer it: the order is paid and the app told so. */
    static class PaidWechatPay extends WechatPay {
        /**
         * The test's server.store, locked while an order is marked paid.
         */
        private final standin.server.Store store;

        PaidWechatPay(standin.server.Store store) {
            this.store = store;
        }

        @Override
        public void PayByprepay_id(String prepayId) {
            // Holding the store's lock keeps marking the order paid from interleaving with other
            // code that locks the same store.
            synchronized (store) {
                store.paid(prepayId);
            }
            // Because of the post, the app gets the WeiXinPay event only on a later pass of the
            // main looper, after this method has returned.
            new Handler(Looper.getMainLooper()).post(() -> RxBus.getInstance().post("WeiXinPay", 0)); // answers later, as WeChat does
        }
    }

    @Test
    public void theWalletShowsGoldAndFrozenGoldAndEachLinkOpensItsScreen() {
        atWallet(2050, 300);
        // At ten gold per yuan, 2050 gold gives the 205 yuan shown.
        assertEquals("2050金币(可提现205元)", text("tv_gold"));
        assertEquals("300金币", text("tv_freeze_gold"));
        run("tap rl_income");
        assertScreen(IncomeActivity.class);
        run("back", "tap rl_pay");
        assertScreen(PayActivity.class);
        run("back", "tap tv_freeze_detail");
        assertScreen(FreezeGoldDetailActivity.class);
        run("back", "tap tv_cash");
        assertScreen(CashActivity.class);
        run("back", "tap tv_recharge");
        assertScreen(RechargeActivity.class);
    }

    @Test
    public void aWithdrawalIsCheckedThenStoredUnderReview() {
        atWallet(1000, 0);
        // 2000 is more than the 1000 balance, so the balance check fails first.
        run("tap tv_cash", "wait 1", "type ed_money_cash 2000", "tap tv_next_cash");
        assertEquals("金币余额不足", toast());
        run("type ed_money_cash 100", "tap tv_next_cash");
        // 100 passes the balance check but is below the 500 minimum.
        assertEquals("提现金币数量不能小于500", toast());
        run("type ed_money_cash 600", "tap tv_next_cash");
        assertEquals("*额外扣除手续费30个金币", text("tv_commission_cash"));
        // 600 passes both checks and shows a fee of 30 gold, and the payee fields are still empty.
        assertEquals("收款人账号和姓名不能为空", toast());
        run("type ed_account_cash 13400000001", "type ed_name_cash 张三", "tap tv_next_cash", "wait 1");
        // The balance drops by the amount and the fee: 1000 - 600 - 30 = 370.
        assertEquals(1000 - 600 - 30, me.getIntValue("gold"));
        assertScreen(CashRecordActivity.class);
        assertEquals("正在审核", text("hasTi"));
    }

    @Test
    public void aSmallBalanceCannotPayTheWithdrawalFee() {
        atWallet(510, 0);
        run("tap tv_cash", "wait 1", "type ed_money_cash 505", "tap tv_next_cash");
        // 505 is within the 510 balance and above the minimum, but it leaves only 5 gold, too
        // little for the fee.
        assertEquals("您的手续费不足", toast());
    }

    @Test
    public void rechargeNeedsAnAmountAndAddsGoldOnlyWhenPaid() {
        atWallet(0, 0);
        run("tap tv_recharge", "wait 1", "tap tv_next_recharge");
        assertEquals("请选择充值金额", toast());
        run("tap tv_money_recharge 2", "tap tv_next_recharge", "wait 1");
        assertEquals(1, server.store.orders.size());
        // The order exists, but nothing has paid it, so the gold is still 0.
        assertEquals(0, me.getIntValue("gold"));

        // Replacing WechatPay's static instance field sends the next pay tap through
        // PaidWechatPay.
        ReflectionHelpers.setStaticField(WechatPay.class, "instance", new PaidWechatPay(server.store));
        run("tap tv_next_recharge", "wait 1");
        assertEquals(300, me.getIntValue("gold"));
        run("back", "tap rl_recharge", "wait 1");
        assertTrue(phone.run("show").contains("300"));
        run("back", "back");
        assertScreen(com.obtevan.wen.activity.MainActivity.class); // one gold screen opened for the paid order
    }

    @Test
    public void frozenGoldListsThePrizeCourses() {
        atWallet(1000, 0);
        JSONObject prize = server.store.newCourse(me.getLongValue("id"), "有奖课", "50");
        // The frozen gold screen is expected to list a prize course that has frozenNum set.
        prize.put("frozenNum", 100);
        run("tap tv_freeze_detail", "wait 1");
        assertEquals("有奖课", text("freeze_title"));
    }

    @Test
    public void incomeAndSpendingListTheCoursesBoughtWithGold() {
        atWallet(1000, 0);
        JSONObject buyer = registered("13400000002", "secret1");
        JSONObject course = server.store.newCourse(me.getLongValue("id"), "收入课", "500");
        JSONObject apply = new JSONObject();
        apply.put("userId", buyer.getLongValue("id"));
        apply.put("courseId", course.getLongValue("id"));
        apply.put("gold", 50);
        apply.put("done", true);
        // This apply is income for me: the buyer paid 50 gold for my course.
        server.store.applies.add(apply);
        JSONObject bought = server.store.newCourse(buyer.getLongValue("id"), "支出课", "300");
        JSONObject spent = new JSONObject();
        spent.put("userId", me.getLongValue("id"));
        spent.put("courseId", bought.getLongValue("id"));
        spent.put("gold", 30);
        spent.put("done", true);
        // This apply is my spending: 30 gold for the buyer's course.
        server.store.applies.add(spent);
        run("tap rl_income", "wait 1");
        assertTrue(phone.run("show").contains("sk_recler WReclerView rows 2"));
        run("tap home_sk_tab 2", "wait 1");
        assertEquals("收入课", text("sk_item_title"));
        assertEquals("50金币", text("tv_income_money"));
        run("back", "tap rl_pay", "wait 1");
        assertEquals("支出课", text("sk_item_title"));
        assertEquals("30金币", text("tv_income_money"));
    }

    @Test
    public void boughtAndWatchedCoursesAreListedAndOpenTheCoursePage() {
        me = registered("13400000003", "secret1");
        JSONObject teacher = registered("13400000004", "secret1");
        JSONObject course = server.store.newCourse(teacher.getLongValue("id"), "看过的课", "0");
        startAtLogin("bought");
        run("tap iv_phoneLogin", "type phone 13400000003", "type pwd secret1", "tap btn_login", "tap dlg_custom_btn_left",
                "open course.activity.CourseMainActivityNew courseId=" + course.getLongValue("id") + " courseUserId:int=" + teacher.getIntValue("id"),
                "wait 1", "tap tv_ll_Audience", "wait 1");
        run("back", "back", "scroll main_pager", "scroll main_pager", "wait 1", "tap rel_buy_record", "wait 1");
        assertEquals("看过的课", text("sk_item_title"));
        run("open course.activity.CourseIncomeActivity", "wait 1");
        assertEquals("看过的课", text("sk_item_title"));
        JSONObject bought = new JSONObject();
        bought.put("userId", me.getLongValue("id"));
        bought.put("courseId", server.store.newCourse(teacher.getLongValue("id"), "又买的课", "0").getLongValue("id"));
        bought.put("done", true);
        server.store.applies.add(bought);
        CourseIncomeActivity income = (CourseIncomeActivity) phone.current();
        income.onRefresh();
        // onRefresh starts the first list's reload, and the second tab is clicked before that
        // reply arrives. settle then lets both replies land, and the left list must hold exactly
        // the two courses.
        phone.find("tv_CourseAllIncome", 1).performClick(); // the second tab, before the first list's reply
        phone.settle(1000);
        assertEquals(2, income.listAllLeft.size());
        run("back", "back", "tap rel_hasSeeCourse", "wait 1");
        assertEquals("看过的课", text("follow_name"));
        run("tap follow_name 1");
        // The course may open either course screen, so both classes are accepted.
        assertTrue(phone.current() instanceof com.obtevan.wen.course.activity.CourseMainActivityNew
                || phone.current() instanceof com.obtevan.wen.course.activity.CourseActivityVoiceLive);
    }
}
