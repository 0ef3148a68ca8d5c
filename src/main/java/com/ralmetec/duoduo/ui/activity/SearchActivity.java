/*
 * Runs a product search screen with three parts: a history and recommendation panel, a keyword
 * field with a suggestion list, and a tabbed pager of SearchFragment pages that all receive the
 * same keyword. initView wires the views and sends two requests, and the platform list response
 * builds the pages before it runs any keyword passed in the Intent. Every search path saves a
 * timestamped HistoryBean. searchGoods then hides the history panel, shows the pager and pushes
 * the keyword to each page. The flags isKeyWordSearch, isKeybordSearch, isKeywordEmpty and
 * isFromDialog decide whether a text change or a late suggestion response may show the suggestion
 * list. back() first returns from results to history and only then finishes the screen.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseListListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.RecommedAdapter;
import com.ralmetec.duoduo.adapter.SearchAdapter;
import com.ralmetec.duoduo.adapter.SearchHistoryAdapter;
import com.ralmetec.duoduo.adapter.SearchTabPagerAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.BannerBean;
import com.ralmetec.duoduo.bean.HistoryBean;
import com.ralmetec.duoduo.bean.HomeBean;
import com.ralmetec.duoduo.bean.KeyworkBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.helper.BannerClickHelper;
import com.ralmetec.duoduo.helper.PddAuthHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.SearchHistoryManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.fragment.SearchFragment;
import com.ralmetec.duoduo.util.CollectionUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Takes the extras "position", "content" and "isFromDialog", read in obtainArgs; the two startAct
 * overloads fill them.
 */
public class SearchActivity extends BaseActivity {

