/*
 * Searches for orders by order number, trying personal orders first and team orders second. A
 * query from the keyboard search action or the search text button is posted to the user-order
 * endpoint. Only when that request returns an empty list is the same number posted to the
 * team-order endpoint. The two adapters share one RecyclerView, and each successful callback swaps
 * in its own adapter and refills its backing list, so the screen shows the last successful
 * response. Tapping a user order opens a goods detail screen chosen by the order's platform type.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.OrderTeamAdapter;
import com.ralmetec.duoduo.adapter.OrderUserAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.HistoryBean;
import com.ralmetec.duoduo.bean.OrderTeamBean;
import com.ralmetec.duoduo.bean.OrderUserBean;
import com.ralmetec.duoduo.manager.SearchHistoryManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//订单搜索
public class OrderSearchActivity extends BaseActivity {

    @BindView(R.id.search_back)
    ImageView searchBack;
    @BindView(R.id.search_edit_text)
    EditText searchEditText;
    @BindView(R.id.search_del)
    ImageView searchDel;
    @BindView(R.id.search_text)
    TextView searchText;
    @BindView(R.id.rv_order_search)
    RecyclerView rvOrderSearch;

    /**
     * Backing lists passed to the adapters when they are built. The request callbacks clear and
     * refill these same list instances and then call notifyDataSetChanged on the matching adapter,
     * rather than handing the adapters new lists.
     */
    private List<OrderUserBean> orderList = new ArrayList<>();
    private List<OrderTeamBean> teamList = new ArrayList<>();
    private OrderTeamAdapter orderTeamAdapter;
    private OrderUserAdapter orderUserAdapter;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_order_search;
    }

    /**
     * Starts the screen with no extras, and nothing is read back from the intent.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, OrderSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        initEditText();
        // No adapter is attached here. The RecyclerView gets one only when a request succeeds, so
        // the list stays blank until the first search returns.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvOrderSearch.setLayoutManager(layoutManager);
        orderTeamAdapter = new OrderTeamAdapter(R.layout.view_holder_order_team, teamList);
        orderUserAdapter = new OrderUserAdapter(R.layout.view_holder_order_user, orderList);
        setOnItemClick();
        // Only the team adapter gets this empty view. The "no orders found" text therefore appears
        // when the team search, the last step of the fallback, comes back empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view, null);
        TextView emptyText = emptyView.findViewById(R.id.empty_text);
        emptyText.setText("没有找到订单");
        orderTeamAdapter.setEmptyView(emptyView);
    }

    /**
     * Only user orders get a click listener. The platform type picks both the detail screen and
     * the id getter: 1 and 11 pass getGoodsId, 2 passes getStrGoodsId, and 4 passes getGoodsId
     * with false. Type 3 prefers getTbGoodsId and falls back to getGoodsId converted to a string
     * when that is empty. Any other type does nothing.
     */
    private void setOnItemClick() {
        orderUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderUserBean userBean = orderUserAdapter.getData().get(position);
                if (userBean == null) {
                    return;
                }
                switch (userBean.getPlatformType()) {
                    case 1:
                        GoodsDetailPDDActivity.startAct(OrderSearchActivity.this, userBean.getGoodsId());
                        break;
                    case 2:
                        GoodsDetailJDActivity.startAct(OrderSearchActivity.this, userBean.getStrGoodsId());
                        break;
                    case 3:
                        if (!userBean.getTbGoodsId().isEmpty()) {
                            GoodsDetailTBActivity.startAct(OrderSearchActivity.this, userBean.getTbGoodsId());
                        } else {
                            GoodsDetailTBActivity.startAct(OrderSearchActivity.this, String.valueOf(userBean.getGoodsId()));
                        }
                        break;
                    case 4:
                        GoodsDetailVIPActivity.startAct(OrderSearchActivity.this, userBean.getGoodsId(), false);
                        break;
                    case 11:
                        GoodsDetailKLActivity.startAct(OrderSearchActivity.this, userBean.getGoodsId());
                        break;
                }
            }
        });
    }

    /**
     * All three views reach this method through the binding class, which wraps each in a
     * debouncing click listener.
     */
    @OnClick({R.id.search_back, R.id.search_del, R.id.search_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_back:
                finish();
                break;
            case R.id.search_text:
                // An empty or whitespace-only entry shows a prompt and sends nothing. Unlike the
                // keyboard search action, this path searches without adding a history entry.
                String s = searchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showToast("请输入你想要搜索的订单号");
                    break;
                }
                getSearchUserData(s);

                break;
            case R.id.search_del:
                // Clearing the text fires the TextWatcher, which hides this delete icon again.
                searchEditText.setText("");
                break;
        }

    }

    /**
     * First step of the search. It clears the user list before the request so old results vanish
     * at once, then asks for page 1 with page size 20, filtered by orderSn. A non-empty result is
     * shown with the user adapter, and an empty one passes the same order number to
     * getSearchTeamOrder. Only those first 20 matches are fetched, and no later pages are
     * requested.
     */
    private void getSearchUserData(String orderSource) {
        orderList.clear();
        orderUserAdapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        map.put("orderSn", orderSource);
        RequestUtils.basePostListRequestByPage(map, API.ORDER_USER_URL, this, OrderUserBean.class, new ResponseListPageListener<OrderUserBean>() {
            @Override
            public void onSuccess(List<OrderUserBean> data, int totalCount, boolean isLastPage) {
                // 个人订单里没有结果时再查团队订单
                if (data.isEmpty()) {
                    getSearchTeamOrder(orderSource);
                } else {
                    // The adapter is attached before the list is filled, so the RecyclerView
                    // switches away from whichever adapter showed the previous search.
                    rvOrderSearch.setAdapter(orderUserAdapter);
                    orderList.addAll(data);
                    orderUserAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFail(int status, String msg) {
                // On failure the user list stays cleared and the team search is not tried.
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * Sets up the keyboard search action and the delete-icon toggle, then focuses the field and
     * asks for the soft keyboard to be shown when the screen opens.
     */
    private void initEditText() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled. The listener returns false either way, so
                // it never reports the action as handled.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String s = searchEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        ToastUtil.showToast("请输入你想要搜索的订单号");
                    } else {
                        // The keyword is saved with the current time before the request goes out,
                        // so it is recorded even if the search later fails.
                        HistoryBean historyBean = new HistoryBean();
                        historyBean.setSearchTime(System.currentTimeMillis());
                        historyBean.setKeyWord(s);
                        SearchHistoryManager.getInstance().saveHistoryBean(historyBean);
                        getSearchUserData(s);
                    }

                }
                return false;
            }
        });


        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty here, so the delete icon hides for it.
                // INVISIBLE keeps the icon's space in the layout, so the field does not shift.
                String trim = searchEditText.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    searchDel.setVisibility(View.INVISIBLE);
                } else {
                    searchDel.setVisibility(View.VISIBLE);
                }
            }
        });
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_UNSPECIFIED);
    }

    /**
     * Second step of the search, with the same page 1, size 20 and orderSn parameters sent to the
     * team endpoint. In this class it is reached only from the empty branch of the user search.
     */
    public void getSearchTeamOrder(String orderSource) {
        teamList.clear();
        orderTeamAdapter.notifyDataSetChanged();
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", 1);
        map.put("pageSize", 20);
        map.put("orderSn", orderSource);
        RequestUtils.basePostListRequestByPage(map, API.ORDER_TEAM_URL, this, OrderTeamBean.class, new ResponseListPageListener<OrderTeamBean>() {
            @Override
            public void onSuccess(List<OrderTeamBean> data, int totalCount, boolean isLastPage) {
                // The team adapter is attached even when data is empty, which brings up the "no
                // orders found" empty view.
                rvOrderSearch.setAdapter(orderTeamAdapter);
                teamList.addAll(data);
                orderTeamAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(int status, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }
}
