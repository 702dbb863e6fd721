/*
 * Lists the user's bank cards and lets them unbind one or add a new one. initData fetches the
 * cards, appends them to bankCardList, which the adapter renders, and then notifies the adapter.
 * Tapping a row opens a one-item popup that starts the unbind screen with the card's id. When a
 * started screen returns with ADD_CARD as request code and a result other than cancelled, the list
 * is emptied and fetched again.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mcxtzhang.commonadapter.rv.CommonAdapter;
import com.mcxtzhang.commonadapter.rv.OnItemClickListener;
import com.mcxtzhang.commonadapter.rv.ViewHolder;
import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.bean.BankCard;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;
import com.dorveza.wangxs.qiantu.utils.UIHelper;
import com.dorveza.wangxs.qiantu.utils.listener.IOnItemClickListener;
import com.dorveza.wangxs.qiantu.views.TextPopup;

import java.util.ArrayList;
import java.util.List;

public class BankCardManageActivity extends BaseActivity {

	@BindView(R.id.tb_titleText)
	TextView tbTitleText;
	@BindView(R.id.lv_data)
	RecyclerView lvData;
	@BindView(R.id.bt_add_card)
	Button btAddCard;

	/**
	 * Used as the request code for the unbind screen, so a result from it reloads the list.
	 */
	public static final int ADD_CARD = 0;

	private CommonAdapter adapter;
	/**
	 * Filled in place by initData and emptied in onActivityResult; the adapter is built over this
	 * list.
	 */
	private List<BankCard> bankCardList = new ArrayList<>();

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bankcard_manage);
		ButterKnife.bind(this);
		initView();
		initData();
	}

	private void initView() {
		tbTitleText.setText("银行卡管理");
		adapter = new CommonAdapter<BankCard>(this, bankCardList, R.layout.item_bankcard) {
			@Override
			public void convert(ViewHolder holder, BankCard bankCard) {
				holder.setText(R.id.tv_bank, bankCard.getBank_name());
				holder.setText(R.id.tv_card_num, bankCard.getBank_no());
			}
		};
		lvData.setLayoutManager(new LinearLayoutManager(this));
		lvData.setAdapter(adapter);
		adapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(ViewGroup parent, View view, final Object item, int position) {
				TextPopup.getInstance(BankCardManageActivity.this, new String[]{"解绑银行卡"})
						.setOnItemClickListener(new IOnItemClickListener() {
							@Override
							public void onItemClick(View view, int i) {
								Intent intent = new Intent(BankCardManageActivity.this, UnBindCardActivity.class);
								intent.putExtra("cardID", ((BankCard) item).getId());
								startActivityForResult(intent, ADD_CARD);
							}
						})
						.showPopupWindow();
			}

			@Override
			public boolean onItemLongClick(ViewGroup parent, View view, Object item, int position) {
				return false;
			}
		});
	}

	private void initData() {
		AppContext.getInstance().getBankCards(new BaseDataResponseHandler(this) {
			@Override
			public void onSuccess(int statusCode, String result, String msg) throws Exception {
				super.onSuccess(statusCode, result, msg);
				// addAll appends rather than replaces, so calling initData again without clearing
				// first would show each card twice.
				bankCardList.addAll(JSON.parseArray(result, BankCard.class));
				adapter.notifyDataSetChanged();
			}
		});
	}

	@OnClick({R.id.tb_leftButton, R.id.bt_add_card})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tb_leftButton:
				finish();
				break;
			case R.id.bt_add_card:
				UIHelper.showAddBankCardActivity(this);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or backed-out screen keeps the current list.
		if(resultCode==RESULT_CANCELED)
			return;
		switch (requestCode) {
			case ADD_CARD:
				// The list is cleared and the adapter notified before refetching, so the old rows
				// vanish while the request is in flight and the append in initData does not
				// duplicate them.
				bankCardList.clear();
				adapter.notifyDataSetChanged();
				initData();
				break;
		}

	}
}