    @BindView(R.id.search_edit_text)
    EditText searchEditText;
    @BindView(R.id.search_tab_layout) TabLayout searchTabLayout;
    @BindView(R.id.searche_flow_layout)
    TagFlowLayout searcheFlowLayout;
    @BindView(R.id.search_history_layout)
    LinearLayout searchHistoryLayout;
    @BindView(R.id.search_view_pager)
    ViewPager searchViewPager;
    @BindView(R.id.search_del) ImageView searchDel;
    @BindView(R.id.iv_clear) ImageView ivClear;
    @BindView(R.id.rv_search) RecyclerView rvSearch;
    @BindView(R.id.recommend_flow_layout)
    TagFlowLayout recommendFlowLayout;
    private SearchHistoryManager searchHistoryManager;
    /**
     * The same list instance is handed to historyAdapter, so tag clicks index into it by position
     * and clearing it in place empties the shown tags after notifyDataChanged.
     */
    private List<HistoryBean> historyBeanList;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Page index selected once the pager is built. It indexes the built page list, is not a
     * platform id, and is 0 when the extra is absent.
     */
    private int position;
    /**
     * Keyword from the caller; null or empty means no search starts on entry.
     */
    private String content;
    private List<String> mTitleList = new ArrayList<>();
    /**
     * Null until the platform list response arrives; while null, searchGoods returns before
     * touching pages.
     */
    private List<SearchFragment> fragmentList;
    /**
     * True while results are shown; back() uses it to return to the history panel instead of
     * finishing.
     */
    private boolean isSearch;
    private SearchAdapter adapter;
    /**
     * Backing list of SearchAdapter; suggestion responses clear and refill this same list so the
     * adapter's reference stays valid.
     */
    private List<String> keywordList = new ArrayList<>();
    /**
     * 内部关键词搜索
     */
    private boolean isKeyWordSearch=false;
    /**
     * Whether the field was blank after the latest edit, so a suggestion response that arrives
     * after the text was emptied is ignored.
     */
    private boolean isKeywordEmpty=true;
    private HintDialog hintDialog;
    private boolean isKeybordSearch=false;  // 判断是否点击键盘回调搜索
    /**
     * When true, the first non-empty suggestion response is kept hidden and the flag is reset, so
     * only that one is suppressed.
     */
    private boolean isFromDialog=false;
    /**
     * Leaves out isFromDialog, so obtainArgs reads false for it.
     */
    public static void startAct(Context mContext, int position,String content) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("position",position);
        intent.putExtra("content",content);
        mContext.startActivity(intent);
    }
    public static void startAct(Context mContext, int position,String content,boolean isFromDialog) {
        Intent intent = new Intent(mContext, SearchActivity.class);
        intent.putExtra("position",position);
        intent.putExtra("content",content);
        intent.putExtra("isFromDialog",isFromDialog);
        mContext.startActivity(intent);
    }
    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        position = getIntent().getIntExtra("position",0);
        content = getIntent().getStringExtra("content");
        isFromDialog=getIntent().getBooleanExtra("isFromDialog",false);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the static flag on LauncherApplication when this screen is destroyed.
        LauncherApplication.isFromTask=false;
    }

    @Override
    protected void initView() {
        super.initView();
        // Assigned before initHistory, whose tag click listener, like updateHistory, uses this
        // field.
        searchHistoryManager = SearchHistoryManager.getInstance();
        initImmersionBarWhite();
        initHistory();
        initEditText();
        initRecycler();
        getRecommendData();
        // The response callback builds the pager and then calls formOtherCheck, so the entry
        // keyword search waits until pages exist.
        getTabList();
        searchTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // For example, selecting index 0 makes every page switch to item 0 and refresh,
                // while index 1 only switches items without refreshing.
                int tabPoi = tab.getPosition();
                if (fragmentList.size() > 0) {
                    for (SearchFragment fragment : fragmentList) {
                        fragment.setCurrentItem(tabPoi);
                        if (tabPoi == 0) {
                            fragment.autoRefresh();
                        }
                    }
                }
                // Selecting the tab at index 2 runs PddAuthHelper.isPddAuth with argument 1. Which
                // platform sits there depends on the order of ids in the server response.
                if (tabPoi == 2) {
                    PddAuthHelper.isPddAuth(SearchActivity.this, new PddAuthHelper.onPddAuth() {
                        @Override
                        public void onPddAuth() {

                        }
                    }, 1);
                }
            }
            @Override
            public void onTabUnselected(@NonNull TabLayout.Tab tab) {

            }
            @Override
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });


    }

    /**
     * Called only from initTabViewpager after fragmentList is built, so searchGoods reaches the
     * pages. The setText here also fires afterTextChanged, which requests suggestions;
     * isFromDialog can hide the first of them.
     */
    private void formOtherCheck() {
        if (!TextUtils.isEmpty(content)) {  //由其他入口进入搜索
            searchEditText.setText(content);
            // Re-reading and trimming the field rejects whitespace-only content: "  " becomes
            // empty, so only the toast is shown and nothing is saved.
            String keyword = searchEditText.getText().toString().trim();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.showToast("请输入搜索关键字");
                return;
            }
            HistoryBean bean = new HistoryBean();
            bean.setSearchTime(System.currentTimeMillis());
            bean.setKeyWord(keyword);
            SearchHistoryManager.getInstance().saveHistoryBean(bean);
            searchGoods(keyword);
        }
    }

    //获取tab List
    private void getTabList() {
            Map<String, Object> map = new HashMap<>();
            // Sends an empty JSON object and expects a list of platform ids. On failure only a
            // toast appears, fragmentList stays null and later searches reach no page.
            RequestUtils.basePostRequestV2(new JSONObject(map), API.Platform_Type, this, Integer.class, new ResponseListListener<Integer>() {
                @Override
                public void onFail(int errorCode, String msg) {
                    ToastUtil.showToast(msg);
                }

                @Override
                public void onSuccess(List<Integer> objectList, String msg) {
                    initTabViewpager(objectList);                //上面的tab
                }
            });
        }

    /**
     * 获取首页推荐
     */
    private void getRecommendData() {
        HashMap<String, Object> map = new HashMap<>();

        map.put("types", new int[]{1});

        map.put("zoneIds", new int[]{1});

        // Both filters go as one-element int arrays holding 1. Only shortcutTextVo from the
        // response is used, and when it is null the recommendation layout gets no adapter.
        RequestUtils.basePostRequest(map, API.GET_MAIN,
                this, HomeBean.class, new ResponseBeanListener<HomeBean>() {
                    @Override
                    public void onSuccess(HomeBean object, String msg) {
                        if(object.getShortcutTextVo()!=null){
                            List<BannerBean> shortcutTextVo=object.getShortcutTextVo();
                            initRecommendData(shortcutTextVo);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    private void initRecommendData(List<BannerBean> shortcutTextVo) {
        RecommedAdapter adapter=new RecommedAdapter(SearchActivity.this,shortcutTextVo,1);
        recommendFlowLayout.setAdapter(adapter);
        // The listener captures shortcutTextVo, so tapping tag p passes shortcutTextVo.get(p) to
        // BannerClickHelper.
        recommendFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                BannerClickHelper.bannerClick(SearchActivity.this,shortcutTextVo.get(position));
                return true;
            }
        });
    }

    /*
     * 联想词recycler
     */
    private void initRecycler() {
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // keywordList is shared with this adapter; getKeywordData updates it in place and calls
        // notifyDataSetChanged.
        adapter = new SearchAdapter(R.layout.item_keyword, keywordList);
        rvSearch.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String data = (String) adapter.getData().get(position);
                // Set before setText so the afterTextChanged it triggers skips the suggestion
                // request; searchGoods clears it again.
                isKeyWordSearch = true;
                rvSearch.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data)) {
                    searchEditText.setText(data);
                    String keyword = searchEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast("请输入搜索关键字");
                        return;
                    }
                    HistoryBean bean = new HistoryBean();
                    bean.setSearchTime(System.currentTimeMillis());
                    bean.setKeyWord(keyword);
                    SearchHistoryManager.getInstance().saveHistoryBean(bean);
                    searchGoods(keyword);
                }
            }
        });
    }

    /*
     * 获取历史记录
     */
    private void initHistory() {

        // Loaded once here; later, updateHistory and the clear dialog change this same list.
        historyBeanList = SearchHistoryManager.getInstance().getSearchHistoryList();
        historyAdapter = new SearchHistoryAdapter(this,historyBeanList);
        searcheFlowLayout.setAdapter(historyAdapter);
        searcheFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same early return in afterTextChanged as for suggestion clicks. The clicked bean
                // is saved again with a fresh time, and setSelection puts the cursor after the
                // keyword.
                isKeyWordSearch = true;
                HistoryBean bean = historyBeanList.get(position);
                bean.setSearchTime(System.currentTimeMillis());
                searchHistoryManager.saveHistoryBean(bean);  //点击后添加到历史记录
                searchEditText.setText(bean.getKeyWord());
                searchEditText.setSelection(bean.getKeyWord().length());
                searchGoods(bean.getKeyWord());
                return true;
            }
        });

    }

    /**
     * 搜索商品
     *
     * @param searchContent 搜索关键字
     */
    private void searchGoods(String searchContent) {
        // Cleared so that text typed after this search fetches suggestions again.
        isKeyWordSearch = false;
        isSearch = true;
        searchHistoryLayout.setVisibility(View.GONE);
        searchViewPager.setVisibility(View.VISIBLE);
        // fragmentList is only built once the platform list response arrives; before that there
        // are no pages to update. Every page gets the same keyword, so switching tabs shows
        // results without a new search.
        if (fragmentList == null) {
            return;
        }
        for (SearchFragment fragment : fragmentList) {
            fragment.setKeyword(searchContent);
            fragment.autoRefresh();
        }
    }

    /**
     * 设置viewPager
     */
    private void initTabViewpager(List<Integer> objectList) {

        // Both lists are rebuilt in the same loop, so tab i shows mTitleList.get(i) over
        // fragmentList.get(i).
        mTitleList = new ArrayList<>();
        //fragment切换适配器
        fragmentList = new ArrayList<>();

        //拼接fragment 和tab
        for (int tabId : objectList) {
            // Ids map to SearchFragment arguments: id 1 gives newInstance(3), 2 gives 2, 3 gives
            // 1, and 4, 11 and 12 pass through unchanged. For example, the response [3, 1] builds
            // newInstance(1) then newInstance(3), and an unknown id such as 5 adds nothing.
            switch (tabId) {
                case 1:
                    fragmentList.add(SearchFragment.newInstance(3));
                    mTitleList.add("拼多多");
                    break;
                case 2:
                    fragmentList.add(SearchFragment.newInstance(2));
                    mTitleList.add("京东");
                    break;
                case 3:
                    fragmentList.add(SearchFragment.newInstance(1));
                    mTitleList.add("淘宝");
                    break;
                case 11:
                    fragmentList.add(SearchFragment.newInstance(11));
                    mTitleList.add("考拉");
                    break;
                case 12:
                    fragmentList.add(SearchFragment.newInstance(12));
                    mTitleList.add("抖音");
                    break;
                case 4:
                    fragmentList.add(SearchFragment.newInstance(4));
                    mTitleList.add("唯品会");
                    break;
                default: //不是这些平台，就不加进tab


            }
        }
        // Keeps every page attached rather than only the neighbours. ViewPager treats a value
        // below 1, as when no id matched, as 1.
        searchViewPager.setOffscreenPageLimit(fragmentList.size());
        SearchTabPagerAdapter adapter = new SearchTabPagerAdapter(getSupportFragmentManager(), fragmentList, mTitleList);
        searchViewPager.setAdapter(adapter);
        searchTabLayout.setupWithViewPager(searchViewPager);
        // ViewPager clamps an index past the last page, so a position of 5 with three pages opens
        // the last one.
        searchViewPager.setCurrentItem(position);
        // The entry keyword is searched only now that pages exist.
        formOtherCheck();
    }

    private void initEditText() {
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {  //回车搜索
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The method returns false even after a search, so the event is not marked
                // consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEditText.getText().toString().trim();
                    if (TextUtils.isEmpty(keyword)) {
                        ToastUtil.showToast("请输入搜索关键字");
                    } else {
                        HistoryBean bean = new HistoryBean();
                        bean.setSearchTime(System.currentTimeMillis());
                        bean.setKeyWord(keyword);
                        SearchHistoryManager.getInstance().saveHistoryBean(bean);
                        rvSearch.setVisibility(View.GONE);
                        Tools.hideInput(SearchActivity.this);
                        // Set so that a suggestion response still in flight for this text is
                        // dropped once instead of reopening the list over the results.
                        isKeybordSearch = true;
                        searchGoods(keyword);
                    }
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(new TextWatcher() {   //搜索框内容改变
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (isKeyWordSearch) {
                    //由关键字进行的搜索不需要获取联想词
                    return;
                }
                // Any edit reaching here clears the keyboard-search mark, so the next suggestion
                // response is shown again.
                isKeybordSearch = false;
                String keyword = searchEditText.getText().toString().trim();
                // Whitespace-only text counts as empty: the delete icon and suggestions hide and
                // no request is sent.
                if (TextUtils.isEmpty(keyword)) {
                    isKeywordEmpty = true;
                    searchDel.setVisibility(View.INVISIBLE);
                    rvSearch.setVisibility(View.GONE);
                } else {
                    isKeywordEmpty = false;
                    searchDel.setVisibility(View.VISIBLE);
                    // A request goes out on every non-empty change; isKeywordEmpty and
                    // isKeybordSearch decide later whether its answer is still wanted.
                    getKeywordData(keyword);
                }
            }
        });
        // Focus plus the always-visible soft input mode raise the keyboard on entry.
        searchEditText.setFocusable(true);
        searchEditText.setFocusableInTouchMode(true);
        searchEditText.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * @param keyWord 内容字符串
     * @Description 关键词
     */
    private void getKeywordData(String keyWord) {
        Map<String, Object> map = new HashMap<>();
        map.put("keyWord", keyWord);
        RequestUtils.basePostRequest(map, API.ASSOCIATIONAL_WORD,
                this, KeyworkBean.class, new ResponseBeanListener<KeyworkBean>() {
                    @Override
                    public void onSuccess(KeyworkBean object, String msg) {
                        if (isKeywordEmpty) {
                            //当联想词请求响应时 文本已删除置空的情况
                            return;
                        }
                        // Drops exactly one response after a keyboard search, then clears the
                        // mark.
                        if (isKeybordSearch) {
                            isKeybordSearch = false;
                            return;
                        }
                        List<String> keywordBeanList=object.getKeyWords();
                        // An empty result only hides the list; keywordList keeps its old items
                        // until the next non-empty response.
                        if (keywordBeanList.isEmpty()) {
                            rvSearch.setVisibility(View.GONE);
                        } else {
                            rvSearch.setVisibility(View.VISIBLE);
                            // When started from a dialog, the list is hidden again right after
                            // being shown, for the first non-empty response only.
                            if(isFromDialog){
                                rvSearch.setVisibility(View.GONE);
                                isFromDialog=false;
                            }
                            keywordList.clear();
                            keywordList.addAll(keywordBeanList);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }


    @OnClick({R.id.search_back, R.id.search_text, R.id.search_del, R.id.iv_clear,R.id.iv_video_teach})
    public void onViewClicked(View view) {
        // Clicks reach here through the listeners that SearchActivity_ViewBinding sets on these
        // five ids.
        switch (view.getId()) {
            case R.id.iv_video_teach:
                NewTeachActivity.startAct(this, false);
                break;
            case R.id.search_back://返回

                back();
                break;
            case R.id.search_text://搜索

                String searchString = searchEditText.getText().toString().trim();
                // Suggestions are hidden even when the field is empty and only the toast follows.
                rvSearch.setVisibility(View.GONE);
                if (TextUtils.isEmpty(searchString)) {
                    ToastUtil.showToast("请输入搜索关键字");
                } else {
                    HistoryBean bean = new HistoryBean();
                    bean.setSearchTime(System.currentTimeMillis());
                    bean.setKeyWord(searchString);
                    SearchHistoryManager.getInstance().saveHistoryBean(bean);
                    searchGoods(searchString);
                }
                break;
            case R.id.search_del:

                // Clearing the text fires afterTextChanged, whose empty branch hides the delete
                // icon and the suggestions.
                searchEditText.setText("");
                break;

            case R.id.iv_clear:
                if (historyBeanList!= null && historyBeanList.size()> 0) {
                    //防止无历史记录时，在调起对话框
                    hintDialog = HintDialog.newInstance("温馨提示", "是否清空历史搜索?", "确认", "取消");
                    hintDialog.show(getSupportFragmentManager(), "tip");
                    hintDialog.setOnHintListener(new HintDialog.OnHintListener() {
                        @Override
                        public void onLeftButn() {
                            // The left button clears both the stored history and the list shared
                            // with historyAdapter, then redraws the tags.
                            SearchHistoryManager.getInstance().clearData();
                            if(historyBeanList!=null) {
                                historyBeanList.clear();
                                historyAdapter.notifyDataChanged();
                            }
                        }

                        @Override
                        public void onRightButn() {
                            hintDialog.dismissAllowingStateLoss();
                        }
                    });
                }
                break;

        }
    }

    /*
     * 刷新历史数据
     */
    private void updateHistory() {
        // Passes the list the adapter was built with, together with the manager's current list,
        // then tells the adapter its data changed.
        CollectionUtils.resetList(historyBeanList, searchHistoryManager.getSearchHistoryList());
        historyAdapter.notifyDataChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses go through back(), so the first press from the results returns to the
        // history panel.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void back() {
        if (isSearch) {
            isSearch = false;
            searchHistoryLayout.setVisibility(View.VISIBLE);
            searchViewPager.setVisibility(View.GONE);
            // Clearing the text hides the suggestions and the delete icon through
            // afterTextChanged.
            searchEditText.setText("");
            updateHistory();

        } else {
            // Reached only when no results are shown.
            AppManager.getInstance().finish(this);
        }

    }
}
