/*
 * Lets a signed-in user submit a search keyword and opens the page the server returns for it.
 * Button clicks and the keyboard's search action both reach submitSearch through separate listener
 * objects. submitSearch checks the keyword and the login state before calling the API with a
 * SearchCallback, which dismisses the progress shown here and clears the searching flag.
 */
package com.ixlefen.fanli.ui.frag;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixlefen.base.util.DensityUtils;
import com.ixlefen.fanli.FanliBaseFragment;
import com.ixlefen.fanli.R;
import com.ixlefen.fanli.api.ApiClientBase;
import com.ixlefen.fanli.api.FanliApi;
import com.ixlefen.fanli.ui.LoginActivity;
import com.ixlefen.fanli.storage.UserPrefs;

public class CourseSearchFragment extends FanliBaseFragment {

	private EditText searchInput;
	/**
	 * The guide page that SearchClickListener opens for the guide action.
	 */
	final String searchUrl = ApiClientBase.H5_HOST + "v2/user/searchCourse";

	private View.OnClickListener clickListener = new SearchClickListener(this);
	private TextView.OnEditorActionListener editorActionListener = new SearchEditorActionListener(this);

	@Override public View createContentView(ViewGroup container, LayoutInflater inflater, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_course_search, null);
		searchInput = (EditText) contentView.findViewById(R.id.input_search);
		searchInput.setOnEditorActionListener(editorActionListener);

		contentView.findViewById(R.id.action_search).setOnClickListener(clickListener);
		contentView.findViewById(R.id.action_guide).setOnClickListener(clickListener);
		return contentView;
	}

	@Override public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// searchInput is null until createContentView runs, so visibility changes before that do
		// nothing.
		if (searchInput != null) {
			// The keyboard is raised only when the page becomes visible with an empty field; in
			// every other case it is hidden, even if a keyword is already typed.
			if (isVisibleToUser && TextUtils.isEmpty(searchInput.getText().toString())) {
				searchInput.requestFocus();
				DensityUtils.showSoftInputMethod(getFanliBaseActivity(), searchInput);
			} else {
				DensityUtils.hideSoftInputMethod(getFanliBaseActivity(), searchInput);
			}
		}
	}

	/**
	 * SearchCallback resets this flag, so a second request cannot start while one is in flight.
	 */
	boolean searching = false;

	final void submitSearch() {
		String keyword = searchInput.getText().toString();
		if (TextUtils.isEmpty(keyword)) {
			showToast("商品标题或关键字不能为空");
			searchInput.requestFocus();
		} else if (!UserPrefs.getInstance().isUserLogin()) {
			showToastRes(R.string.needlogin_yet);
			getFanliBaseActivity().startPage(LoginActivity.class);
		} else {
			showProgress("获取链接中...");
			if (!searching) {
				searching = true;
				FanliApi.getInstance().getKeywordJumpUrl(keyword, new SearchCallback(this));
			}
		}
	}
}
