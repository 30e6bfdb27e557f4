package com.obtevan.wen.activity;

import android.content.Context;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.obtevan.wen.R;
import com.obtevan.wen.live.liveui.helper.TitlerWhiteHelper;
import com.obtevan.wen.model.http_response.BaseResp;
import com.obtevan.wen.reminder.ReminderItem;
import com.obtevan.wen.reminder.ReminderManager;
import com.obtevan.wen.session.holder.SystemMessageUnreadManager;
import com.netease.nim.uikit.contact.ContactsCustomization;
import com.netease.nim.uikit.contact.ContactsFragment;
import com.netease.nim.uikit.contact.core.item.AbsContactItem;
import com.netease.nim.uikit.contact.core.model.ContactDataAdapter;
import com.netease.nim.uikit.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:通讯录界面--MailActivity
 */
public class MailActivity extends BaseActivity {

    private FragmentTransaction ft;
    @Bind(R.id.tongxunlu_fl)
    FrameLayout tongxunlu_fl;

    @Override
    public int getContentViewRes() {
        return R.layout.mail_activity;
    }

    @Override
    public void init() {
        ButterKnife.bind(this);
        new TitlerWhiteHelper(this,"通讯录");
        initMail();
    }


    private void initMail() {
        // commit only schedules the transaction, so the customization below is set before the
        // fragment has started.
        ft = getSupportFragmentManager().beginTransaction();
        ContactsFragment fragment = new ContactsFragment();
        ft.add(R.id.tongxunlu_fl,fragment);
        ft.commit();
        fragment.setContactsCustomization(new ContactsCustomization() {
            @Override
            public Class<? extends AbsContactViewHolder<? extends AbsContactItem>> onGetFuncViewHolderClass() {
                return FuncItem.FuncViewHolder.class;
            }

            @Override
            public List<AbsContactItem> onGetFuncItems() {
                return FuncItem.getFuncItems();
            }

            @Override
            public void onFuncItemClick(AbsContactItem item) {
                FuncItem.onItemClick(MailActivity.this, item);
            }
        });
    }

    @Override
    public void okResp(BaseResp model) {

    }
    //--------------------------------------------------下面的是内部类----------------------------------------------------
    public static final class FuncItem extends AbsContactItem {

        /**
         * The two items are shared singletons; clicks and rows are matched by identity, not
         * equality.
         */
        final static FuncItem systemMessageItem = new FuncItem();
        final static FuncItem blackListItem = new FuncItem();

        /**
         * Returns a new list on each call, always holding the same two items in this order.
         */
        static List<AbsContactItem> getFuncItems() {
            List<AbsContactItem> items = new ArrayList<>();
            items.add(systemMessageItem);
            items.add(blackListItem);
            return items;
        }

        static void onItemClick(Context context, AbsContactItem item) {
            if (item == systemMessageItem) {
                SystemMessageActivity.start(context);
            } else if (item == blackListItem) {
                BlackListActivity.start(context);
            }
        }

        public static final class FuncViewHolder extends AbsContactViewHolder<FuncItem> {

            private ImageView image;

            private TextView funcName;

            private TextView unreadNum;

            @Override
            public View inflate(LayoutInflater inflater) {
                View view = inflater.inflate(R.layout.func_contacts_item, null);
                image = (ImageView) view.findViewById(R.id.img_head);
                funcName = (TextView) view.findViewById(R.id.tv_func_name);
                unreadNum = (TextView) view.findViewById(R.id.tab_new_msg_label);
                return view;
            }

            @Override
            public void refresh(ContactDataAdapter adapter, int position, FuncItem item) {
                // The system message row takes its initial badge count from
                // SystemMessageUnreadManager.
                if (item == FuncItem.systemMessageItem) {
                    funcName.setText("验证提醒");
                    image.setImageResource(R.mipmap.icon_verify_remind);
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    updateUnreadNum(SystemMessageUnreadManager.getInstance().getSysMsgUnreadCount());
                    // A callback is registered on each refresh of this row; only reminder id 1
                    // changes the badge.
                    ReminderManager.getInstance().registerUnreadNumChangedCallback(new ReminderManager.UnreadNumChangedCallback() {
                        @Override
                        public void onUnreadNumChanged(ReminderItem item) {
                            if (item.getId() == 1) {
                                updateUnreadNum(item.getUnread());
                            }
                        }
                    });
                } else if (item == FuncItem.blackListItem) {
                    funcName.setText("黑名单");
                    image.setImageResource(R.mipmap.ic_black_list);
                }
                // Every row except the system message one hides the unread badge.
                if (item != FuncItem.systemMessageItem) {
                    image.setScaleType(ImageView.ScaleType.FIT_XY);
                    unreadNum.setVisibility(View.GONE);
                }
            }

            private void updateUnreadNum(int num) {
                // The title check keeps the badge hidden when this holder is not showing the
                // reminder row; zero or negative counts also hide it.
                if (num > 0 && funcName.getText().toString().equals("验证提醒")) {
                    unreadNum.setVisibility(View.VISIBLE);
                    unreadNum.setText("" + num);
                } else {
                    unreadNum.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemType() {
            return 0;
        }

        @Override
        public String belongsGroup() {
            return null;
        }
    }
}
