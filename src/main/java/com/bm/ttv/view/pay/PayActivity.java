package com.bm.ttv.view.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.ttv.R;
import com.bm.ttv.model.bean.SendTaskDetailBean;
import com.bm.ttv.presenter.PayPresenter;
import com.bm.ttv.view.interfaces.PayView;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;

/**
 * 支付. Shows the order to pay for: the task, the member chosen to do it, the receive order number
 * and the member's price. The app has no payment call (PayPresenter makes none, no Api
 * interface or pay SDK offers one), so the pay button only shows that online payment is not
 * supported.
 */
public class PayActivity extends BaseActivity<PayView, PayPresenter> implements PayView {
    private static final String EXTRA_ORDER = "EXTRA_ORDER";
    private static final String EXTRA_TASK_TITLE = "EXTRA_TASK_TITLE";

    public static Intent getLauchIntent(Context context, SendTaskDetailBean.ReceiveOrderBuyListBean bean, String taskTitle) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra(EXTRA_ORDER, bean);
        intent.putExtra(EXTRA_TASK_TITLE, taskTitle);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.pay);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        SendTaskDetailBean.ReceiveOrderBuyListBean bean = getIntent().getParcelableExtra(EXTRA_ORDER);
        ((TextView) findViewById(R.id.tv_task_title)).setText(getIntent().getStringExtra(EXTRA_TASK_TITLE));
        ((TextView) findViewById(R.id.tv_name)).setText(bean.nicName);
        ((TextView) findViewById(R.id.tv_order_number)).setText(bean.receiveOrderNumber);
        ((TextView) findViewById(R.id.tv_price)).setText("￥" + bean.sumPrice);
        findViewById(R.id.bt_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastMgr.show("暂不支持在线支付");
            }
        });
    }

    @Override
    protected PayPresenter createPresenter() {
        return new PayPresenter();
    }
}
