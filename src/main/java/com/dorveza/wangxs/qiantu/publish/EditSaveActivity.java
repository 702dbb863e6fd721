/*
 * Edits one field of a work, chosen by the "type" extra: 0 is the destination (up to 10 chars), 1
 * the per-person cost (decimal, counter hidden) and 2 the title (up to 20 chars). A text watcher
 * keeps the "n/max" counter and the clear controls in step with the input. Save trims the text,
 * requires at least 2 characters for the destination, and posts EDIT_SAVE_TEXT carrying the text
 * and the type. It then closes the screen and keyboard.
 */
package com.dorveza.wangxs.qiantu.publish;

import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.application.BaseNewActivity;
import com.dorveza.wangxs.qiantu.application.FeedBackEvent;
import com.dorveza.wangxs.qiantu.bean.EditBean;
import com.dorveza.wangxs.qiantu.utils.TextUtil;
import com.dorveza.wangxs.qiantu.utils.ToastUtil;
import com.dorveza.wangxs.qiantu.utils.WindowUtil;
import com.dorveza.wangxs.qiantu.utils.listener.IOnTextChange;

import org.greenrobot.eventbus.EventBus;

public class EditSaveActivity extends BaseNewActivity {

    @BindView(R.id.tb_titleText)
    TextView tbTitleText;
    @BindView(R.id.et_create_find_edit)
    EditText etCreateFindEdit;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.ivDel)
    ImageView ivDel;

    private String text;
    private int type;
    /**
     * Counter maximum. It stays 10 unless type 2 raises it to 20 before the text is set.
     */
    private int numTotal=10;

    @Override
    protected void setupView() {


        // Registered before any setText below, so the initial text already updates the counter and
        // clear controls. Empty text hides ivDel, and the view with id tvDel copies ivDel's
        // visibility.
        etCreateFindEdit.addTextChangedListener(new IOnTextChange() {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                editable.toString();
                tvNum.setText(editable.length() + "/" + numTotal);
                if (TextUtil.isEmpty(editable.toString())) {
                    ivDel.setVisibility(View.GONE);
                } else {
                    ivDel.setVisibility(View.VISIBLE);
                }
                findViewById(R.id.tvDel).setVisibility(ivDel.getVisibility());
            }
        });


        text = getIntent().getStringExtra("string");
        type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                tbTitleText.setText("目的地");
                // The filter is set before setText, so an incoming string longer than 10
                // characters is cut to 10.
                etCreateFindEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                etCreateFindEdit.setText(text);
                break;
            case 1:
                tbTitleText.setText("人均费用");
                etCreateFindEdit.setHint("请输入人均费用");
                tvNum.setVisibility(View.INVISIBLE);
                // Rules for the cost input are delegated to TextUtil with a cap of 99999999. The
                // counter stays invisible.
                TextUtil.setEditDecimalNum(etCreateFindEdit, 99999999);
                if (!TextUtil.isEmpty(text)) {
                    // Expects a numeric extra. Any value equal to zero, such as "0.00", is shown
                    // as "0", and other values are shown as given.
                    if (Double.parseDouble(text) == 0) {
                        etCreateFindEdit.setText("0");
                    } else
                        etCreateFindEdit.setText(text);
                }
                break;

            case 2:
                tbTitleText.setText("作品标题");
                etCreateFindEdit.setHint("请输入作品标题");
                etCreateFindEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                // Updated before setText, so the watcher's first call already shows "/20".
                numTotal = 20;
                etCreateFindEdit.setText(text);
                break;

            default:
                break;
        }

        TextUtil.setFocusable(etCreateFindEdit);
        // Moves the cursor to the end of the prefilled text.
        etCreateFindEdit.setSelection(etCreateFindEdit.getText().length());
    }

    @OnClick({R.id.tb_leftButton, R.id.tvSave, R.id.ivDel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDel:
                // Clearing fires the watcher, which hides ivDel and the view with id tvDel again.
                etCreateFindEdit.setText("");
                break;
            case R.id.tb_leftButton:
                finish();
                WindowUtil.closekeyboard(this);
                break;

            case R.id.tvSave:
                String string = "";

                // Empty input stays "" and anything else is trimmed. For example, " a " becomes
                // "a", which is 1 character and fails the destination check below.
                if (!TextUtil.isEmpty(etCreateFindEdit.getText().toString())) {
                    string = etCreateFindEdit.getText().toString().trim();
                }
                if (type == 0) {
                    if (string.length() < 2) {
                        ToastUtil.s("目的地最少2个字");
                        return;
                    }

                }


                // The EditBean carries the type, not a list position, so a receiver can tell which
                // field was edited.
                EventBus.getDefault().post(new FeedBackEvent<>(FeedBackEvent.EDIT_SAVE_TEXT, new EditBean(string, type)));

                finish();
                WindowUtil.closekeyboard(this);
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_save;
    }
}
