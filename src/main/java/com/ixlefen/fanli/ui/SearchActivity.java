package com.ixlefen.fanli.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.fanli.FanliBaseUiActivity;
import com.ixlefen.fanli.LayoutType;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.constants.SharePlatforms;
import com.ixlefen.fanli.dialog.PopupUtils;
import com.ixlefen.fanli.storage.SearchHistoryDao;
import com.ixlefen.fanli.ui.frag.ExclusiveListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索：搜索历史、排序、列表/网格切换
 */
public class SearchActivity extends FanliBaseUiActivity implements View.OnClickListener {

    private EditText searchInput;
    /**
     * Newest first, in the order the history list shows it.
     */
    List<String> searchHistory = new ArrayList<>();
    private ArrayAdapter<String> historyAdapter;
    private View historyLayout, clearHistoryButton, resultLayout;
    TextView sortTypeView;
    private ImageView sortArrowView;
    private TextView modeSwitchView;

    ExclusiveListFragment resultFragment;
    String keyword;
    /**
     * The index of the sort popup, sent as sort_type.
     */
    int sortType = SharePlatforms.TYPE_PROD_SORT_DEF;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle("搜索");

        searchInput = (EditText) findViewById(R.id.search_input);
        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        findViewById(R.id.search_input_clear).setOnClickListener(this);
        findViewById(R.id.search_submit).setOnClickListener(this);
        // Taobao keyword search and the malls, for what the own products do not have.
        TextView taobaoMallButton = createTextButton("淘宝\n商城", TaobaoMallActivity.class);
        taobaoMallButton.setGravity(Gravity.CENTER);
        ((LinearLayout) findViewById(R.id.search_bar)).addView(taobaoMallButton);

        historyLayout = findViewById(R.id.search_history_layout);
        ListView historyList = (ListView) findViewById(R.id.search_history_list);
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, searchHistory);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new SearchItemClickListener(this));
        clearHistoryButton = findViewById(R.id.search_history_clear);
        clearHistoryButton.setOnClickListener(this);

        resultLayout = findViewById(R.id.search_result_layout);
        findViewById(R.id.search_sort_layout).setOnClickListener(this);
        sortTypeView = (TextView) findViewById(R.id.search_sort_type);
        sortArrowView = (ImageView) findViewById(R.id.search_sort_arrow);
        modeSwitchView = (TextView) findViewById(R.id.search_mode_switch);
        modeSwitchView.setOnClickListener(this);

        loadHistory();
    }

    private void loadHistory() {
        // The same list object stays bound to the adapter.
        searchHistory.clear();
        searchHistory.addAll(SearchHistoryDao.getSearchHistory());
        historyAdapter.notifyDataSetChanged();
        clearHistoryButton.setVisibility(searchHistory.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * An empty box gets a toast and focus; anything else is searched.
     */
    void submitSearch() {
        String text = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast("搜索内容不能为空");
            searchInput.requestFocus();
        } else {
            openResultPage(text);
        }
    }

    /**
     * Keeps the keyword in the history and shows its first result page. The result list is added
     * on the first search and reloaded from page 1 on later ones.
     */
    void openResultPage(String keyword) {
        this.keyword = keyword;
        SearchHistoryDao.saveHistory(keyword);
        loadHistory();

        searchInput.setText(keyword);
        searchInput.setSelection(keyword.length());
        DensityUtils.hideSoftInputMethod(this, searchInput);
        historyLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);

        if (resultFragment == null) {
            resultFragment = new ExclusiveListFragment();
            resultFragment.setPageLoader(new SearchProductLoader(this));
            getSupportFragmentManager().beginTransaction().replace(R.id.search_result_list, resultFragment)
                    .commit();
        } else {
            reloadResults();
        }
    }

    void reloadResults() {
        resultFragment.scrollToTop(true);
        resultFragment.refresh(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_submit:
                submitSearch();
                break;
            case R.id.search_input_clear:
                searchInput.setText("");
                searchInput.requestFocus();
                break;
            case R.id.search_history_clear:
                SearchHistoryDao.clearHistory();
                loadHistory();
                break;
            case R.id.search_sort_layout:
                PopupUtils.showSearchSortPopupWindow(this, sortType, v, sortArrowView,
                        new SearchSortSelectListener(this));
                break;
            case R.id.search_mode_switch:
                // Toggle first, then read the layout type, so the label names the mode in effect.
                resultFragment.toggleLayoutType();
                modeSwitchView.setText(resultFragment.getLayoutType() == LayoutType.linear_verical ? "列表" : "网格");
                break;
        }
    }

    /**
     * Back from the results returns to the history first.
     */
    @Override
    public void onBackPressed() {
        if (resultLayout.getVisibility() == View.VISIBLE) {
            resultLayout.setVisibility(View.GONE);
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }
}
