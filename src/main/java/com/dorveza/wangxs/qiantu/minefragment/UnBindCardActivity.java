/*
 * Unbinds a bank card. It reads the card id from the launching intent. When the unbind button is
 * tapped, it sends that id with the typed password to AppContext.unbindBankCard. On success it
 * shows a toast, then after one second returns RESULT_OK and closes, so a caller that started it
 * for a result can tell the card was removed.
 */
package com.dorveza.wangxs.qiantu.minefragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.AppContext;
import com.dorveza.wangxs.qiantu.application.BaseActivity;
import com.dorveza.wangxs.qiantu.http.BaseDataResponseHandler;

public class UnBindCardActivity extends BaseActivity {

private Handler handler = new Handler();
private int cardID;
@BindView(R.id.tb_titleText)
TextView tbTitleText;
@BindView(R.id.ed_password)
EditText edPassword;
@BindView(R.id.bt_unbind)
Button btUnbind;

@Override
protected void onCreate(@Nullable Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_unbind_bankcard);
ButterKnife.bind(this);
// Falls back to 0 when the intent has no "cardID" extra. The id is later sent as its decimal
// string, for example 17 becomes "17".
cardID = getIntent().getIntExtra("cardID", 0);
tbTitleText.setText("解绑银行卡");
}

@OnClick({R.id.tb_leftButton, R.id.bt_unbind})
public void onViewClicked(View view) {
switch (view.getId()) {
case R.id.tb_leftButton:
finish();
break;
case R.id.bt_unbind:
AppContext.getInstance().unbindBankCard(cardID + "",edPassword.getText().toString(), new BaseDataResponseHandler(this) {
@Override
public void onSuccess(int code, String message, String data) throws Exception {
super.onSuccess(code, message, data);
Toast.makeText(UnBindCardActivity.this, "解绑成功", Toast.LENGTH_SHORT).show();
// The one-second delay lets the success toast be seen before the screen closes.
handler.postDelayed(new Runnable() {
@Override
public void run() {
setResult(RESULT_OK);
finish();
}
}, 1000);
}
});
break;
}
}
}
