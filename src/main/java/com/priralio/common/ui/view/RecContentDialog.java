/*
 * Shows a recommended-content notice from dialog_rec_content, with no title and a transparent
 * window, and closes it when tv_affirm is tapped.
 */
package com.priralio.common.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priralio.common.R;

/**
 * 推荐内容的dialog显示
 */
public class RecContentDialog extends Dialog {


    private Context mContext;
    TextView tvAffirm;


    public RecContentDialog(Context context) {
        super(context);
        // mContext is set only here; the themed and cancelable constructors leave it null.
        mContext = context;
    }

    public RecContentDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RecContentDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无标题头
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The no-title feature is requested before the content is set, which Android requires.
        // Clearing the window background leaves only the layout's own drawing visible.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.dialog_rec_content);

        tvAffirm = findViewById(R.id.tv_affirm);
        // tv_affirm must exist in dialog_rec_content; otherwise findViewById returns null and
        // setting the listener fails.
        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

}
