/*
 * DialogFragment showing a full-width bottom sheet with a vertical RecyclerView, backed by a
 * WheelAdapter, and a confirm button. onCreateDialog builds the dialog and wires both listeners.
 * Scrolling clears the adapter's highlighted item, and confirm passes the adapter's current
 * highlight to the registered ConfirmClick before closing. Dismissal is also forwarded to the host
 * activity when it implements OnDismissListener.
 */
package com.dorveza.wangxs.qiantu.views;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorveza.wangxs.qiantu.R;
import com.dorveza.wangxs.qiantu.adapter.WheelAdapter;

public class WheelDialog extends DialogFragment {
    private ConfirmClick confirmClick;
    private TextView tvConfirm;
    private RecyclerView lvData;
    private WheelAdapter adapter;
    private Dialog dialog;

    /**
     * Must be set before the user taps confirm; without it the button does nothing and the dialog
     * stays open.
     */
    public void setConfirmClick(ConfirmClick confirmClick) {
        this.confirmClick = confirmClick;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.dialog_wheel, null);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        lvData = view.findViewById(R.id.lv_data);
        dialog = new Dialog(getActivity(), R.style.Comment_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.SheetDialogAnimation);
        // Changes made to this attributes object take effect only once setAttributes is called
        // below.
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        wl.gravity = Gravity.BOTTOM;
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        wl.alpha = 1.0f;
        wl.dimAmount = 0.5f; // 黑暗度
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        // The transparent window background leaves only the layout's own drawing visible, while
        // this flag with dimAmount 0.5 darkens the screen behind the sheet.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        lvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new WheelAdapter(1, 50);
        lvData.setAdapter(adapter);
        lvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Every change of scroll state, whether starting or settling, sets the highlight
                // to -1 and redraws every row.
                adapter.setmHighlight(-1);
                adapter.notifyDataSetChanged();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("resTra", "click");
                if (confirmClick != null) {
                    Log.e("resTra", "not null");
                    // Reports whatever index the adapter holds, which is -1 after a scroll-state
                    // change unless the adapter sets it again.
                    confirmClick.onConfirmClick(adapter.getmHighlight());
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The host activity is notified only if it implements OnDismissListener; otherwise the
        // fragment handles dismissal alone.
        if (getActivity() instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) getActivity()).onDismiss(dialog);
        }
    }

    public interface ConfirmClick {
        void onConfirmClick(int item);
    }
}
